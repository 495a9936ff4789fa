package com.jaltaria.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.jaltaria.Steps;
import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The play gate of a series' episodes (G1 J4): a premium episode and a user who is not premium. */
@RunWith(RobolectricTestRunner.class)
public class PremiumGateTest {

    @Test
    public void aPremiumEpisodeSaysPremiumOnlyEvenWhenAdsUnlockFreeOnes() {
        Host.server();
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.details(Steps.signUp(Host.launch()), "Kettle & Crown");
        View row = Steps.row(serie.binding.episodeList, 1);
        assertEquals("S1E2 : Second Pour", Steps.text(row, R.id.episode_title));
        row.findViewById(R.id.episode_play).performClick();
        assertPremiumOnly(serie);

        Steps.setting("watch_ads_option", 1);
        row.findViewById(R.id.episode_play).performClick();
        assertPremiumOnly(serie);
    }

    private static void assertPremiumOnly(Activity serie) {
        AlertDialog notice = (AlertDialog) Steps.dialog();
        assertEquals(serie.getString(R.string.premium_required_message), ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(serie).getNextStartedActivity());
        notice.dismiss();
    }
}
