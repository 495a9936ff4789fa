package com.jaltaria.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.ui.callbacks.HomeFragment;

import backend.ContentServer;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.base.BaseActivity;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.jaltaria.ui.splash.SplashActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;
import com.paypal.checkout.PayPalCheckout;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import playback.MediaKeyBuilder;

/**
 * A plan the billing stand-in's test call approved makes the account premium until it is cancelled or runs out.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPlanTest {

    @Test
    public void aPaidPlanLetsAPremiumEpisodePlay() {
        Host.server();
        Activity main = Steps.subscribe("Monthly");
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.details(main, "Kettle & Crown");
        Steps.row(serie.binding.episodeList, 1).findViewById(R.id.episode_play).performClick();
        Steps.pick(0);
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) Host.start(Steps.next(serie));
        assertEquals("http://127.0.0.1:8937/videos/kettle-and-crown-s1e2.mp4",
                player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        // and from the episode's own screen; there, under "watch ads to unlock", a free episode plays with no ad
        assertEquals("http://127.0.0.1:8937/videos/kettle-and-crown-s1e2.mp4", playFromEpisodeScreen(serie, 1));
        Steps.setting("watch_ads_option", 1);
        assertEquals("http://127.0.0.1:8937/videos/kettle-and-crown-s1e1.mp4", playFromEpisodeScreen(serie, 0));
        // a subscriber downloads an episode of a free series, and of a premium one, under either plan mode
        SerieDetailsActivity premium = (SerieDetailsActivity) Steps.details(main, "Gilded Orrery");
        for (String mode : List.of("PremuimOnly", "WithAdsUnlock")) {
            Steps.setting("download_mode", mode);
            for (SerieDetailsActivity screen : List.of(serie, premium)) {
                ShadowToast.reset();
                Steps.row(screen.binding.episodeList, screen == serie ? 1 : 0).findViewById(R.id.episode_download).performClick();
                assertEquals(mode, serie.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());
            }
        }

        Activity movie = Steps.details(main, "Velvet Static");
        movie.findViewById(R.id.play_button).performClick();
        Steps.pick(0);
        assertEquals("http://127.0.0.1:8937/videos/velvet-static.mp4",
                ((MediaKeyBuilder) Steps.next(movie).getParcelableExtra(EasyPlexMainPlayer.MEDIA_KEY)).getUrl());

        // a live channel's screen keeps no room for ads
        StreamingetailsActivity channel = (StreamingetailsActivity) Steps.details(main, "Harbor 24 News");
        assertEquals(View.GONE, channel.binding.adSpacer.getVisibility());
    }

    /** From the home screen's dialogs a subscriber plays a premium live channel, and under "watch ads to unlock" a free channel and an anime's episode with no ad. */
    @Test
    public void aSubscriberPlaysFromTheHomeDialogsWithNoAd() {
        Host.server();
        HomeFragment home = home(Steps.subscribe("Monthly"));
        Steps.setting("watch_ads_option", 1);
        assertEquals("http://127.0.0.1:8937/videos/field-pass-sports.mp4", dialogRow(home, home.binding.liveChannelsButton, 3));
        assertEquals("http://127.0.0.1:8937/videos/harbor-24-news.mp4", dialogRow(home, home.binding.liveChannelsButton, 4));
        assertEquals("http://127.0.0.1:8937/videos/nine-paper-foxes-s1e1.mp4", dialogRow(home, home.binding.animeEpisodesButton, 0));
        Steps.setting("playback_mode", 0); // the channel's servers
        assertEquals("http://127.0.0.1:8937/videos/harbor-24-news-hd.mp4", dialogRow(home, home.binding.liveChannelsButton, 4));
    }

    /** Plays the first server of the row at position of the dialog the button opens; returns what the player gets. */
    private static String dialogRow(HomeFragment home, View button, int position) {
        button.performClick();
        Dialog rows = Steps.dialog();
        Steps.row((RecyclerView) rows.findViewById(R.id.rv_movies_genres), position).findViewById(R.id.play_button).performClick();
        Host.waitFor(() -> Steps.dialog() != rows);
        Steps.pick(0);
        rows.dismiss();
        return ((MediaKeyBuilder) Steps.next(home.requireActivity()).getParcelableExtra(EasyPlexMainPlayer.MEDIA_KEY)).getUrl();
    }

    /**
     * A subscriber back on the home screen signs out before the server has answered its request for the account (a slow
     * network: the server is held until then); the signed-out app is unpaid, so a premium episode asks to subscribe.
     */
    @Test
    public void aSubscriberWhoSignsOutBeforeTheAccountAnswerLeavesTheAppUnpaid() throws Exception {
        ContentServer server = Host.server();
        Activity main = Steps.subscribe("Monthly");
        Field store = ContentServer.class.getDeclaredField("store");
        store.setAccessible(true);
        synchronized (store.get(server)) {
            Instrumentation screens = InstrumentationRegistry.getInstrumentation();
            screens.callActivityOnStop(main);
            screens.callActivityOnStart(main); // back on the home screen, which asks for the account
            Thread.sleep(500);
            main.findViewById(R.id.account_button).performClick();
        }
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.details(Host.follow(main), "Kettle & Crown");
        Steps.row(serie.binding.episodeList, 1).findViewById(R.id.episode_play).performClick();
        assertEquals("Premium only", Steps.texts(Steps.dialog()).get(0));
    }

    @Test
    public void cancellingInSettingsEndsThePlan() {
        ContentServer server = Host.server();
        Activity main = Steps.subscribe("Monthly");
        String email = email(main);
        assertEquals("Monthly", server.account(email).plan);

        Activity settings = Steps.settings(main);
        View cancel = settings.findViewById(R.id.cancel_subscription_button);
        Host.waitFor(() -> cancel.getVisibility() == View.VISIBLE);
        cancel.performClick();
        Steps.dialog().findViewById(R.id.bt_getcode).performClick();
        Host.waitFor(settings::isFinishing);
        assertEquals(settings.getString(R.string.subscription_ended), ShadowToast.getTextOfLatestToast());
        assertTrue(Steps.next(settings).getComponent().getClassName().equals(SplashActivity.class.getName()));
        assertNull(server.account(email).plan);
    }

    @Test
    public void aPaypalPlanRunsForItsDurationAndIsReportedOnceItHasRunOut() {
        ContentServer server = Host.server();
        String email = email(Steps.signUp(Host.launch()));
        server.account(email).paymentMethod = "paypal";
        HomeFragment home = home(Host.launch());
        PayPalCheckout.approveNextCheckout("PAYER-7");
        Steps.tapPlan(home, "Yearly");
        // the checkout approved, the server records the plan and the app starts over
        assertTrue(Host.follow(home.requireActivity()) instanceof BaseActivity);
        assertEquals(home.getString(R.string.payment_done), ShadowToast.getTextOfLatestToast());
        assertEquals("Yearly", server.account(email).plan);
        assertEquals(LocalDate.now().plusDays(365), server.account(email).planEnds);

        server.account(email).planEnds = LocalDate.now().minusDays(1);
        Host.launch();
        Host.waitFor(() -> "You Subscription has ended !".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.account(email).plan);
    }

    /**
     * A plan that runs out while the app is open is ended once Settings opens, which says so: its two checks (the
     * subscription count and the expiry) each end it, whichever the server answers first.
     */
    @Test
    public void aPlanThatRunsOutWhileTheAppIsOpenEndsWhenSettingsOpen() {
        ContentServer server = Host.server();
        Activity main = Steps.subscribe("Monthly");
        HomeFragment home = home(main);
        Host.waitFor(() -> home.loginViewModel.expiryState.getValue() != null); // the home screen's own check came back
        String email = home.profileManager.current().getEmail();
        server.account(email).planEnds = LocalDate.now().minusDays(1);
        Steps.settings(main);
        Host.waitFor(() -> ShadowToast.showedToast(main.getString(R.string.subscription_expired))
                || ShadowToast.showedToast(main.getString(R.string.subscription_ended)));
        assertNull(server.account(email).plan);
    }

    /** Opens the episode screen of the series screen's row and taps its play; returns the address the player is given. */
    private static String playFromEpisodeScreen(SerieDetailsActivity serie, int row) {
        Steps.row(serie.binding.episodeList, row).performClick();
        Activity episode = Host.follow(serie);
        episode.findViewById(R.id.play_button).performClick();
        return ((MediaKeyBuilder) Steps.next(episode).getParcelableExtra(EasyPlexMainPlayer.MEDIA_KEY)).getUrl();
    }

    private static HomeFragment home(Activity main) {
        HomeFragment home = Steps.tab(main);
        Host.waitFor(() -> home.profileManager.current() != null);
        return home;
    }

    private static String email(Activity main) {
        return home(main).profileManager.current().getEmail();
    }
}
