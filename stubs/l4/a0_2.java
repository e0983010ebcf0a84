// Stands in for Glide's package-private ByteBufferUtil.SafeArray (R8 name l4.a0_2), which
// app.transcode.GifDrawableTranscoder uses: the backing array of a ByteBuffer with its offset and limit.
package l4;

public final class a0_2 {

    public final int a;
    public final int b;
    public final byte[] c;

    public a0_2(byte[] data, int offset, int limit) {
        this.c = data;
        this.a = offset;
        this.b = limit;
    }
}
