package app.gif;

import android.graphics.Bitmap;

import annotations.NonNull;

import bitmap.BitmapResource;
import engine.Resource;
import gifdecoder.GifDecoder;
import load.Options;
import load.ResourceDecoder;
import recycle.BitmapPool;

public final class FrameBitmapDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
    public final BitmapPool bitmapPool;

    public FrameBitmapDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull GifDecoder source, int width, int height, @NonNull Options options) {
        // Width and height are ignored, and each call advances the decoder, so repeated calls
        // return successive frames rather than the same one.
        return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
    }

    @Override
    public boolean handles(@NonNull GifDecoder source, @NonNull Options options) {
        // Accepts every GifDecoder regardless of options.
        return true;
    }
}
