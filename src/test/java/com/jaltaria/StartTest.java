/*
 * Runs the launch sequence against the content server. With the server up, the launcher saves the
 * server's settings and reaches a BaseActivity headed "Jaltaria". With the server stopped, it
 * stays on the splash screen and shows the connection error.
 */
package com.jaltaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import com.jaltaria.start.Host;
import com.jaltaria.ui.base.BaseActivity;
import com.jaltaria.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStoresTheServersSettingsAndOpensTheMainScreen() {
        Host.server();
        Activity screen = Host.launch();
        assertTrue(screen instanceof BaseActivity);
        EasyPlexApp app = ApplicationProvider.getApplicationContext();
        assertEquals("demo-api-key", app.appSettings.getSettings().apiKey);
        // visibleTexts lists texts from the top of the window down, so index 0 is the topmost
        // text.
        assertEquals("Jaltaria", Host.visibleTexts(screen).get(0));
    }

    @Test
    public void launcherStaysAndSaysSoWhenTheServerCannotBeReached() {
        // Starting the server and stopping it at once leaves nothing answering on the port, so the
        // launcher's request fails.
        Host.server().stop();
        Activity screen = Host.launch();
        assertTrue(screen instanceof SplashActivity);
        assertTrue(Host.visibleTexts(screen).contains(screen.getString(R.string.connexion_error)));
    }
}
