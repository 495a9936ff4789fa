/*
 * Opens the home tab and taps titles in its upcoming list, checking the dialog each tap raises
 * through its visible texts and its close button. The first test taps two rows in turn, and the
 * second checks what happens to a closed dialog across a recreation. Each test starts its own
 * server and launches the main activity.
 */
package com.jaltaria.browse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's upcoming strip: a tapped title opens with its release date and overview. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingTest {

    @Test
    public void aTappedUpcomingTitleOpensWithItsOverview() {
        Host.server();
        Activity main = Host.launch();
        HomeFragment home = Steps.tab(main);
        Steps.row(home.binding.upcomingList, 0).performClick();
        // The dialog's contents are read from its window's decor view, and the wait lasts until
        // the title, the release date and the overview are all present.
        Host.waitFor(() -> Host.visibleTexts(Steps.dialog().getWindow().getDecorView())
                .containsAll(List.of("Northbound Static", "2030-11-02", "A night train, a radio and a stranger who knows the schedule.")));
        Dialog first = Steps.dialog();
        first.findViewById(R.id.bt_close).performClick();
        assertFalse(first.isShowing());

        Steps.row(home.binding.upcomingList, 1).performClick();
        // The test waits for Steps.dialog() to return a different instance from the closed one, so
        // that it reads the second title's dialog and not the first.
        Host.waitFor(() -> Steps.dialog() != first);
        assertTrue(Host.visibleTexts(Steps.dialog().getWindow().getDecorView())
                .containsAll(List.of("The Tidewater Accord", "Two river towns sign a treaty neither can keep.")));
    }

    @Test
    public void anUpcomingTitleClosedDoesNotOpenAgainWhenTheScreenTurns() {
        Host.server();
        Activity main = Host.launch();
        HomeFragment home = Steps.tab(main);
        Steps.row(home.binding.upcomingList, 0).performClick();
        Host.waitFor(() -> Steps.dialog() != null && Steps.dialog().isShowing());
        Dialog first = Steps.dialog();
        first.findViewById(R.id.bt_close).performClick();
        // The activity is recreated and the main looper is idled. The latest dialog must then
        // still be the closed first one, which shows that no new upcoming dialog was raised by the
        // recreation.
        main.recreate();
        Host.idle();
        assertTrue(Steps.dialog() == first);
    }
}
