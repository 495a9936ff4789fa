/*
 * Checks that the library screen's tab strip is rebuilt from the stored server settings when the
 * library tab is entered. Each test starts the content server, launches the app, switches
 * bottom-navigation tabs through Steps and reads the tab titles back from the TabLayout in order,
 * so each expected list fixes both which tabs exist and their order.
 */
package com.jaltaria.library;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import app.model.SettingsResponse;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaltaria.EasyPlexApp;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The library tab: one tab of saved titles for movies and series, then animes and live channels as
 * the server's settings turn them on.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTabsTest {

    @Test
    public void tabsFollowTheServersAnimeAndStreamingSettings() {
        Host.server();
        Activity main = Host.launch();
        Steps.tab(main, R.id.navigation_library);
        assertEquals(Arrays.asList("Movies", "Series", "Animes", "Streaming"), titles(main));

        EasyPlexApp app = ApplicationProvider.getApplicationContext();
        Gson gson = new Gson();
        // Round-trips the settings through a Gson tree so one field can change without touching
        // the rest of SettingsResponse; every other value stays as saved.
        JsonObject settings = gson.toJsonTree(app.appSettings.getSettings()).getAsJsonObject();
        settings.addProperty("animes", 0);
        app.appSettings.saveSettings(gson.fromJson(settings, SettingsResponse.class));
        // Leaving for home and coming back makes the library build its tabs again from the changed
        // settings.
        Steps.tab(main, R.id.navigation_home);
        Steps.tab(main, R.id.navigation_library);
        assertEquals(Arrays.asList("Movies", "Series", "Streaming"), titles(main));
    }

    private static List<String> titles(Activity main) {
        TabLayout tabs = main.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into "null" instead of throwing.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** With live channels off in the server's settings, the library has no Streaming tab. */
    @Test
    public void withLiveChannelsOffThereIsNoStreamingTab() {
        Host.server();
        Activity main = Host.launch();
        // The setting changes before the library is first opened, so no round trip through another
        // tab is needed.
        Steps.setting("streaming", 0);
        Steps.tab(main, R.id.navigation_library);
        assertEquals(Arrays.asList("Movies", "Series", "Animes"), titles(main));
    }
}
