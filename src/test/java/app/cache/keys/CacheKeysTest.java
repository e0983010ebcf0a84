/*
 * Matching keys must agree on both the tag and the wrapped key; digests are compared instead of
 * raw bytes, since updateDiskCacheKey only feeds a MessageDigest.
 */
package app.cache.keys;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import com.bumptech.glide.load.Key;

import org.junit.Test;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/** The cache keys as a cache uses them: map lookup (equals + hashCode) and disk digest. */
public class CacheKeysTest {

    @Test
    public void equalKeysFindTheirEntryAndOthersMiss() {
        Map<Key, String> cache = new HashMap<>();
        cache.put(new CompositeKey(1, new ObjectKey("https://x/a.gif")), "a");
        // A fresh but equal key finds the entry; changing either the tag or the wrapped key
        // misses.
        assertEquals("a", cache.get(new CompositeKey(1, new ObjectKey("https://x/a.gif"))));
        assertNull(cache.get(new CompositeKey(2, new ObjectKey("https://x/a.gif"))));
        assertNull(cache.get(new CompositeKey(1, new ObjectKey("https://x/b.gif"))));
        assertNotEquals(new CompositeKey(1, EmptySignature.instance), new CompositeKey(2, EmptySignature.instance));
    }

    @Test
    public void digestIsTheWrappedKeyThenTheTagAsFourBigEndianBytes() throws Exception {
        // 258 is 0x102, so its four big-endian bytes are 0, 0, 1, 2, written after the UTF-8 bytes
        // of url.
        assertArrayEquals(sha("url\0\0\1\2".getBytes(UTF_8)), sha(new CompositeKey(258, new ObjectKey("url"))));
        // The empty signature adds nothing: only the tag is digested.
        assertArrayEquals(sha(new byte[] {0, 0, 0, 7}), sha(new CompositeKey(7, EmptySignature.instance)));
    }

    @Test
    public void objectKeyRejectsNull() {
        assertThrows(NullPointerException.class, () -> new ObjectKey(null));
    }

    private static byte[] sha(Key key) throws Exception {
        // A new digest per call keeps bytes from an earlier key out of the result.
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(md);
        return md.digest();
    }

    private static byte[] sha(byte[] bytes) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(bytes);
    }
}
