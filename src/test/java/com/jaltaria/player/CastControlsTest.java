/*
 * Connects a Cast session through Steps.cast, plays home-screen episodes with the popup's "Play
 * now", and checks the expanded controls screen that starts. The controls are found by their
 * content description, and the session's RemoteMediaClient reports whether pause or play took
 * effect. The session is ended after each test so no connection carries over.
 */
package com.jaltaria.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.ui.callbacks.HomeFragment;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With a Cast device connected, an episode played now shows in the expanded controls, which pause and play it. */
@RunWith(RobolectricTestRunner.class)
public class CastControlsTest {

    @After
    public void disconnect() {
        // Passing true also stops the remote playback as the shared session ends, before the next
        // test.
        CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
    }

    @Test
    public void theExpandedControlsShowTheCastEpisodeAndPauseAndPlayIt() {
        Host.server();
        Activity main = Host.launch();
        CastSession session = Steps.cast(main);

        Activity controls = playNow(main, 0);
        assertEquals(List.of("S01E2 : Static"), Host.visibleTexts(controls));
        button(controls, "Pause").performClick();
        assertFalse(session.getRemoteMediaClient().isPlaying());
        button(controls, "Play").performClick();
        assertTrue(session.getRemoteMediaClient().isPlaying());

        // A second Play now on row 2 starts a new controls screen showing that episode's title.
        assertEquals(List.of("S01E2 : Crease"), Host.visibleTexts(playNow(main, 2)));
    }

    private static Activity playNow(Activity main, int episode) {
        HomeFragment home = Steps.tab(main);
        // Play opens a popup from which "Play now" is picked; the Intent it starts is then run as
        // an activity.
        Steps.row(home.binding.episodesList, episode).findViewById(R.id.play_button).performClick();
        Steps.popupItem("Play now");
        return Host.start(Steps.next(main));
    }

    private static View button(Activity screen, String description) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window by content description, not visible text; get(0) throws if no
        // view matches.
        screen.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }
}
