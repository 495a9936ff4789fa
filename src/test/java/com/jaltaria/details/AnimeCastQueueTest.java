package com.jaltaria.details;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.player.cast.ExpandedControlsActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** With a Cast device connected, an anime episode's server goes to the Cast queue menu (CallbackDispatcher kind 0). */
@RunWith(RobolectricTestRunner.class)
public class AnimeCastQueueTest {

    @After
    public void disconnect() {
        CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
    }

    @Test
    public void anEpisodePlaysNowOnTheDeviceThenIsAddedToItsQueue() {
        Host.server();
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.details(Host.launch(), "Moss and Machine");
        CastSession session = new CastSession();
        CastContext.getSharedInstance(anime).getSessionManager().startSession(session);
        String link = "http://127.0.0.1:8937/videos/moss-and-machine-s1e1-720.mp4";

        castEpisode(anime, R.string.action_play_now);
        assertEquals(ExpandedControlsActivity.class.getName(), Steps.next(anime).getComponent().getClassName());
        castEpisode(anime, R.string.action_add_to_queue);
        assertEquals(anime.getString(R.string.queue_item_added_to_queue), ShadowToast.getTextOfLatestToast());
        List<MediaQueueItem> queue = session.getRemoteMediaClient().getMediaStatus().getQueueItems();
        assertEquals(link, queue.get(queue.size() - 1).getMedia().getContentId());
        assertEquals(link, queue.get(queue.size() - 2).getMedia().getContentId());
    }

    private static void castEpisode(Activity anime, int action) {
        Steps.row(((AnimeDetailsActivity) anime).binding.recyclerViewEpisodes, 0).findViewById(R.id.episode_play).performClick();
        Steps.pick(1);
        Steps.popupItem(anime.getString(action));
    }
}
