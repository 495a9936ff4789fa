package com.jaltaria.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player's side panels: what a tap on a row of each plays. */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {

    @Test
    public void aTitleOfAnotherCategoryAndASuggestedMoviePlayTheirOwnStreams() {
        Host.server();
        EasyPlexMainPlayer player = Steps.playLatest(Host.launch(), 0);
        player.binding.categoriesButton.performClick();
        Steps.row(player.binding.categoryRecycler, 1);
        player.binding.categoriesActionButton.performClick(); // the categories' list, where Comedy is picked
        Steps.menu(2);
        Host.waitFor(() -> Host.visibleTexts(player.binding.categoryRecycler).contains("Paper Comets")
                && !Host.visibleTexts(player.binding.categoryRecycler).contains("Iron Meridian"));
        assertEquals("Comedy", player.binding.selectedCategoryName.getText().toString());
        Host.row(player.binding.categoryRecycler, "Paper Comets").performClick();
        assertEquals("http://127.0.0.1:8937/videos/paper-comets.mp4", Steps.playing(player));

        // a movie playing, the episodes button opens the movies panel: the suggested movies alone
        player.binding.episodesButton.performClick();
        Steps.row(player.binding.moviesRecycler, 0);
        assertEquals(List.of("Lantern Protocol", "Iron Meridian"), Host.visibleTexts(player.binding.moviesRecycler).subList(0, 2));
        Host.row(player.binding.moviesRecycler, "Iron Meridian").performClick();
        assertEquals("Iron Meridian", player.binding.mediaTitleText.getText().toString());
        assertEquals("http://127.0.0.1:8937/videos/iron-meridian.mp4", Steps.playing(player));
    }

    /** A series' episodes panel lists titles with episodes; a tap plays a title's first episode. */
    @Test
    public void aSeriesInASeriesEpisodesPanelPlaysItsFirstEpisode() {
        Host.server();
        EasyPlexMainPlayer player = Steps.playLatest(Host.launch(), 0);
        player.binding.episodesButton.performClick();
        Host.waitFor(() -> Host.visibleTexts(player.binding.suggestionsRecycler).contains("Harbor Lights"));
        Host.row(player.binding.suggestionsRecycler, "Harbor Lights").performClick();
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e1.mp4", Steps.playing(player));
    }

    /** An episode picked in the seasons panel while the next-up counts down stays: the countdown and its layout go. */
    @Test
    public void anEpisodePickedDuringTheNextUpCountdownKeepsPlaying() {
        Host.server();
        EasyPlexMainPlayer player = Steps.playEpisode(Steps.details(Host.launch(), "Harbor Lights"), 0, 0);
        Steps.seekToEnd(player);
        Steps.playUntil(() -> Host.visibleTexts(player).contains("EP2 : The Crossing"));
        player.binding.seasonsButton.performClick();
        Steps.row(player.binding.episodesRecycler, 2).performClick();
        long later = SystemClock.uptimeMillis() + 15000;
        Steps.playUntil(() -> SystemClock.uptimeMillis() > later);
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e3.mp4", Steps.playing(player));
        assertEquals(View.GONE, player.binding.nextPlayLayout.getVisibility());
    }

    /** A movie picked in the categories panel while the ended episode's next one is still asked for plays on when that answer comes. */
    @Test
    public void aMoviePickedBeforeTheNextEpisodeIsKnownPlaysOnWhenItsSeasonComes() {
        Host.server();
        EasyPlexMainPlayer player = Steps.playEpisode(Steps.details(Host.launch(), "Harbor Lights"), 0, 0);
        player.binding.categoriesButton.performClick();
        Steps.row(player.binding.categoryRecycler, 1);
        List<Runnable> requests = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(requests::add));
        Steps.seekToEnd(player);
        Steps.playUntil(() -> player.binding.nextPlayLayout.getVisibility() == View.VISIBLE);
        Host.row(player.binding.categoryRecycler, "Iron Meridian").performClick();
        RxJavaPlugins.reset();
        requests.forEach(Runnable::run);
        Host.idle();
        assertFalse(player.isFinishing());
        assertEquals("http://127.0.0.1:8937/videos/iron-meridian.mp4", Steps.playing(player));
    }

    /** A movie picked in the categories panel during an episode's countdown is, at its end, offered without the episode's row, seasons or rating. */
    @Test
    public void aMoviePickedDuringTheCountdownEndsWithAnOfferOfNothingOfTheEpisode() {
        Host.server();
        EasyPlexMainPlayer player = Steps.playEpisode(Steps.details(Host.launch(), "Harbor Lights"), 0, 0);
        assertEquals("EP2 : The Crossing", Steps.upNext(player));
        Steps.playUntil(() -> player.binding.nextPlaying.getVisibility() == View.VISIBLE);
        assertEquals("the next episode's rating", "8.2", player.binding.ratingText.getText().toString());
        player.binding.categoriesButton.performClick();
        Steps.row(player.binding.categoryRecycler, 1);
        Host.row(player.binding.categoryRecycler, "Iron Meridian").performClick();
        assertEquals("Lantern Protocol", Steps.upNext(player));
        assertEquals(View.GONE, player.binding.nextPlaying.getVisibility());
        assertEquals("", player.binding.seasonsText.getText().toString() + player.binding.ratingText.getText());
    }

    /** The categories panel opens alone: the seasons panel open before it is closed, not left under it. */
    @Test
    public void theCategoriesPanelClosesThePanelOpenBeforeIt() {
        Host.server();
        EasyPlexMainPlayer player = Steps.playLatest(Host.launch(), 0);
        player.binding.seasonsButton.performClick();
        player.binding.categoriesButton.performClick();
        player.binding.closeCategoriesPanelButton.performClick();
        assertEquals(View.GONE, player.binding.relatedPanel.getVisibility());
    }

    /** A movie's seasons panel lists no episodes, not those of the series played before it. */
    @Test
    public void aMoviesSeasonsPanelListsNoEpisodesOfTheSeriesPlayedBefore() {
        Host.server();
        EasyPlexMainPlayer player = Steps.playLatest(Host.launch(), 0);
        player.binding.seasonsButton.performClick();
        Steps.row(player.binding.episodesRecycler, 0);
        player.binding.categoriesButton.performClick();
        Steps.row(player.binding.categoryRecycler, 1);
        Host.row(player.binding.categoryRecycler, "Iron Meridian").performClick();
        player.binding.seasonsButton.performClick();
        Host.waitFor(() -> player.playerViewModel.mediaItemData.getValue() != null);
        assertEquals(List.of(), Host.visibleTexts(player.binding.episodesRecycler));
    }

    /** An episode of season 2 picked in the seasons panel plays, and the watch history keeps the series' name. */
    @Test
    public void aSeasonTwoEpisodePickedInTheSeasonsPanelLeavesTheSeriesInTheHistory() {
        Host.server();
        Activity main = Host.launch();
        EasyPlexMainPlayer player = Steps.playEpisode(Steps.details(main, "Harbor Lights"), 0, 0);
        player.binding.seasonsButton.performClick();
        Steps.row(player.binding.episodesRecycler, 0);
        player.binding.seasonSpinner.setSelection(1);
        Host.idle();
        Steps.row(player.binding.episodesRecycler, 0).performClick();
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s2e1.mp4", Steps.playing(player));
        for (int i = 0; i < 20; i++) {
            Host.idle();
        }
        Steps.tab(main, R.id.navigation_home);
        HomeFragment home = Steps.tab(main);
        assertEquals(1, home.binding.historyList.getAdapter().getItemCount());
        assertEquals("Harbor Lights", Steps.text(Steps.row(home.binding.historyList, 0), R.id.media_title));
    }

    /** A hosted episode picked in an anime's seasons panel (Tidebreaker Ryo E2) plays the host's first quality. */
    @Test
    public void aHostedEpisodePickedInTheSeasonsPanelPlaysTheHostsFirstQuality() {
        Host.server();
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.details(Host.launch(), "Tidebreaker Ryo");
        Steps.row(anime.binding.recyclerViewEpisodes, 0).findViewById(R.id.episode_play).performClick();
        Steps.pick(0);
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) Host.start(Steps.next(anime));
        player.binding.seasonsButton.performClick();
        Steps.row(player.binding.episodesRecycler, 1).performClick();
        Host.waitFor(() -> !Steps.playing(player).endsWith("s1e1.mp4"));
        assertEquals("http://127.0.0.1:8937/videos/tidebreaker-ryo-s1e2-1080.mp4", Steps.playing(player));
    }

    /** A premium episode picked in the seasons panel (Kettle & Crown E2) asks a free user to subscribe, as the series screen does. */
    @Test
    public void aPremiumEpisodePickedInTheSeasonsPanelKeepsItsGate() {
        Host.server();
        EasyPlexMainPlayer player = Steps.playEpisode(Steps.details(Host.launch(), "Kettle & Crown"), 0, 0);
        player.binding.seasonsButton.performClick();
        Steps.row(player.binding.episodesRecycler, 1).performClick();
        assertEquals(player.getString(R.string.premium_required_message), Steps.texts(Steps.dialog()).get(1));
        assertEquals("http://127.0.0.1:8937/videos/kettle-and-crown-s1e1.mp4", Steps.playing(player));
    }
}
