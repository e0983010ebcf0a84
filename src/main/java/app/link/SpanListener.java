package app.link;

/**
 * Role of a span that reacts to clicks (see app.span.ClickableTextSpan).
 */
public interface SpanListener {
}
