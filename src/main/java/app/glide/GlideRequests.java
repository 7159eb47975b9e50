package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.manager.j_2;
import com.bumptech.glide.manager.p_2;
import com.bumptech.glide.n_2;

import annotations.o0_2;
import annotations.q0_2;
import annotations.v0_2;
import annotations.v_2;

import java.io.File;
import java.net.URL;

import l6.h_2;
import l6.i_2;

/**
 * Narrows the base class's return types to GlideRequest and GlideRequests so that calls chain
 * without casts at the call site.
 */
public class GlideRequests extends n_2 {
  
  public GlideRequests(
      @o0_2 com.bumptech.glide.c_2 glide,
      @o0_2 j_2 lifecycle,
      @o0_2 p_2 requestManagerTreeNode,
      @o0_2 Context context) {
    super(glide, lifecycle, requestManagerTreeNode, context);
  }
  
  @Override
  @d.j_2
  @o0_2
  public <ResourceType> GlideRequest<ResourceType> t(@o0_2 Class<ResourceType> resourceClass) {
    // Every typed request is built here, passing the superclass fields a and b through unchanged.
    return new GlideRequest<>(a, this, resourceClass, b);
  }

  @o0_2
  @Override
  public synchronized GlideRequests s(@o0_2 i_2 options) {
    // The cast holds only while the superclass returns this object; any other return type fails at
    // runtime with ClassCastException.
    return (GlideRequests) super.s(options);
  }
  
  @o0_2
  @Override
  public GlideRequests r(h_2<Object> listener) {
    return (GlideRequests) super.r(listener);
  }

  @Override
  public void Z(@o0_2 i_2 toSet) {
    // Options stored through Z are always AppRequestOptions; any other i_2 is copied into a new
    // AppRequestOptions via e() first.
    if (toSet instanceof AppRequestOptions) {
      super.Z(toSet);
    } else {
      super.Z(new AppRequestOptions().e(toSet));
    }
  }

  @o0_2
  @Override
  public synchronized GlideRequests X(@o0_2 i_2 options) {
    return (GlideRequests) super.X(options);
  }
  
   @o0_2
  @Override
  public synchronized GlideRequests A() {
    return (GlideRequests) super.A();
  }

 @o0_2
  @Override
  @d.j_2
  public GlideRequest<Bitmap> u() {
    // These casts hold only if the superclass builds its requests through t(), which is overridden
    // above to return GlideRequest.
    return (GlideRequest<Bitmap>) super.u();
  }

 @o0_2
  @Override
  @d.j_2
  public GlideRequest<Drawable> v() {
    return (GlideRequest<Drawable>) super.v();
  }

 @o0_2
  @Override
  @d.j_2
  public GlideRequest<File> w() {
    return (GlideRequest<File>) super.w();
  }
  
 @o0_2
  @Override
  @d.j_2
  public GlideRequest<h6.c_2> x() {
    return (GlideRequest<h6.c_2>) super.x();
  }

 @o0_2
  @Override
  @d.j_2
  public GlideRequest<File> C(@q0_2 Object model) {
    return (GlideRequest<File>) super.C(model);
  }

 @o0_2
  @Override
  @d.j_2
  public GlideRequest<File> D() {
    return (GlideRequest<File>) super.D();
  }

 @o0_2
  @Override
  @d.j_2
  public GlideRequest<Drawable> g(@q0_2 Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.g(bitmap);
  }

 @o0_2
  @Override
  @d.j_2
  public GlideRequest<Drawable> f(@q0_2 Drawable drawable) {
    return (GlideRequest<Drawable>) super.f(drawable);
  }


 @o0_2
  @Override
  @d.j_2
  public GlideRequest<Drawable> b(@q0_2 Uri uri) {
    return (GlideRequest<Drawable>) super.b(uri);
  }

 @o0_2
  @Override
  @d.j_2
  public GlideRequest<Drawable> d(@q0_2 File file) {
    return (GlideRequest<Drawable>) super.d(file);
  }

 @o0_2
  @Override
  @d.j_2
  public GlideRequest<Drawable> m(@q0_2 @v0_2 @v_2 Integer resourceId) {
    return (GlideRequest<Drawable>) super.m(resourceId);
  }

 @o0_2
  @Override
  @d.j_2
  public GlideRequest<Drawable> i(@q0_2 Object model) {
    return (GlideRequest<Drawable>) super.i(model);
  }

  @o0_2
  @Override
  @d.j_2
  public GlideRequest<Drawable> q(@q0_2 String string) {
    return (GlideRequest<Drawable>) super.q(string);
  }

  @d.j_2
  @Deprecated
  @Override
  public GlideRequest<Drawable> a(@q0_2 URL url) {
    return (GlideRequest<Drawable>) super.a(url);
  }

  @o0_2
  @Override
  @d.j_2
  public GlideRequest<Drawable> c(@q0_2 byte[] model) {
    return (GlideRequest<Drawable>) super.c(model);
  }
}
