/*
 * Delegates every stream call to a wrapped RecyclableBufferedInputStream and records the last
 * IOException thrown by a read or skip, so callers can inspect it later. recycle clears both
 * fields and pushes the instance onto a static ArrayDeque shared by all instances, synchronizing
 * on that deque. wrapped must be set before any stream method is used.
 */
package app.util;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledInputStream extends InputStream {

    public static final ArrayDeque pool;

    public RecyclableBufferedInputStream wrapped;

    public IOException exception;

    static {
        pool = new ArrayDeque<>(0);
    }

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(int position) {
        wrapped.mark(position);
    }

    @Override
    public boolean markSupported() {

        // getClass() throws NullPointerException when wrapped is null; otherwise mark support is
        // always reported as true.
        wrapped.getClass();
        return true;
    }

    @Override
    public int read() throws IOException {
        try {
            return wrapped.read();
        } catch (IOException e) {
            // The error is stored before it is rethrown, so it stays available after the caller's
            // catch block.
            exception = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        try {
            return wrapped.skip(n);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return wrapped.read(buffer);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return wrapped.read(buffer, offset, length);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    public final void recycle() {

        // Both fields are cleared before pooling, so a reused instance carries no old stream or
        // stale error.
        exception = null;
        wrapped = null;
        ArrayDeque arrayDeque = pool;

        synchronized (arrayDeque) {
            arrayDeque.offer(this);
        }
    }
}
