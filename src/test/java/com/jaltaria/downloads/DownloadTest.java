package com.jaltaria.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadManager;
import app.ui.callbacks.HomeFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaltaria.data.local.DownloadRepository;

import com.jaltaria.Steps;
import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A movie's download button: its links in a sheet; a tapped link goes into the download engine. An episode's
 * download button on the series screen downloads its first link.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /** The engine is one per process, and each test is a new process. */
    @Before
    public void newProcess() {
        DownloadManager.instance = null;
    }

    @Test
    public void aTappedLinkOfAMovieIsDownloadedAndListedInTheDownloadsTab() {
        Host.server();
        Activity main = Host.launch();
        Activity movie = Steps.details(main, "Iron Meridian");
        movie.findViewById(R.id.download_button).performClick();
        Dialog links = Steps.dialog();
        assertEquals("Iron Meridian", Steps.text(links, R.id.movietitle));
        RecyclerView list = links.findViewById(R.id.rv_movies_genres);
        assertEquals("Mirror", Steps.text(Steps.row(list, 1), android.R.id.text1));
        Steps.row(list, 1).performClick();
        assertEquals(movie.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());

        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_downloads);
        Host.waitFor(() -> Host.visibleTexts(main).contains("Iron Meridian - Mirror"));
    }

    /**
     * The settings the server sends gate a free user's download of Iron Meridian: downloads off; subscribers only;
     * unlocked for all while ads are off; from streams only, which it has none of.
     */
    @Test
    public void aMoviesDownloadButtonKeepsTheServersGates() {
        Host.server();
        Activity movie = Steps.details(Host.launch(), "Iron Meridian");
        Steps.setting("enable_download", 0);
        assertEquals(movie.getString(R.string.download_disabled), Steps.notice(movie.findViewById(R.id.download_button)));
        Steps.setting("enable_download", 1);
        Steps.setting("access_plan", "PremuimOnly");
        assertEquals(movie.getString(R.string.premium_required_message), Steps.notice(movie.findViewById(R.id.download_button)));
        Steps.setting("access_plan", "WithAdsUnlock");
        movie.findViewById(R.id.download_button).performClick();
        assertEquals("Iron Meridian", Steps.text(Steps.dialog(), R.id.movietitle));
        Steps.setting("download_restriction", 1);
        assertEquals(movie.getString(R.string.about_no_stream_download), Steps.notice(movie.findViewById(R.id.download_button)));
    }

    /** The Last Ferry Home's links: a plain file, a video host's page and a link to a sharing site. */
    @Test
    public void aMoviesHostLinkDownloadsTheHostsFirstQualityAndASharedLinkOpensInAnotherApp() {
        Host.server();
        Activity main = Host.launch();
        Activity movie = Steps.details(main, "The Last Ferry Home");
        movie.findViewById(R.id.download_button).performClick();
        RecyclerView list = Steps.dialog().findViewById(R.id.rv_movies_genres);
        Steps.row(list, 2).performClick();
        assertEquals(Uri.parse("http://127.0.0.1:8937/share/the-last-ferry-home"), Steps.next(movie).getData());
        Steps.row(list, 1).performClick();
        Steps.tab(main, R.id.navigation_downloads);
        Host.waitFor(() -> Host.visibleTexts(main).contains("The Last Ferry Home - Hosted"));
        assertEquals("http://127.0.0.1:8937/videos/the-last-ferry-home-1080.mp4", url(main));
    }

    /** With external download managers allowed, each link asks which one downloads it; this app is picked. */
    @Test
    public void withExternalDownloadManagersAllowedAMoviesLinksAskWhichDownloadsThem() {
        Host.server();
        Activity main = Host.launch();
        Steps.setting("external_downloaders", 1);
        Activity movie = Steps.details(main, "The Last Ferry Home");
        movie.findViewById(R.id.download_button).performClick();
        RecyclerView list = Steps.dialog().findViewById(R.id.rv_movies_genres);
        Steps.row(list, 2).performClick();
        assertEquals(Uri.parse("http://127.0.0.1:8937/share/the-last-ferry-home"), Steps.next(movie).getData());
        Steps.row(list, 0).performClick();
        Dialog options = Steps.dialog();
        options.findViewById(R.id.withApp).performClick();
        assertFalse(options.isShowing());
        Steps.row(list, 1).performClick();
        Host.waitFor(() -> Steps.dialog() != options);
        Steps.pick(2);
        Steps.tab(main, R.id.navigation_downloads);
        Host.waitFor(() -> Host.visibleTexts(main).containsAll(List.of("The Last Ferry Home - Local", "The Last Ferry Home - Hosted")));
    }

    @Test
    public void anEpisodesDownloadButtonOnTheSeriesScreenDownloadsIt() {
        HomeFragment home = Steps.home();
        Activity main = home.requireActivity();
        Steps.row(home.binding.seriesList, 0).performClick();
        SerieDetailsActivity serie = (SerieDetailsActivity) Host.follow(main);
        Steps.row(serie.binding.episodeList, 1).findViewById(R.id.episode_download).performClick();
        assertEquals(serie.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());

        Steps.tab(main, R.id.navigation_downloads);
        Host.waitFor(() -> Host.visibleTexts(main).containsAll(List.of("Signal Drift S1E2", main.getString(R.string.finished))));
    }

    /** The Cartographers' third episode has a video host's page as its first link: the host's first quality is downloaded. */
    @Test
    public void anEpisodeWhoseFirstLinkIsAVideoHostDownloadsTheHostsFirstQuality() {
        Host.server();
        Activity main = Host.launch();
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.details(main, "The Cartographers");
        Steps.row(serie.binding.episodeList, 2).findViewById(R.id.episode_download).performClick();
        assertEquals("http://127.0.0.1:8937/videos/the-cartographers-s1e3-1080.mp4", finished(main, "The Cartographers S1E3"));
    }

    /** Tidebreaker Ryo's second episode has a video host's page as its first link: the host's first quality is downloaded. */
    @Test
    public void anAnimeEpisodeWhoseFirstLinkIsAVideoHostDownloadsTheHostsFirstQuality() {
        Host.server();
        Activity main = Host.launch();
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.details(main, "Tidebreaker Ryo");
        Steps.row(anime.binding.recyclerViewEpisodes, 1).findViewById(R.id.episode_download).performClick();
        assertEquals("http://127.0.0.1:8937/videos/tidebreaker-ryo-s1e2-1080.mp4", finished(main, "Tidebreaker Ryo S1E2"));
    }

    /** Opens the Downloads tab and waits for the download named title to finish; returns its address. */
    private static String finished(Activity main, String title) {
        Steps.tab(main, R.id.navigation_downloads);
        Host.waitFor(() -> Host.visibleTexts(main).containsAll(List.of(title, main.getString(R.string.finished))));
        return url(main);
    }

    /** The address of the one download the engine holds. */
    private static String url(Activity main) {
        return CompletableFuture.supplyAsync(DownloadRepository.getInstance(main)::getAllInfo).join().get(0).url;
    }
}
