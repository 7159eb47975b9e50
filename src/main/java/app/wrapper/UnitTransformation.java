package app.wrapper;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link Transformation} that doesn't do anything.
 *
 * @param <T> The type of object being transformed.
 */
public final class UnitTransformation<T> implements Transformation<T>
{

  /**
   * One stateless instance serves every T. The cast in getInstance holds because transform returns
   * its input untouched.
   */
  public static final Transformation<?> INSTANCE = new UnitTransformation<>();

  @SuppressWarnings("unchecked")
  @NonNull
  public static <T> UnitTransformation<T> getInstance() {
    return (UnitTransformation<T>) INSTANCE;
  }


  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest)
  {
    // Do nothing.
  }


  @Override
  @NonNull
  public Resource<T> transform(
    @NonNull Context context,
    @NonNull Resource<T> resource,
    int outWidth,
    int outHeight
  )
  {
    // The input comes back as is, and the width and height are ignored.
    return resource;
  }
}
