package app.gif;

import load.DecodeFormat;
import load.Option;

/**
 * A set of options to control decoding of {@link gifdecoder.GifDecoder}s and their intermediate
 * frames.
 */
public final class GifOptions {
    public static final Option<DecodeFormat> DECODE_FORMAT =
            Option.create("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

    /**
     * When true, StreamGifDecoder.handles returns false, so the GIF stream is left to other
     * decoders.
     */
    public static final Option<Boolean> DISABLE_ANIMATION =
            Option.create("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
