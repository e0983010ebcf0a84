/*
 * Immutable record pairing two resource classes with the Glide transcoder between them; the raw
 * types let one collection hold every pair.
 */
package app.transcode;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * One TranscoderRegistry entry: the transcoder that turns a fromClass resource into a toClass one.
 */
public final class TranscoderEntry {

    public final Class fromClass;
    public final Class toClass;
    public final ResourceTranscoder transcoder;

    public TranscoderEntry(Class fromClass, Class toClass, ResourceTranscoder transcoder) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.transcoder = transcoder;
    }
}
