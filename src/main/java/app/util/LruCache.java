/*
 * Size-bounded cache over an access-ordered LinkedHashMap, so iteration starts at the least
 * recently used entry. Each value is stored in a SizedEntry with its getSize weight, which is 1
 * unless overridden. currentSize sums those weights, and put trims the oldest entries until the
 * total is within maxSize, reporting each removal to onItemEvicted.
 */
package app.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {

    public final LinkedHashMap map = new LinkedHashMap<>(100, 0.75F, true);
    public final long maxSize;
    public long currentSize;

    public LruCache(long size) {
        this.maxSize = size;
    }

    public final synchronized Object get(Object value) {

        SizedEntry entry = (SizedEntry) map.get(value);
        return entry != null ? entry.value : null;
    }

    public int getSize(Object obj) {
        return 1;
    }

    public void onItemEvicted(Object value, Object obj) { }

    public final synchronized Object put(Object key, Object value) {
        
        int size = getSize(value);
        long l = size;

        // An item weighing maxSize or more is never stored and goes straight to onItemEvicted;
        // with maxSize 1 and the default weight of 1, every put is rejected.
        if (l >= maxSize) {
            onItemEvicted(key, value);
            return null;
        }

        if (value != null) {
            currentSize += l;
        }
        
        SizedEntry previous = (SizedEntry) map.put(key, value == null ? null : new SizedEntry(size, value));

        if (previous != null) {
            
            currentSize -= ((long) previous.size);
            
            // Replacing a value with an equal one is not reported as an eviction.
            if (!previous.value.equals(value)) {
                onItemEvicted(key, previous.value);
            }
        }
        
        trimToSize(maxSize);
        return previous != null ? previous.value : null;
    }

    public final synchronized void trimToSize(long size) {
        
        while (currentSize > size) {
            
            // Each pass takes a fresh iterator and removes the head, which is the least recently
            // accessed entry.
            Iterator iterator = map.entrySet().iterator();
            Map.Entry entry = (Map.Entry) iterator.next();
            SizedEntry value = (SizedEntry) entry.getValue();
            currentSize -= value.size;
            Object k = entry.getKey();
            iterator.remove();
            onItemEvicted(k, value.value);
        }
    }
}
