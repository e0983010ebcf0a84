/*
 * Wraps any non-null object as a Glide cache key: equality and hash come from the object itself,
 * and the disk-cache digest is fed the bytes of its toString() encoded with Key.CHARSET.
 */
package app.cache.keys;

import java.security.MessageDigest;

import app.util.Preconditions;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(Object object) {

        // Null is rejected up front because equals, hashCode and the digest all dereference the
        // object.
        Preconditions.checkNotNullWithMessage(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

        // Two objects with the same toString() text give the same digest even when their equals()
        // says they differ.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object obj) {

        if (obj instanceof ObjectKey) {

            ObjectKey other = (ObjectKey) obj;
            return object.equals(other.object);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object=" + object + '}';
    }
}
