/*
 * Fills TranscoderRegistry instances through their transcoders list and checks which transcoder a
 * lookup returns, then runs GifDrawableTranscoder on a real one-pixel GifDrawable: the identity
 * form returns the same resource, while kind 1 returns the GIF's bytes.
 */
package app.transcode;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** TranscoderRegistry lookups and GifDrawableTranscoder's two kinds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TranscoderTest {

    /** A 1x1 GIF89a. */
    private static final byte[] GIF = ("GIF89a\1\0\1\0\u0080\0\0\u00ff\u00ff\u00ff\0\0\0!\u00f9\4\1\0\0\0\0"
            + ",\0\0\0\0\1\0\1\0\0\2\2D\1\0;").getBytes(ISO_8859_1);

    @Test
    public void registryFindsTheFirstTranscoderForAPairOfTypes() {
        // ISO-8859-1 maps each char of the GIF literal to the byte of the same value, so the
        // constant holds exactly those bytes.
        TranscoderRegistry registry = new TranscoderRegistry(0);
        GifDrawableTranscoder toBytes = new GifDrawableTranscoder(1);
        registry.transcoders.add(new TranscoderEntry(GifDrawable.class, byte[].class, toBytes));
        // A second byte[] transcoder for the same pair, added later, must not be the one found.
        registry.transcoders.add(new TranscoderEntry(GifDrawable.class, byte[].class, new GifDrawableTranscoder(2)));
        assertSame(toBytes, registry.findTranscoder(GifDrawable.class, byte[].class));
        // Two entries match, yet the target class is listed only once.
        assertEquals(Collections.singletonList(byte[].class), registry.getTranscodeClasses(GifDrawable.class, byte[].class));
        // A resource that already is the wanted type goes through unchanged.
        assertSame(GifDrawableTranscoder.IDENTITY, registry.findTranscoder(GifDrawable.class, Drawable.class));
    }

    @Test
    public void registryMissThrowsAndListsNothing() {
        TranscoderRegistry registry = new TranscoderRegistry(0);
        registry.transcoders.add(new TranscoderEntry(GifDrawable.class, byte[].class, new GifDrawableTranscoder(1)));
        // Bitmap matches no entry and is not a byte[], so the identity case does not apply either.
        assertThrows(IllegalArgumentException.class, () -> registry.findTranscoder(Bitmap.class, byte[].class));
        assertTrue(registry.getTranscodeClasses(Bitmap.class, byte[].class).isEmpty());
    }

    @Test
    public void gifTranscoderPassesThroughOrTurnsTheGifIntoBytes() {
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        decoder.read(GIF);
        decoder.advance();
        decoder.getNextFrame(); // an animating GIF: its buffer has moved on
        // The drawable wraps the decoder with a unit transformation and a 1 by 1 first frame.
        Resource<GifDrawable> gif = new GifDrawableResource(new GifDrawable(ApplicationProvider.getApplicationContext(),
                decoder, UnitTransformation.get(), 1, 1, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // IDENTITY hands back the very resource it was given.
        assertSame(gif, GifDrawableTranscoder.IDENTITY.transcode(gif, new Options()));
        Resource<?> bytes = new GifDrawableTranscoder(1).transcode(gif, new Options());
        // The bytes equal the full original GIF even though the decoder has already moved past its
        // first frame.
        assertArrayEquals(GIF, (byte[]) bytes.get());
    }
}
