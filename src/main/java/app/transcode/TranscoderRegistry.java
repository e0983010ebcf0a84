package app.transcode;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.util.ArrayList;

// 按资源类型与目标类型查找转码器的注册表。
public final class TranscoderRegistry {
    public final ArrayList<TranscoderEntry> transcoders;

    /**
     * Every variant starts with an empty list, so the value passed has no effect here.
     */
    public TranscoderRegistry(int variant) {
        switch (variant) {
            case 1:
                transcoders = new ArrayList<>();
                return;
            default:
                transcoders = new ArrayList<>();
                return;
        }
    }

    /**
     * Returns a transcoder capable of transcoding a resource of the first given class into a
     * resource of the second given class.
     *
     * @throws IllegalArgumentException If no transcoder is registered.
     */
    public synchronized ResourceTranscoder findTranscoder(Class resourceClass, Class transcodeClass) {
        // When the resource already fits the target type, the shared identity transcoder is
        // returned and the list is not searched.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return GifDrawableTranscoder.IDENTITY;
        }
        // The first matching entry in registration order wins, so an earlier entry hides any later
        // entry for the same types.
        for (TranscoderEntry entry : transcoders) {
            if (entry.fromClass.isAssignableFrom(resourceClass)
                    && transcodeClass.isAssignableFrom(entry.toClass)) {
                return entry.transcoder;
            }
        }
        // Also thrown when the list is empty and the types do not already fit.
        throw new IllegalArgumentException(
                "No transcoder registered to transcode from " + resourceClass + " to "
                        + transcodeClass);
    }

    /**
     * Returns a list of classes that the given registry can transcode the given class to.
     */
    public synchronized ArrayList<Class> getTranscodeClasses(Class resourceClass, Class transcodeClass) {
        ArrayList<Class> transcodeClasses = new ArrayList<>();
        // The same-type case returns exactly one class and ignores all registered entries.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }
        for (TranscoderEntry entry : transcoders) {
            if (entry.fromClass.isAssignableFrom(resourceClass)
                    && transcodeClass.isAssignableFrom(entry.toClass)
                    && !transcodeClasses.contains(entry.toClass)) {
                transcodeClasses.add(entry.toClass);
            }
        }
        return transcodeClasses;
    }
}
