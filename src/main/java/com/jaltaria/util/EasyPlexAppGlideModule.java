package com.jaltaria.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;

import as.h0_2;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import d8.h_2;

import f8.a_2;

import h8.g_2;

import q7.b_2;

import u7.i_2;

import z7.m_2;

/**
 * An AppGlideModule implementation
 */
public class EasyPlexAppGlideModule extends a_2 {

    /**
     * Sets the app-wide Glide defaults. builder.m and builder.f are replaced outright each time
     * this runs.
     */
    @SuppressLint("CheckResult")
    @Override
    public final void a(Context context, d_2 builder) {

        final g_2 gRequestOptions = new g_2();
        b_2 decodeFormat;
        // Lower-quality bitmaps on low-RAM devices
        if (((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice()) {
            // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, so a 1000x1000 bitmap takes
            // about 2 MB instead of 4 MB.
            decodeFormat = b_2.PREFER_RGB_565;
        } else {
            decodeFormat = b_2.PREFER_ARGB_8888;
        }
        h0_2.k(decodeFormat);
        // The same format is applied under both m_2.f and h_2.a, so both follow the low-RAM
        // choice.
        gRequestOptions.A(m_2.f, decodeFormat).A(h_2.a, decodeFormat);
        gRequestOptions.A(m_2.i, Boolean.FALSE);
        e_2 requestOptions = new e_2(gRequestOptions);
        builder.m = requestOptions;

        i_2.a_2 builder2 = new i_2.a_2(context);
        builder2.d = (float) 5;
        i_2 calculator = new i_2(builder2);
        builder.f = new u7.g_2(calculator.b);

    }
}
