/*
 * Asserts that premium content stops at the premium-required notice for a user who is not premium.
 * The paths covered are an episode row, the episode's own screen, the home screen's live-channel
 * list and a channel's screen. The shared check reads the newest dialog, requires that no activity
 * was started, and dismisses the notice so the next check finds a fresh one.
 */
package com.jaltaria.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.Steps;
import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The play gate of a series' episodes: a premium episode and a user who is not premium. */
@RunWith(RobolectricTestRunner.class)
public class PremiumGateTest {

    @Test
    public void aPremiumEpisodeSaysPremiumOnlyEvenWhenAdsUnlockFreeOnes() {
        Host.server();
        // The user signs up but is not premium; row 1 is the season's second episode, the premium
        // one.
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.details(Steps.signUp(Host.launch()), "Kettle & Crown");
        View row = Steps.row(serie.binding.episodeList, 1);
        assertEquals("S1E2 : Second Pour", Steps.text(row, R.id.episode_title));
        row.findViewById(R.id.episode_play).performClick();
        assertPremiumOnly(serie);

        // Turning the ads option on leaves the premium episode gated exactly as before.
        Steps.setting("watch_ads_option", 1);
        row.findViewById(R.id.episode_play).performClick();
        assertPremiumOnly(serie);
        row.performClick(); // the episode's own screen
        // Opens the episode screen started by the row click.
        Activity episode = Host.follow(serie);
        episode.findViewById(R.id.play_button).performClick();
        assertPremiumOnly(episode);
    }

    /**
     * Taking the next started activity also consumes it, so each call sees only what was started
     * since the previous one.
     */
    private static void assertPremiumOnly(Activity serie) {
        AlertDialog notice = (AlertDialog) Steps.dialog();
        assertTrue(notice.isShowing());
        assertEquals(serie.getString(R.string.premium_required_message), ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(serie).getNextStartedActivity());
        notice.dismiss();
    }

    /** A premium live channel (Field Pass Sports) says premium only to a free user, in the home screen's list and on its screen. */
    @Test
    public void aPremiumChannelSaysPremiumOnlyInTheHomeListAndOnItsScreen() {
        HomeFragment home = Steps.home();
        home.binding.liveChannelsButton.performClick();
        Dialog channels = Steps.dialog();
        // Row 3 of the channel list is the premium channel.
        View row = Steps.row(channels.findViewById(R.id.rv_movies_genres), 3);
        assertEquals("Field Pass Sports", Steps.text(row, R.id.title));
        row.findViewById(R.id.play_button).performClick();
        // The notice opens over the channel list, so the wait ends once the newest dialog is no
        // longer that list.
        Host.waitFor(() -> Steps.dialog() != channels);
        assertPremiumOnly(home.requireActivity());
        channels.dismiss();

        Activity channel = Steps.details(home.requireActivity(), "Field Pass Sports");
        channel.findViewById(R.id.play_button).performClick();
        assertPremiumOnly(channel);
    }
}
