/*
 * Drives LruCache through a subclass that can weigh string values by length and logs every
 * eviction callback as "key=value". The first test checks recency order under the default weight.
 * The second checks three rules under length weights: an oversize item is refused, a replaced
 * value is reported, and the running size is kept.
 */
package app.util;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** LruCache bounds its size, evicts the least recently used entry and reports each eviction. */
public class LruCacheTest {

    /** Weighs strings by length when weighed, and records what it evicts. */
    static class Recording extends LruCache {
        /**
         * Filled by onItemEvicted in call order, so the tests compare the whole sequence of
         * evictions rather than a count.
         */
        final List<String> evicted = new ArrayList<>();
        final boolean weighed;

        Recording(long maxSize, boolean weighed) {
            super(maxSize);
            this.weighed = weighed;
        }

        @Override
        public int getSize(Object value) {
            // With weighed set, "0123456789" weighs 10; otherwise the parent's weight applies,
            // under which the first test expects exactly two entries to fit in a cache of 2.
            return weighed ? ((String) value).length() : super.getSize(value);
        }

        @Override
        public void onItemEvicted(Object key, Object value) {
            evicted.add(key + "=" + value);
        }
    }

    @Test
    public void evictsTheLeastRecentlyUsedAndReportsIt() {
        Recording cache = new Recording(2, false);
        cache.put("a", "1");
        cache.put("b", "2");
        // Reading a makes b the least recently used, so the put of c evicts b and not a.
        cache.get("a");
        cache.put("c", "3");
        assertEquals(Collections.singletonList("b=2"), cache.evicted);
        assertNull(cache.get("b"));
        assertEquals("1", cache.get("a"));
        assertEquals("3", cache.get("c"));
    }

    @Test
    public void refusesAnItemAsLargeAsTheCacheAndReportsReplacedValues() {
        Recording cache = new Recording(10, true);
        // A value weighing 10 in a cache of 10 is expected to be refused: put returns no prior
        // value, the key reads back as absent, and the item still shows up in the eviction log.
        assertNull(cache.put("big", "0123456789"));
        assertNull(cache.get("big"));
        cache.put("k", "aaaa");
        assertEquals("aaaa", cache.put("k", "bbbbbb"));
        cache.put("k", "bbbbbb"); // an equal value is not reported
        assertEquals(Arrays.asList("big=0123456789", "k=aaaa"), cache.evicted);
        // Only the 6-char replacement remains counted; the 4 of "aaaa" left the total when it was
        // replaced.
        assertEquals(6, cache.currentSize);
    }
}
