/*
 * Checks that on a device reporting low RAM, the app's Glide setup asks for RGB_565 decoding. The
 * test tears Glide down, marks the device as low-RAM through the ActivityManager shadow, launches
 * the app, and reads the decode format from the default drawable request options. The After method
 * tears Glide down again so later tests do not reuse this setup.
 */
package com.jaltaria.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Activity;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.jaltaria.start.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The posters of the home screen load through the app's Glide module (EasyPlexAppGlideModule). */
@RunWith(RobolectricTestRunner.class)
public class ImageOptionsTest {

    @Test
    public void onALowMemoryDeviceThePostersDecodeWithTwoBytesAPixel() {
        Glide.tearDown(); // Glide starts again with this test's device
        Context app = ApplicationProvider.getApplicationContext();
        // The flag must be set before launch, because Glide is expected to read it while building
        // its setup.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setIsLowRamDevice(true);
        Host.server();
        Activity main = Host.launch();
        assertEquals(DecodeFormat.PREFER_RGB_565, Glide.with(main).asDrawable().getOptions().get(Downsampler.DECODE_FORMAT));
    }

    @After
    public void forgetThisDevice() {
        Glide.tearDown();
    }
}
