package com.elrelin.freenote.common;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.d_2;
import com.google.firebase.storage.StorageReference;

import annotations.o0_2;

import j6.a_2;

import java.io.InputStream;

import l6.i_2;

import o5.c_2;

import t5.b_2;

@c_2
public class MyAppGlideModule extends a_2 {

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public void a(@o0_2 Context context, @o0_2 d_2 builder) {
        builder.h(buildRequestOptions());
    }

    @Override
    public void b(@o0_2 Context context, @o0_2 com.bumptech.glide.c_2 glide, Registry registry) {
        // Lets StorageReference models be loaded as input streams
        registry.a(StorageReference.class, InputStream.class, new y7.a_2.a_3());
    }

    /**
     * Requests built from these options prefer ARGB_8888 bitmaps, which use four bytes per pixel.
     */
    public final i_2 buildRequestOptions() {
        return new i_2().D(b_2.PREFER_ARGB_8888);
    }
}
