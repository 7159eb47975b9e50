/*
 * Adapts a ByteBuffer-based GIF decoder to InputStream input: the whole stream is copied into
 * memory and handed on as a wrapped buffer. handles is the gate Glide checks before decoding,
 * accepting a stream only if animation is not disabled in the options and the header parsers
 * report a GIF. A read failure yields a null resource rather than an exception.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * An {@link ResourceDecoder} that wraps a
 * {@link ResourceDecoder} to decode the data in an
 * {@link InputStream}.
 */
public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    public static final String TAG = "StreamGifDecoder";

    public final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
    public final ArrayPool byteArrayPool;
    public final List<ImageHeaderParser> parsers;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder,
                            ArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public Resource<GifDrawable> decode(@NonNull InputStream source, int width, int height,
                                        @NonNull Options options) throws IOException {
        // A null array means reading failed, so no resource is produced; an empty stream instead
        // gives an empty buffer that still reaches the wrapped decoder.
        byte[] data = streamToBytes(source);
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return gifDecoder.decode(byteBuffer, width, height, options);
    }

    public static byte[] streamToBytes(InputStream is) {
        // Copies in chunks of at most 16384 bytes until read returns -1, so a 40000-byte stream
        // needs at least three reads.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384 /*bufSize*/);
        try {
            byte[] data = new byte[16384];
            int nRead;
            while ((nRead = is.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }
            buffer.flush();
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Error reading data from stream", e);
            }
            return null;
        }
        return buffer.toByteArray();
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
        // An unset DISABLE_ANIMATION option reads as its default false, so animation is allowed
        // unless a caller turns it off.
        return !options.get(GifOptions.DISABLE_ANIMATION)
                && com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, source, byteArrayPool)
                == ImageHeaderParser.ImageType.GIF;
    }
}
