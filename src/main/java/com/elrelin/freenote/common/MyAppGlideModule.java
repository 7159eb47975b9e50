/*
 * Sets up Glide for the app: every request decodes with a preference for ARGB_8888 by default, and
 * Firebase Storage references can be passed straight to Glide as image sources.
 */
package com.elrelin.freenote.common;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import androidx.annotation.NonNull;

import java.io.InputStream;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    /**
     * Returning false stops Glide from scanning the manifest for module declarations, so only this
     * annotated module applies.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Every Glide request starts from these options unless it overrides them.
        builder.setDefaultRequestOptions(buildRequestOptions());
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, Registry registry) {
        // Lets StorageReference models be loaded as input streams
        registry.append(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory());
    }

    /**
     * PREFER_ARGB_8888 asks for 32-bit pixels, which keep full color and alpha at twice the memory
     * of RGB_565.
     */
    public final RequestOptions buildRequestOptions() {
        return new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
    }
}
