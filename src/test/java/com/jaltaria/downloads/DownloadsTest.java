package com.jaltaria.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The download engine: the downloads tab lists what it holds; downloads start from the details
 * screens' download buttons, which the licence gate closes once they have bound.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    @Test
    public void downloadsTabShowsTheEnginesListAndTheDownloadButtonsSitBehindTheDetailsGate() {
        Host.server();
        Activity main = Host.launch();
        Steps.tab(main, R.id.navigation_downloads);
        Host.waitFor(() -> Host.visibleTexts(main).contains(main.getString(R.string.no_downloads)));

        Steps.tab(main, R.id.navigation_home);
        Host.waitFor(() -> Host.visibleTexts(main).contains("Signal Drift"));
        Steps.tap(main, "Signal Drift");
        Activity details = Host.start(shadowOf(main).getNextStartedActivity());
        Host.waitFor(() -> Host.visibleTexts(details).contains("S1E1 : Mayday"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.download_button).getVisibility());
        assertTrue(details.isFinishing());
    }
}
