// Stands in for Glide's DiskLruCacheFactory (R8 name ref.ObjectRef) as app.util.LazyDiskCache reads it:
// it holds the cache-directory getter (a host.ContextHost) in value.
package ref;

public class ObjectRef {

    public Object value;
}
