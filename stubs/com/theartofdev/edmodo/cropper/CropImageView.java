// Stand-in for the Android Image Cropper view (com.theartofdev.edmodo:android-image-cropper, not
// served here): a small working view that loads an image, flips and rotates it, and saves it cut to
// the aspect ratio around its centre.
package com.theartofdev.edmodo.cropper;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The image is shown whole (fit centre) with its flips and turns. With a fixed aspect ratio, the
 * saved crop is the largest centred part of that ratio; without, it is the whole image.
 * setAspectRatio fixes the ratio. Loading and saving run on one background thread, in order; the
 * listener is called on the main thread.
 */
public class CropImageView extends AppCompatImageView {

    /** Images larger than this on either side are loaded scaled down. */
    private static final int MAX_SIDE = 2048;

    /** One thread for every view, so a save waits for the load before it. */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "crop-image");
        thread.setDaemon(true);
        return thread;
    });

    /** The shape of the crop. */
    public enum CropShape {
        RECTANGLE
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(@NonNull CropImageView view, @NonNull CropResult result);
    }

    /** The end of a save: successful when the image was written. */
    public static class CropResult {

        private final Exception error;

        CropResult(@Nullable Exception error) {
            this.error = error;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The image as loaded, untouched; written by the background thread. */
    private volatile Bitmap original;
    /** The flips and turns made so far, applied to original. */
    private final Matrix transform = new Matrix();

    private CropShape cropShape = CropShape.RECTANGLE;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(@NonNull Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public CropImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnCropImageCompleteListener(@Nullable OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    @NonNull
    public CropShape getCropShape() {
        return cropShape;
    }

    public void setCropShape(@NonNull CropShape cropShape) {
        this.cropShape = cropShape;
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    /** Sets the ratio of width to height and fixes it. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Aspect ratio values must be positive");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.fixedAspectRatio = true;
    }

    /** Loads the image in the background and shows it; the flips and turns start over. */
    public void setImageUriAsync(@Nullable Uri uri) {
        transform.reset();
        original = null;
        setImageBitmap(null);
        if (uri == null) {
            return;
        }
        EXECUTOR.execute(() -> {
            Bitmap loaded = decode(uri);
            original = loaded;
            mainHandler.post(() -> {
                if (original == loaded) {
                    showImage();
                }
            });
        });
    }

    public void flipImageHorizontally() {
        transform.postScale(-1f, 1f);
        showImage();
    }

    public void flipImageVertically() {
        transform.postScale(1f, -1f);
        showImage();
    }

    /** Turns the image clockwise by the given degrees. */
    public void rotateImage(int degrees) {
        transform.postRotate(degrees);
        showImage();
    }

    /**
     * Cuts the image as it is shown and writes it to the uri, as PNG when the uri's path ends in
     * ".png", otherwise JPEG; then tells the listener on the main thread.
     */
    public void saveCroppedImageAsync(@NonNull Uri saveUri) {
        Matrix savedTransform = new Matrix(transform);
        boolean fixed = fixedAspectRatio;
        int ratioX = aspectRatioX;
        int ratioY = aspectRatioY;
        EXECUTOR.execute(() -> {
            Exception error = null;
            try {
                Bitmap source = original;
                if (source == null) {
                    throw new IllegalStateException("No image is loaded");
                }
                Bitmap cropped = crop(transformed(source, savedTransform), fixed, ratioX, ratioY);
                write(cropped, saveUri);
            } catch (Exception e) {
                error = e;
            }
            CropResult result = new CropResult(error);
            mainHandler.post(() -> {
                if (onCropImageCompleteListener != null) {
                    onCropImageCompleteListener.onCropImageComplete(this, result);
                }
            });
        });
    }

    private void showImage() {
        Bitmap source = original;
        if (source != null) {
            setImageBitmap(transformed(source, transform));
        }
    }

    private static Bitmap transformed(Bitmap source, Matrix matrix) {
        if (matrix.isIdentity()) {
            return source;
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private static Bitmap crop(Bitmap image, boolean fixed, int ratioX, int ratioY) {
        if (!fixed) {
            return image;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        // The widest centred part with the ratio: full height if the image is wider than the ratio.
        int cropWidth = width;
        int cropHeight = height;
        if ((long) width * ratioY > (long) height * ratioX) {
            cropWidth = Math.max(1, (int) ((long) height * ratioX / ratioY));
        } else {
            cropHeight = Math.max(1, (int) ((long) width * ratioY / ratioX));
        }
        return Bitmap.createBitmap(image, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
    }

    /** Null when the image cannot be read. */
    @Nullable
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = openInput(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (bounds.outWidth / options.inSampleSize > MAX_SIDE
                    || bounds.outHeight / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = openInput(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            return null;
        }
    }

    private InputStream openInput(Uri uri) throws FileNotFoundException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("Cannot open " + uri);
        }
        return in;
    }

    private void write(Bitmap image, Uri uri) throws IOException {
        String path = uri.getPath();
        Bitmap.CompressFormat format = path != null && path.toLowerCase(Locale.ROOT).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        OutputStream out = ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                ? new FileOutputStream(path)
                : getContext().getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new FileNotFoundException("Cannot write " + uri);
        }
        try (OutputStream stream = out) {
            if (!image.compress(format, 90, stream)) {
                throw new IOException("The image cannot be written as " + format);
            }
        }
    }
}
