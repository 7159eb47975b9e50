package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The typed request that GlideRequests builds for each resource class; it loads like any
 * RequestBuilder.
 *
 * @param <TranscodeType> The type of resource the request delivers.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

  public GlideRequest(
      @NonNull Glide glide,
      @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass,
      @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }
}
