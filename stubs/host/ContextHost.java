// Stands in for Glide's InternalCacheDiskCacheFactory cache-directory getter (R8 name host.ContextHost):
// the Context whose cache folder app.util.LazyDiskCache builds the disk cache in.
package host;

import android.content.Context;

public class ContextHost {

    public Context context;
}
