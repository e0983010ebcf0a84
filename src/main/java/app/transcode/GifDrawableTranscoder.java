/*
 * Glide resource transcoder whose mode is fixed by kind. IDENTITY, the kind 0 instance, is what a
 * registry returns when the resource already has the target type. Other kinds read the
 * GifDrawable's ByteBuffer and wrap its bytes in a BytesResource, reusing the backing array when
 * it exactly matches the data.
 */
package app.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.SafeArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;

// kind 为 0 时原样返回资源；其它 kind 把 GifDrawable 的数据复制为字节数组资源。
public final class GifDrawableTranscoder implements ResourceTranscoder {
    /**
     * Shared pass-through instance; it keeps no per-call state, so one instance serves every
     * caller.
     */
    public static final GifDrawableTranscoder IDENTITY = new GifDrawableTranscoder(0);
    public final int kind;

    public GifDrawableTranscoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Resource transcode(Resource toTranscode, Options options) {
        switch (kind) {
            case 0:
                return toTranscode;
            default:
                {
                    ByteBuffer byteBuffer = ((GifDrawable) toTranscode.get()).getBuffer();
                    SafeArray safeArray;
                    // SafeArray is built only for a writable, array-backed buffer; read-only or
                    // direct buffers go straight to the copy path.
                    if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
                        byte[] array = byteBuffer.array();
                        int arrayOffset = byteBuffer.arrayOffset();
                        int limit = byteBuffer.limit();
                        safeArray = new SafeArray(array, arrayOffset, limit);
                    } else {
                        safeArray = null;
                    }
                    byte[] bytes;
                    copy: {
                        // 底层数组恰好完整覆盖时直接使用，否则复制一份
                        if (safeArray != null && safeArray.offset == 0) {
                            int length = safeArray.data.length;
                            if (safeArray.limit == length) {
                                bytes = byteBuffer.array();
                                break copy;
                            }
                        }
                        ByteBuffer readOnly = byteBuffer.asReadOnlyBuffer();
                        // The copy works on a read-only duplicate, so the original buffer's
                        // position is untouched, and it reads from index 0 up to limit regardless
                        // of the buffer's current position. The Buffer cast calls the base-class
                        // position method.
                        bytes = new byte[readOnly.limit()];
                        ((Buffer) readOnly).position(0);
                        readOnly.get(bytes);
                    }
                    return new BytesResource(bytes);
                }
        }
    }
}
