package com.jaltaria.player;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.HomeFragment;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.player.cast.ExpandedControlsActivity;
import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * With a Cast device connected, a server of an anime episode (CallbackDispatcher kind 0) or of a live channel of the
 * home screen's episode dialog (the other kind) goes to the Cast queue menu, as the episode screen's play does.
 */
@RunWith(RobolectricTestRunner.class)
public class CastQueueTest {

    @After
    public void disconnect() {
        CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
    }

    @Test
    public void anEpisodePlaysNowOnTheDeviceThenIsAddedToItsQueue() {
        Host.server();
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.details(Host.launch(), "Moss and Machine");
        CastSession session = Steps.cast(anime);
        String link = "http://127.0.0.1:8937/videos/moss-and-machine-s1e1-720.mp4";

        castEpisode(anime, R.string.action_play_now);
        assertEquals(ExpandedControlsActivity.class.getName(), Steps.next(anime).getComponent().getClassName());
        int playing = session.getRemoteMediaClient().getCurrentItem().getItemId();
        castEpisode(anime, R.string.action_add_to_queue);
        assertEquals(anime.getString(R.string.queue_item_added_to_queue), ShadowToast.getTextOfLatestToast());
        List<MediaQueueItem> queue = session.getRemoteMediaClient().getMediaStatus().getQueueItems();
        assertEquals(link, queue.get(queue.size() - 1).getMedia().getContentId());
        assertEquals(link, queue.get(queue.size() - 2).getMedia().getContentId());
        // the episode playing plays on, and the one added waits after it
        assertEquals(playing, session.getRemoteMediaClient().getCurrentItem().getItemId());
        assertEquals(playing, queue.get(queue.size() - 2).getItemId());
    }

    /** Play next puts an episode right after the one playing on the device, before those queued earlier. */
    @Test
    public void playNextPutsTheEpisodeRightAfterTheOnePlaying() {
        Host.server();
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.details(Host.launch(), "Moss and Machine");
        CastSession session = Steps.cast(anime);
        castEpisode(anime, R.string.action_play_now);
        int playing = session.getRemoteMediaClient().getCurrentItem().getItemId();
        castEpisode(anime, R.string.action_add_to_queue);

        Steps.row(anime.binding.recyclerViewEpisodes, 1).findViewById(R.id.episode_play).performClick();
        Steps.pick(0);
        Steps.popupItem(anime.getString(R.string.action_play_next));
        assertEquals(anime.getString(R.string.queue_item_added_to_play_next), ShadowToast.getTextOfLatestToast());
        List<MediaQueueItem> queue = session.getRemoteMediaClient().getMediaStatus().getQueueItems();
        int at = queue.indexOf(session.getRemoteMediaClient().getCurrentItem());
        assertEquals(playing, queue.get(at).getItemId());
        assertEquals("http://127.0.0.1:8937/videos/moss-and-machine-s1e2.mp4", queue.get(at + 1).getMedia().getContentId());
        assertEquals("http://127.0.0.1:8937/videos/moss-and-machine-s1e1-720.mp4", queue.get(at + 2).getMedia().getContentId());
    }

    @Test
    public void aLiveChannelOfTheEpisodeDialogPlaysNowOnTheDevice() {
        HomeFragment home = Steps.home();
        CastSession session = Steps.cast(home.requireActivity());
        home.binding.liveChannelsButton.performClick();
        Dialog channels = Steps.dialog();
        Steps.row((RecyclerView) channels.findViewById(R.id.rv_movies_genres), 4).findViewById(R.id.play_button).performClick();
        Host.waitFor(() -> Steps.dialog() != channels);
        Steps.pick(0);
        Steps.popupItem(home.getString(R.string.action_play_now));
        assertEquals(ExpandedControlsActivity.class.getName(), Steps.next(home.requireActivity()).getComponent().getClassName());
        assertEquals("http://127.0.0.1:8937/videos/harbor-24-news.mp4", session.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());
    }

    @Test
    public void theEpisodeScreenPlaysItsEpisodeNowOnTheDevice() {
        Host.server();
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.details(Host.launch(), "Harbor Lights");
        CastSession session = Steps.cast(serie);
        Steps.row(serie.binding.episodeList, 1).performClick();
        EpisodeDetailsActivity episode = (EpisodeDetailsActivity) Host.follow(serie);
        episode.binding.playButton.performClick();
        Steps.popupItem(episode.getString(R.string.action_play_now));
        assertEquals(ExpandedControlsActivity.class.getName(), Steps.next(episode).getComponent().getClassName());
        MediaInfo media = session.getRemoteMediaClient().getCurrentItem().getMedia();
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e2.mp4", media.getContentId());
        assertEquals("S01E2 : The Crossing", media.getMetadata().getString(MediaMetadata.KEY_TITLE));
    }

    private static void castEpisode(Activity anime, int action) {
        Steps.row(((AnimeDetailsActivity) anime).binding.recyclerViewEpisodes, 0).findViewById(R.id.episode_play).performClick();
        Steps.pick(1);
        Steps.popupItem(anime.getString(action));
    }

    /** Play now, with an episode playing on the device, plays the one picked at once. */
    @Test
    public void playNowWithAnEpisodePlayingPlaysThePickedOne() {
        Host.server();
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.details(Host.launch(), "Moss and Machine");
        CastSession session = Steps.cast(anime);
        castEpisode(anime, R.string.action_play_now);
        Steps.next(anime);

        Steps.row(anime.binding.recyclerViewEpisodes, 1).findViewById(R.id.episode_play).performClick();
        Steps.pick(0);
        Steps.popupItem(anime.getString(R.string.action_play_now));
        assertEquals(ExpandedControlsActivity.class.getName(), Steps.next(anime).getComponent().getClassName());
        assertEquals("http://127.0.0.1:8937/videos/moss-and-machine-s1e2.mp4",
                session.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());
    }

    /** A live channel of the episode dialog added to the queue waits after the one playing on the device. */
    @Test
    public void aLiveChannelOfTheEpisodeDialogIsAddedToTheQueue() {
        HomeFragment home = Steps.home();
        CastSession session = Steps.cast(home.requireActivity());
        castChannel(home, 4, R.string.action_play_now);
        Steps.next(home.requireActivity());
        int playing = session.getRemoteMediaClient().getCurrentItem().getItemId();
        castChannel(home, 7, R.string.action_add_to_queue);
        assertEquals(home.getString(R.string.queue_item_added_to_queue), ShadowToast.getTextOfLatestToast());
        List<MediaQueueItem> queue = session.getRemoteMediaClient().getMediaStatus().getQueueItems();
        assertEquals("http://127.0.0.1:8937/videos/low-tide-radio.mp4", queue.get(queue.size() - 1).getMedia().getContentId());
        assertEquals(playing, session.getRemoteMediaClient().getCurrentItem().getItemId());
    }

    /** The home screen's episode dialog plays a series' or an anime's episode, or a hosted channel's quality, now on the device. */
    @Test
    public void theHomeEpisodeDialogPlaysAnEpisodeOrAHostedQualityNowOnTheDevice() {
        HomeFragment home = Steps.home();
        CastSession session = Steps.cast(home.requireActivity());
        playNow(home, home.binding.seriesEpisodesButton, 0, 1);
        assertEquals("http://127.0.0.1:8937/videos/signal-drift-s1e1-720.mp4", session.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());
        playNow(home, home.binding.animeEpisodesButton, 0, 1);
        assertEquals("http://127.0.0.1:8937/videos/nine-paper-foxes-s1e1-720.mp4", session.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());
        home.binding.liveChannelsButton.performClick();
        Dialog channels = Steps.dialog();
        Steps.row((RecyclerView) channels.findViewById(R.id.rv_movies_genres), 9).findViewById(R.id.play_button).performClick();
        Host.waitFor(() -> Steps.dialog() != channels);
        Steps.pick(1);
        Steps.dialog("480p");
        Steps.pick(1);
        Steps.popupItem(home.getString(R.string.action_play_now));
        assertEquals("http://127.0.0.1:8937/videos/pitchside-live-480.mp4", session.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());
    }

    /** Picks server of the row of the episode dialog the button opens, and Play now. */
    private static void playNow(HomeFragment home, View button, int row, int server) {
        button.performClick();
        Dialog episodes = Steps.dialog();
        Steps.row((RecyclerView) episodes.findViewById(R.id.rv_movies_genres), row).findViewById(R.id.play_button).performClick();
        Host.waitFor(() -> Steps.dialog() != episodes);
        Steps.pick(server);
        Steps.popupItem(home.getString(R.string.action_play_now));
        episodes.dismiss();
    }

    /** Plays the channel at row of the home screen's channel list through its first server, and picks action. */
    private static void castChannel(HomeFragment home, int row, int action) {
        home.binding.liveChannelsButton.performClick();
        Dialog channels = Steps.dialog();
        Steps.row((RecyclerView) channels.findViewById(R.id.rv_movies_genres), row).findViewById(R.id.play_button).performClick();
        Host.waitFor(() -> Steps.dialog() != channels);
        Steps.pick(0);
        Steps.popupItem(home.getString(action));
        channels.dismiss();
    }

    /** On the series screen (MoviePanel rows), with an episode playing, one added to the queue waits after it, and Play now plays the picked one. */
    @Test
    public void theSeriesScreenAddsAnEpisodeToTheQueueAndPlaysAnotherNow() {
        Host.server();
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.details(Host.launch(), "Harbor Lights");
        CastSession session = Steps.cast(serie);
        castRow(serie, 0, R.string.action_play_now);
        Steps.next(serie);
        int playing = session.getRemoteMediaClient().getCurrentItem().getItemId();

        castRow(serie, 1, R.string.action_add_to_queue);
        assertEquals(serie.getString(R.string.queue_item_added_to_queue), ShadowToast.getTextOfLatestToast());
        List<MediaQueueItem> queue = session.getRemoteMediaClient().getMediaStatus().getQueueItems();
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e2.mp4", queue.get(queue.size() - 1).getMedia().getContentId());
        assertEquals(playing, session.getRemoteMediaClient().getCurrentItem().getItemId());

        castRow(serie, 2, R.string.action_play_now);
        assertEquals(ExpandedControlsActivity.class.getName(), Steps.next(serie).getComponent().getClassName());
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e3.mp4",
                session.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());
    }

    /** The device came back after a disconnect: the queue the app still holds is loaded again, the picked episode after it, playing. */
    @Test
    public void aQueueLeftByADisconnectIsLoadedAgainWithThePickedEpisodePlaying() {
        Host.server();
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.details(Host.launch(), "Harbor Lights");
        Steps.cast(serie);
        castRow(serie, 0, R.string.action_play_now);
        Steps.next(serie);
        castRow(serie, 1, R.string.action_add_to_queue);
        CastSession again = reconnect();
        castRow(serie, 2, R.string.action_play_now);
        assertEquals(ExpandedControlsActivity.class.getName(), Steps.next(serie).getComponent().getClassName());
        List<MediaQueueItem> queue = again.getRemoteMediaClient().getMediaStatus().getQueueItems();
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e1.mp4", queue.get(0).getMedia().getContentId());
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e3.mp4", queue.get(queue.size() - 1).getMedia().getContentId());
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e3.mp4",
                again.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());
    }

    /** The episode screen's Add to queue, with an episode playing on the device, puts its episode after it; its Play now plays its own. */
    @Test
    public void theEpisodeScreenAddsItsEpisodeToTheQueueAndPlaysAnotherNow() {
        Host.server();
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.details(Host.launch(), "Harbor Lights");
        CastSession session = Steps.cast(serie);
        castRow(serie, 0, R.string.action_play_now);
        Steps.next(serie);
        int playing = session.getRemoteMediaClient().getCurrentItem().getItemId();

        Steps.row(serie.binding.episodeList, 1).performClick();
        EpisodeDetailsActivity second = (EpisodeDetailsActivity) Host.follow(serie);
        second.binding.playButton.performClick();
        Steps.popupItem(second.getString(R.string.action_add_to_queue));
        assertEquals(second.getString(R.string.queue_item_added_to_queue), ShadowToast.getTextOfLatestToast());
        List<MediaQueueItem> queue = session.getRemoteMediaClient().getMediaStatus().getQueueItems();
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e2.mp4", queue.get(queue.size() - 1).getMedia().getContentId());
        assertEquals(playing, session.getRemoteMediaClient().getCurrentItem().getItemId());

        Steps.row(serie.binding.episodeList, 2).performClick();
        EpisodeDetailsActivity third = (EpisodeDetailsActivity) Host.follow(serie);
        third.binding.playButton.performClick();
        Steps.popupItem(third.getString(R.string.action_play_now));
        assertEquals(ExpandedControlsActivity.class.getName(), Steps.next(third).getComponent().getClassName());
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e3.mp4",
                session.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());
    }

    /** An episode of the home screen's latest row added to the queue waits after the one playing on the device. */
    @Test
    public void aLatestEpisodeOfTheHomeScreenIsAddedToTheQueue() {
        HomeFragment home = Steps.home();
        CastSession session = Steps.cast(home.requireActivity());
        Steps.row(home.binding.episodesList, 0).findViewById(R.id.play_button).performClick();
        Steps.popupItem(home.getString(R.string.action_play_now));
        Steps.next(home.requireActivity());
        int playing = session.getRemoteMediaClient().getCurrentItem().getItemId();

        Steps.row(home.binding.episodesList, 2).findViewById(R.id.play_button).performClick();
        Steps.popupItem(home.getString(R.string.action_add_to_queue));
        assertEquals(home.getString(R.string.queue_item_added_to_queue), ShadowToast.getTextOfLatestToast());
        List<MediaQueueItem> queue = session.getRemoteMediaClient().getMediaStatus().getQueueItems();
        assertEquals("S01E2 : Crease", queue.get(queue.size() - 1).getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals(playing, session.getRemoteMediaClient().getCurrentItem().getItemId());
    }

    /** An anime's Play next with the episode playing last puts the picked one after it; after a disconnect, Play now loads the queue left again with the picked one playing. */
    @Test
    public void anAnimesPlayNextAfterTheLastEpisodeAndPlayNowAfterADisconnect() {
        Host.server();
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.details(Host.launch(), "Moss and Machine");
        Steps.cast(anime);
        castEpisode(anime, R.string.action_play_now);
        Steps.next(anime);
        castAnime(anime, 1, R.string.action_play_next);
        assertEquals(anime.getString(R.string.queue_item_added_to_play_next), ShadowToast.getTextOfLatestToast());

        CastSession again = reconnect();
        castAnime(anime, 2, R.string.action_play_now);
        assertEquals(ExpandedControlsActivity.class.getName(), Steps.next(anime).getComponent().getClassName());
        assertEquals(List.of("http://127.0.0.1:8937/videos/moss-and-machine-s1e1-720.mp4", "http://127.0.0.1:8937/videos/moss-and-machine-s1e2.mp4",
                "http://127.0.0.1:8937/videos/moss-and-machine-s1e3.mp4"), contents(again));
        assertEquals("http://127.0.0.1:8937/videos/moss-and-machine-s1e3.mp4", again.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());
    }

    /** The home screen's episode dialog: Play next after the channel playing (last, then not), Play now, and Add to queue after a disconnect, which loads the queue left again. */
    @Test
    public void theEpisodeDialogsPlayNextPlayNowAndAQueueLeftByADisconnect() {
        HomeFragment home = Steps.home();
        CastSession session = Steps.cast(home.requireActivity());
        String news = "http://127.0.0.1:8937/videos/harbor-24-news.mp4";
        String radio = "http://127.0.0.1:8937/videos/low-tide-radio.mp4";
        castChannel(home, 4, R.string.action_play_now);
        Steps.next(home.requireActivity());
        castChannel(home, 7, R.string.action_play_next);
        assertEquals(home.getString(R.string.queue_item_added_to_play_next), ShadowToast.getTextOfLatestToast());
        castChannel(home, 4, R.string.action_play_next);
        assertEquals(List.of(news, news, radio), contents(session));
        castChannel(home, 7, R.string.action_play_now);
        assertEquals(ExpandedControlsActivity.class.getName(), Steps.next(home.requireActivity()).getComponent().getClassName());
        assertEquals(radio, session.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());

        CastSession again = reconnect();
        castChannel(home, 4, R.string.action_add_to_queue);
        List<String> queue = contents(again);
        assertEquals(List.of(radio, news, news, radio, news), queue);
        assertEquals(news, again.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());
    }

    /** The series screen: the episode screen's Play next after the episode playing (last, then not) and a row's Play next; after a disconnect, the episode screen's Play now loads the queue left again. */
    @Test
    public void theEpisodeScreensPlayNextAndPlayNowAfterADisconnect() {
        Host.server();
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.details(Host.launch(), "Harbor Lights");
        CastSession session = Steps.cast(serie);
        castRow(serie, 0, R.string.action_play_now);
        Steps.next(serie);
        EpisodeDetailsActivity second = castFromEpisodeScreen(serie, 1, R.string.action_play_next);
        assertEquals(second.getString(R.string.queue_item_added_to_play_next), ShadowToast.getTextOfLatestToast());
        castRow(serie, 2, R.string.action_play_next);
        castFromEpisodeScreen(serie, 2, R.string.action_play_next);
        String link = "http://127.0.0.1:8937/videos/harbor-lights-s1e";
        assertEquals(List.of(link + "1.mp4", link + "3.mp4", link + "3.mp4", link + "2.mp4"), contents(session));

        CastSession again = reconnect();
        EpisodeDetailsActivity third = castFromEpisodeScreen(serie, 1, R.string.action_play_now);
        assertEquals(ExpandedControlsActivity.class.getName(), Steps.next(third).getComponent().getClassName());
        assertEquals(List.of(link + "1.mp4", link + "3.mp4", link + "3.mp4", link + "2.mp4", link + "2.mp4"), contents(again));
        assertEquals(link + "2.mp4", again.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());
    }

    /** The home screen's latest row: Play next after the episode playing (last, then not); after a disconnect, Add to queue loads the queue left again. */
    @Test
    public void aLatestEpisodesPlayNextAndAddToQueueAfterADisconnect() {
        HomeFragment home = Steps.home();
        CastSession session = Steps.cast(home.requireActivity());
        castLatest(home, 0, R.string.action_play_now);
        Steps.next(home.requireActivity());
        castLatest(home, 2, R.string.action_play_next);
        assertEquals(home.getString(R.string.queue_item_added_to_play_next), ShadowToast.getTextOfLatestToast());
        castLatest(home, 1, R.string.action_play_next);
        List<String> titles = new ArrayList<>();
        for (MediaQueueItem item : session.getRemoteMediaClient().getMediaStatus().getQueueItems()) {
            titles.add(item.getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE));
        }
        assertEquals(3, titles.size());
        assertEquals("S01E2 : Crease", titles.get(2));

        CastSession again = reconnect();
        castLatest(home, 2, R.string.action_add_to_queue);
        List<MediaQueueItem> queue = again.getRemoteMediaClient().getMediaStatus().getQueueItems();
        assertEquals(4, queue.size());
        assertEquals(titles.get(0), queue.get(0).getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals(queue.get(3).getItemId(), again.getRemoteMediaClient().getCurrentItem().getItemId());
    }

    /** Plays the anime's episode at row through its first server, and picks action. */
    private static void castAnime(AnimeDetailsActivity anime, int row, int action) {
        Steps.row(anime.binding.recyclerViewEpisodes, row).findViewById(R.id.episode_play).performClick();
        Steps.pick(0);
        Steps.popupItem(anime.getString(action));
    }

    /** Opens the episode screen of the series screen's row and picks action of its play menu; returns the episode screen. */
    private static EpisodeDetailsActivity castFromEpisodeScreen(SerieDetailsActivity serie, int row, int action) {
        Steps.row(serie.binding.episodeList, row).performClick();
        EpisodeDetailsActivity episode = (EpisodeDetailsActivity) Host.follow(serie);
        episode.binding.playButton.performClick();
        Steps.popupItem(episode.getString(action));
        return episode;
    }

    /** Plays the home screen's latest episode at row, and picks action. */
    private static void castLatest(HomeFragment home, int row, int action) {
        Steps.row(home.binding.episodesList, row).findViewById(R.id.play_button).performClick();
        Steps.popupItem(home.getString(action));
    }

    /** Ends the Cast session (the device went away) and starts a new one; returns it. */
    private static CastSession reconnect() {
        CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
        CastSession again = new CastSession();
        CastContext.getSharedInstance().getSessionManager().startSession(again);
        return again;
    }

    /** The addresses of the device's queue, in order. */
    private static List<String> contents(CastSession session) {
        List<String> links = new ArrayList<>();
        for (MediaQueueItem item : session.getRemoteMediaClient().getMediaStatus().getQueueItems()) {
            links.add(item.getMedia().getContentId());
        }
        return links;
    }

    /** Plays the series screen's episode at row through its first server, and picks action. */
    private static void castRow(SerieDetailsActivity serie, int row, int action) {
        Steps.row(serie.binding.episodeList, row).findViewById(R.id.episode_play).performClick();
        Steps.pick(0);
        Steps.popupItem(serie.getString(action));
    }
}
