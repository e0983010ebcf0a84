/*
 * LazyDiskCache reads its context from a ContextHost held in an ObjectRef, which over builds; a
 * second constructor takes a GlideSupplier and is used to show how the supplied value is kept.
 */
package app.util;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskCacheAdapter;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.util.GlideSuppliers.GlideSupplier;

import host.ContextHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import ref.ObjectRef;

/** LazyDiskCache builds the disk cache in the app's cache folder once, else falls back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LazyDiskCacheTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void buildsOneDiskCacheInTheCacheFolder() {
        LazyDiskCache lazy = over(context);
        DiskCache cache = lazy.getDiskCache();
        assertTrue(cache instanceof DiskLruCacheWrapper);
        assertTrue(new File(context.getCacheDir(), "image_manager_disk_cache").isDirectory());
        assertSame(cache, lazy.getDiskCache());
    }

    @Test
    public void fallsBackWithoutAUsableCacheFolder() throws Exception {
        File plainFile = new File(context.getFilesDir(), "plain");
        // A one-byte file gives a cache path that exists but is not a directory.
        Files.write(plainFile.toPath(), new byte[1]);
        // Both a null cache folder and a file in its place yield a DiskCacheAdapter, which stores
        // nothing.
        assertTrue(over(withCacheDir(null)).getDiskCache() instanceof DiskCacheAdapter);
        assertTrue(over(withCacheDir(plainFile)).getDiskCache() instanceof DiskCacheAdapter);
    }

    @Test
    public void supplierIsAskedUntilItGivesAValueThenKept() {
        Object[] next = {null};
        int[] calls = {0};
        // The cast picks the supplier constructor for the lambda.
        LazyDiskCache lazy = new LazyDiskCache((GlideSupplier<Object>) () -> {
            calls[0]++;
            return next[0];
        });
        // A null from the supplier throws NullPointerException and is not kept, so the next get
        // asks again.
        assertThrows(NullPointerException.class, lazy::get);
        next[0] = "cache";
        assertEquals("cache", lazy.get());
        next[0] = "other";
        // Once a value comes back it is kept: the supplier is not called for the third get,
        // leaving two calls.
        assertEquals("cache", lazy.get());
        assertEquals(2, calls[0]);
    }

    private static LazyDiskCache over(Context context) {
        ContextHost host = new ContextHost();
        host.context = context;
        ObjectRef ref = new ObjectRef();
        ref.value = host;
        return new LazyDiskCache(ref);
    }

    private Context withCacheDir(File dir) {
        // Only getCacheDir is overridden; every other call goes to the real context.
        return new ContextWrapper(context) {
            @Override
            public File getCacheDir() {
                return dir;
            }
        };
    }
}
