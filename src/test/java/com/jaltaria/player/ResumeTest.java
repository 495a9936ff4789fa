package com.jaltaria.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** An episode left in the player goes on where it stopped when it is played again, and may start over. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

    @Test
    public void aLeftEpisodeResumesWhereItStoppedAndStartsOverOnRequest() {
        Host.server();
        Activity main = Host.launch();
        HomeFragment home = Steps.tab(main);
        Steps.row(home.binding.episodesList, 0).findViewById(R.id.play_button).performClick();
        // the user skips 10 s ahead and leaves the player
        ActivityController<EasyPlexMainPlayer> first = Robolectric.buildActivity(EasyPlexMainPlayer.class, Steps.next(main)).setup();
        first.get().binding.forwardButton.performClick();
        first.pause().stop().destroy();

        EasyPlexMainPlayer again = Steps.playLatest(main, 0);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) Steps.dialog();
        assertTrue(again.exoPlayer.getCurrentPosition() >= 10000);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(0, again.exoPlayer.getCurrentPosition());
        assertFalse(dialog.isShowing());

        // another title starts from its beginning, with no offer to start over
        Steps.playLatest(main, 2);
        assertEquals(dialog, Steps.dialog());
    }
}
