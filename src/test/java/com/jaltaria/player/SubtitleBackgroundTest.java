/*
 * Checks, through the app's own screens, that the subtitle background chosen in the settings
 * reaches the player: first with no setting touched, then after a pick on the settings screen,
 * each time read from the subtitle style of a newly opened player.
 */
package com.jaltaria.player;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;

import com.google.android.material.navigation.NavigationView;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The subtitle background picked in the settings is the background of the player's subtitles. */
@RunWith(RobolectricTestRunner.class)
public class SubtitleBackgroundTest {

    @Test
    public void thePlayerShowsSubtitlesOnThePickedBackground() {
        Host.server();
        Activity main = Host.launch();
        assertEquals(Color.TRANSPARENT, Steps.playLatest(main, 0).subtitleStyle.backgroundColor);

        Steps.openDrawer(main);
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        Activity settings = Host.follow(main);
        settings.findViewById(R.id.subtitle_color_button).performClick();
        Steps.pick(4);
        // Another title is played, so a new player is built after the setting changed; picking the
        // fifth entry is expected to give yellow.
        assertEquals(Color.YELLOW, Steps.playLatest(main, 2).subtitleStyle.backgroundColor);
    }
}
