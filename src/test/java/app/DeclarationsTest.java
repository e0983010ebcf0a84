/*
 * Reads this class's annotations by reflection and compares shared constants, a span subtype and
 * one method signature in one test.
 */
package app;

import static org.junit.Assert.*;

import android.view.View;

import app.annotation.Encoded;
import app.annotation.Flag;
import app.annotation.Label;
import app.annotation.Marker;
import app.annotation.Tag;
import app.config.defaults.ConfigHolder;
import app.config.defaults.ConfigProvider;
import app.link.SpanListener;
import app.span.ClickableTextSpan;
import app.style.SpanTarget;
import app.theme.colors.ThemeColors;

import net.ralmero.platform.SocketAdapter;

import org.junit.Test;

import javax.net.ssl.SSLSocketFactory;

import sink.Sink;

/** The declarations compile and keep their values. */
@Tag("t") @Label @Encoded(encoded = true) @Flag @Marker
public class DeclarationsTest {

    @Test
    public void declarationsKeepTheirValues() throws Exception {
        // getAnnotation sees only annotations kept at runtime, so these checks also fail if one
        // loses runtime retention.
        Class<?> c = DeclarationsTest.class;
        assertEquals("t", c.getAnnotation(Tag.class).value());
        assertEquals("", c.getAnnotation(Label.class).value());
        assertTrue(c.getAnnotation(Encoded.class).encoded());
        assertNotNull(c.getAnnotation(Flag.class));
        assertNotNull(c.getAnnotation(Marker.class));
        // assertSame demands the very same object, not merely an equal one.
        assertSame(ConfigHolder.instance, ConfigProvider.defaults);
        assertSame(Sink.DEFAULT, ConfigHolder.defaultSink);
        assertEquals(300, ThemeColors.animDurationMillis);
        assertEquals(0x55000000, ThemeColors.overlayLight);
        assertEquals(0x7F000000, ThemeColors.overlay);
        assertEquals(0xFF121212, ThemeColors.darkBackground);
        // Subclassing with only onClick shows that ClickableTextSpan needs nothing else
        // implemented and is both a SpanListener and a SpanTarget.
        Object span = new ClickableTextSpan() {
            @Override
            public void onClick(View widget) { }
        };
        assertTrue(span instanceof SpanListener && span instanceof SpanTarget);
        // getMethod finds public methods only; a missing or renamed method throws
        // NoSuchMethodException, which fails the test.
        assertArrayEquals(new Class<?>[] {IllegalAccessException.class},
                SocketAdapter.class.getMethod("buildTrustManager", SSLSocketFactory.class).getExceptionTypes());
    }
}
