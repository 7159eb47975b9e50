/*
 * Extends Glide's RequestManager so request methods return GlideRequest instead of the plain
 * RequestBuilder, letting callers keep the typed builder while chaining. as() constructs each
 * GlideRequest, and the asX, download and load overrides call the superclass and cast its result.
 * The option and listener setters likewise cast their result back to GlideRequests so chains stay
 * on this type. setRequestOptions wraps incoming options in AppRequestOptions.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
  
  public GlideRequests(
      @NonNull Glide glide,
      @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode requestManagerTreeNode,
      @NonNull Context context) {
    // Passes all four arguments straight to RequestManager; this class adds no fields of its own.
    super(glide, lifecycle, requestManagerTreeNode, context);
  }
  
  @Override
  @CheckResult
  @NonNull
  public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Every typed request is built here, passing the superclass fields glide and context through
    // unchanged.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @NonNull
  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions options) {
    // Merges the given options into the existing defaults; the cast only narrows the return type
    // for chaining.
    return (GlideRequests) super.applyDefaultRequestOptions(options);
  }
  
  @NonNull
  @Override
  public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
    // The listener applies to requests started by this manager; the cast keeps the chained type.
    return (GlideRequests) super.addDefaultRequestListener(listener);
  }

  @Override
  public void setRequestOptions(@NonNull RequestOptions toSet) {
    // Options stored through setRequestOptions are always AppRequestOptions; any other
    // RequestOptions is copied into a new AppRequestOptions via apply() first.
    if (toSet instanceof AppRequestOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new AppRequestOptions().apply(toSet));
    }
  }

  @NonNull
  @Override
  public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions options) {
    // Unlike applyDefaultRequestOptions, this replaces the default options instead of merging into
    // them.
    return (GlideRequests) super.setDefaultRequestOptions(options);
  }
  
   @NonNull
  @Override
  public synchronized GlideRequests clearOnStop() {
    // The cast keeps calls chained on GlideRequests.
    return (GlideRequests) super.clearOnStop();
  }

 @NonNull
  @Override
  @CheckResult
  public GlideRequest<Bitmap> asBitmap() {
    // These casts hold only if the superclass builds its requests through as(), which is overridden
    // above to return GlideRequest.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

 @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

 @NonNull
  @Override
  @CheckResult
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }
  
 @NonNull
  @Override
  @CheckResult
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

 @NonNull
  @Override
  @CheckResult
  public GlideRequest<File> download(@Nullable Object model) {
    // A download request is typed as File, so its result is a file on disk rather than a decoded
    // image.
    return (GlideRequest<File>) super.download(model);
  }

 @NonNull
  @Override
  @CheckResult
  public GlideRequest<File> downloadOnly() {
    return (GlideRequest<File>) super.downloadOnly();
  }

 @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    // The load overloads each return a Drawable-typed request and depend on the same as() override
    // as the asX methods for their casts.
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

 @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }


 @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

 @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

 @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

 @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @CheckResult
  @Deprecated
  @Override
  public GlideRequest<Drawable> load(@Nullable URL url) {
    // Overrides the deprecated URL overload only so that it also returns the narrower GlideRequest
    // type.
    return (GlideRequest<Drawable>) super.load(url);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable byte[] model) {
    // Raw byte arrays are treated like the other models and loaded as a Drawable request.
    return (GlideRequest<Drawable>) super.load(model);
  }
}
