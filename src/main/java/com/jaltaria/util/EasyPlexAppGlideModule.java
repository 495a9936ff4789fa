package com.jaltaria.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.GlideBuilder;

import com.bumptech.glide.load.resource.gif.GifOptions;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

/**
 * An AppGlideModule implementation
 */
@GlideModule
public class EasyPlexAppGlideModule extends AppGlideModule {

    /**
     * Sets the app-wide Glide defaults. The default request options and the memory cache are replaced outright each time
     * this runs.
     */
    @SuppressLint("CheckResult")
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {

        final RequestOptions requestOptions = new RequestOptions();
        DecodeFormat decodeFormat;
        // Lower-quality bitmaps on low-RAM devices
        if (((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice()) {
            // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, so a 1000x1000 bitmap takes
            // about 2 MB instead of 4 MB.
            decodeFormat = DecodeFormat.PREFER_RGB_565;
        } else {
            decodeFormat = DecodeFormat.PREFER_ARGB_8888;
        }
        Preconditions.checkNotNull(decodeFormat);
        // The same format is applied under both Downsampler.DECODE_FORMAT and GifOptions.DECODE_FORMAT, so both follow the low-RAM
        // choice.
        requestOptions.set(Downsampler.DECODE_FORMAT, decodeFormat).set(GifOptions.DECODE_FORMAT, decodeFormat);
        requestOptions.set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE);
        builder.setDefaultRequestOptions(requestOptions);

        MemorySizeCalculator.Builder calculatorBuilder = new MemorySizeCalculator.Builder(context);
        calculatorBuilder.setMemoryCacheScreens(5f);
        MemorySizeCalculator calculator = calculatorBuilder.build();
        builder.setMemoryCache(new com.bumptech.glide.load.engine.cache.LruResourceCache(calculator.getMemoryCacheSize()));

    }
}
