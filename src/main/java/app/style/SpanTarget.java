package app.style;

/**
 * Role of a span that styles the text it is set on (see app.span.ClickableTextSpan).
 */
public interface SpanTarget {
}
