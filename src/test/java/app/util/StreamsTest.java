/*
 * Checks that LengthEnforcingInputStream passes bytes through until the declared length and raises
 * an IOException when its source ends short. Also checks that PooledInputStream forwards reads and
 * skips to its wrapped buffered stream and keeps the IOException that stream throws. On recycle it
 * must drop both and return itself to a shared static pool.
 */
package app.util;

import static org.junit.Assert.*;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/** LengthEnforcingInputStream and PooledInputStream. */
@RunWith(RobolectricTestRunner.class)
public class StreamsTest {

    @Test
    public void lengthEnforcingStreamAcceptsAFullBodyAndFailsOnAShortOne() throws IOException {
        LengthEnforcingInputStream full = new LengthEnforcingInputStream(new ByteArrayInputStream(new byte[4]), 4);
        assertEquals(4, full.read(new byte[8]));
        assertEquals(-1, full.read(new byte[8]));

        // The source holds 3 bytes but 5 are declared, so the first read returns all 3 and the
        // mismatch surfaces only once the source reports its end.
        LengthEnforcingInputStream cut = new LengthEnforcingInputStream(new ByteArrayInputStream(new byte[3]), 5);
        assertEquals(3, cut.read(new byte[8]));
        assertEquals(2, cut.available()); // the bytes still expected, though the source has none
        IOException e = assertThrows(IOException.class, () -> cut.read(new byte[8]));
        assertTrue(e.getMessage(), e.getMessage().endsWith("expected: 5, but read: 3"));
    }

    @Test
    public void singleByteReadsCountTowardTheLength() throws IOException {
        LengthEnforcingInputStream in = new LengthEnforcingInputStream(new ByteArrayInputStream(new byte[] {1, 2}), 2);
        assertEquals(1, in.read());
        assertEquals(2, in.read());
        assertEquals(-1, in.read());
    }

    @Test
    public void pooledStreamPassesThroughRecordsItsErrorAndRecycles() throws IOException {
        IOException boom = new IOException("boom");
        // The wrapped field is set directly before any read; the source below yields a, b and c,
        // then throws boom on every later call.
        PooledInputStream in = new PooledInputStream();
        in.wrapped = new RecyclableBufferedInputStream(new InputStream() {
            int n;

            @Override
            public int read() throws IOException {
                if (n < 3) return "abc".charAt(n++);
                throw boom;
            }
        }, new LruArrayPool());
        // Two bytes read plus one skipped use up a, b and c without reaching the throwing call, so
        // no exception is recorded yet.
        assertEquals(2, in.read(new byte[2]));
        assertEquals(1, in.skip(1));
        assertNull(in.exception);
        assertSame(boom, assertThrows(IOException.class, in::read));
        assertSame(boom, in.exception);

        // Recycling clears both fields and leaves this instance in the static pool, so the next
        // user of a pooled stream starts with neither a source nor an old error.
        in.recycle();
        assertNull(in.wrapped);
        assertNull(in.exception);
        assertTrue(PooledInputStream.pool.contains(in));
    }
}
