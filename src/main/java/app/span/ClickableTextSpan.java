/*
 * Abstract clickable text span that also implements SpanListener and SpanTarget and leaves all
 * behaviour to subclasses.
 */
package app.span;

import android.text.style.ClickableSpan;

import app.link.SpanListener;
import app.style.SpanTarget;

public abstract class ClickableTextSpan
        extends ClickableSpan
        implements SpanListener, SpanTarget {
}
