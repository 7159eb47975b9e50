package app.wrapper;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import t5.l_2;
import v5.u_2;

/**
 * A {@link l_2} that doesn't do anything.
 *
 * @param <T> The type of object being transformed.
 */
public final class UnitTransformation<T> implements l_2<T>
{

  /**
   * One stateless instance serves every T. The cast in getInstance holds because b returns its
   * input untouched.
   */
  public static final l_2<?> INSTANCE = new UnitTransformation<>();

  @SuppressWarnings("unchecked")
  @NonNull
  public static <T> UnitTransformation<T> getInstance() {
    return (UnitTransformation<T>) INSTANCE;
  }


  @Override
  public void a(@NonNull MessageDigest messageDigest)
  {
    // Do nothing.
  }


  @Override
  @NonNull
  public u_2<T> b(
    @NonNull Context context,
    @NonNull u_2<T> resource,
    int outWidth,
    int outHeight
  )
  {
    // The input comes back as is, and the width and height are ignored.
    return resource;
  }
}
