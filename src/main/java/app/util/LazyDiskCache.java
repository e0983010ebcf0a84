/*
 * Lazily builds and keeps one object in the volatile diskCache field using double-checked locking,
 * so concurrent callers create it at most once. getDiskCache treats factory as an ObjectRef
 * holding a ContextHost and creates a Glide LRU disk cache in the app cache directory, falling
 * back to a no-op DiskCacheAdapter. get treats factory as a GlideSupplier and stores its non-null
 * result. Both methods share the same field, so whichever runs first decides the value the other
 * returns.
 */
package app.util;

import java.io.File;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskCacheAdapter;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.util.GlideSuppliers.GlideSupplier;
import host.ContextHost;
import ref.ObjectRef;

public final class LazyDiskCache implements GlideSupplier {

    public volatile Object diskCache;

    public final Object factory;

    public LazyDiskCache(Object factory) {
        this.factory = factory;
    }

    public DiskCache getDiskCache() {

        DiskCache diskCache = (DiskCache) this.diskCache;
        DiskCache d;

        // The fast path reads the volatile field once without locking; the second read inside
        // synchronized keeps two threads from both building a cache.
        if (diskCache == null) {

            synchronized (this) {

                diskCache = (DiskCache) this.diskCache;

                if (diskCache == null) {

                    File cacheDir;
                    ContextHost host = (ContextHost) ((ObjectRef) factory).value;

                    d = null;
                    cacheDir = host.context.getCacheDir();

                    if (cacheDir != null) {

                        cacheDir = new File(cacheDir, "image_manager_disk_cache");
                    }

                    // If there is no cache directory or the subdirectory cannot be created, d
                    // stays null and the adapter below is used instead.
                    if (cacheDir != null && (cacheDir.isDirectory() || cacheDir.mkdirs())) {
                        d = DiskLruCacheWrapper.create(cacheDir, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
                    }

                    this.diskCache = d;
                }

                if (this.diskCache == null) {

                    this.diskCache = new DiskCacheAdapter();
                }
            }
        }

        return (DiskCache) this.diskCache;
    }

    @Override
    public Object get() {

        Object diskCache = this.diskCache;

        if (diskCache == null) {

            synchronized (this) {

                diskCache = this.diskCache;

                if (diskCache == null) {

                    diskCache = ((GlideSupplier) factory).get();
                    Preconditions.checkNotNullWithMessage(diskCache, "Argument must not be null");
                    this.diskCache = diskCache;
                }
            }
        }

        return diskCache;
    }
}
