// Stands in for Glide's package-private ByteBufferUtil.SafeArray, which app.transcode.GifDrawableTranscoder
// uses: the backing array of a ByteBuffer with its offset and limit.
package com.bumptech.glide.util;

public final class SafeArray {

    public final int offset;
    public final int limit;
    public final byte[] data;

    public SafeArray(byte[] data, int offset, int limit) {
        this.data = data;
        this.offset = offset;
        this.limit = limit;
    }
}
