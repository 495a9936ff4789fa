/*
 * Tests a series screen's episode rows and what hangs off them: playing through the server and
 * quality pickers, the player chooser, downloads gated by server settings, and the per-episode
 * sheet. It also covers comments and reports from the options menu, the episode's own screen, the
 * player's end-of-episode behaviour and switching seasons. Server settings are changed with
 * Steps.setting after a screen is open and take effect at the next click. Playback is checked
 * through the intent started next: played reads the URL from its "easyplex_media_key" extra, while
 * the VLC case reads the intent's package, data and headers. Steps.pick, Steps.menu and
 * Steps.dialog act on the latest list or dialog shown, so calls must follow the order in which the
 * dialogs open.
 */
package com.jaltaria.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import app.ui.callbacks.HomeFragment;

import backend.ContentServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import playback.MediaKeyBuilder;

import utils.ActivityNavigator;

/**
 * The episodes of a series' season (MoviePanel rows on the series screen, used while it is bound):
 * play with the server picked, the options menu (episode sheet, comments, report) and the
 * episode's own screen; and a latest episode whose link is on a supported host (QualityChoiceListener).
 */
@RunWith(RobolectricTestRunner.class)
public class EpisodesTest {

    /**
     * The cast gives the tests access to binding.episodeList and binding.seasonsSpinner; it throws
     * if the title opens another kind of screen.
     */
    private static SerieDetailsActivity open(Activity main, String title) {
        return (SerieDetailsActivity) Steps.details(main, title);
    }

    /**
     * Takes the next intent started from the given activity, expected to be the player's, and
     * returns the URL inside its MediaKeyBuilder extra; it throws if nothing was started or the
     * extra is absent.
     */
    private static String played(Activity from) {
        Intent player = Steps.next(from);
        return ((MediaKeyBuilder) player.getParcelableExtra("easyplex_media_key")).getUrl();
    }

    /**
     * Opens the options menu of the first episode row, picks the given menu item (0 the episode
     * sheet, 1 comments, 2 report, as the tests use them) and returns the dialog that opens.
     */
    private static Dialog option(SerieDetailsActivity serie, int item) {
        Steps.row(serie.binding.episodeList, 0).findViewById(R.id.options_button).performClick();
        Steps.menu(item);
        return Steps.dialog();
    }

    @Test
    public void anEpisodePlaysThePickedServerInTheApp() {
        Host.server();
        SerieDetailsActivity serie = open(Host.launch(), "Harbor Lights");
        // Row 0 is season 1's first episode, and its title joins an unpadded S1E1 and the episode
        // name.
        View row = Steps.row(serie.binding.episodeList, 0);
        assertEquals("S1E1 : Low Water", ((TextView) row.findViewById(R.id.episode_title)).getText().toString());
        row.findViewById(R.id.episode_play).performClick();
        // This picks the second server, whose URL ends in -720, unlike the first server's plain
        // file played further down.
        Steps.pick(1);
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e1-720.mp4", played(serie));

        SerieDetailsActivity other = open(Host.launch(), "The Cartographers");
        // With the player chooser on, picking a server opens a dialog of players rather than
        // playing at once, and its easyplexPlayer button sends the file to the app's own player.
        Steps.setting("player_chooser", 1);
        Steps.row(other.binding.episodeList, 0).findViewById(R.id.episode_play).performClick();
        Steps.pick(0);
        Steps.dialog().findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("http://127.0.0.1:8937/videos/the-cartographers-s1e1.mp4", played(other));
    }

    /** With the player chooser on, a quality picked from a row's video host (The Cartographers S1E3) goes to the player picked next. */
    @Test
    public void aSupportedHostsQualityGoesToThePlayerChosen() {
        Host.server();
        SerieDetailsActivity serie = open(Host.launch(), "The Cartographers");
        Steps.setting("player_chooser", 1);
        // Row 2 is S1E3, whose link is a video host's page: the first pick chooses the server, and
        // a second dialog lists the qualities the host gives.
        Steps.row(serie.binding.episodeList, 2).findViewById(R.id.episode_play).performClick();
        Dialog servers = Steps.dialog();
        Steps.pick(0);
        // The qualities come asynchronously, so the test waits until the latest dialog is a new
        // one before picking from it.
        Host.waitFor(() -> Steps.dialog() != servers);
        // Quality index 1 is the 480 file; index 0 is the 1080 one, as the later tests show.
        Steps.pick(1);
        // The vlc button starts an intent for the VLC package, with the file as data and the
        // server's headers in a "headers" bundle.
        Steps.dialog().findViewById(R.id.vlc).performClick();
        Intent vlc = Steps.next(serie);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("http://127.0.0.1:8937/videos/the-cartographers-s1e3-480.mp4", vlc.getDataString());
        assertEquals("the server's user agent", "Cartographer/2.1", vlc.getBundleExtra("headers").getString("User-Agent"));
    }

    @Test
    public void aLatestEpisodeOnASupportedHostOffersItsQualitiesThroughThePlayerChooser() {
        Host.server();
        Activity main = Host.launch();
        // Steps.tab gives the home fragment, whose latest-episodes row 4 is The Cartographers
        // S1E3, titled with the series name and a zero-padded season.
        HomeFragment home = Steps.tab(main);
        Steps.setting("player_chooser", 1);
        View row = Steps.row(home.binding.episodesList, 4);
        assertEquals("The Cartographers : S01E3 : True North", ((TextView) row.findViewById(R.id.episode_title)).getText().toString());
        row.findViewById(R.id.play_button).performClick();
        // The qualities dialog opens only after the host is resolved, so the test polls for a
        // showing dialog.
        Host.waitFor(() -> Steps.dialog() != null && Steps.dialog().isShowing());
        Steps.pick(1);
        Steps.dialog().findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("http://127.0.0.1:8937/videos/the-cartographers-s1e3-480.mp4", played(main));
        // with the player choice off, the quality picked plays at once
        Steps.setting("player_chooser", 0);
        // The same row is clicked again after the setting changes, and picking quality 0 now plays
        // its 1080 file without a player dialog.
        row.findViewById(R.id.play_button).performClick();
        Host.waitFor(() -> Steps.dialog() != null && Steps.dialog().isShowing());
        Steps.pick(0);
        assertEquals("http://127.0.0.1:8937/videos/the-cartographers-s1e3-1080.mp4", played(main));
    }

    /** An episode the server keeps from downloading (Kettle & Crown S1E1) says so. */
    @Test
    public void anEpisodeWithoutDownloadsSaysItIsNotAvailable() {
        Host.server();
        SerieDetailsActivity serie = open(Host.launch(), "Kettle & Crown");
        // Kettle & Crown's first episode is one the server keeps from download, and the toast
        // comes straight from the click.
        Steps.row(serie.binding.episodeList, 0).findViewById(R.id.episode_download).performClick();
        assertEquals(serie.getString(R.string.download_is_currently_not_available_for_this_media), ShadowToast.getTextOfLatestToast());
    }

    /** The server's download settings gate an episode's download: downloads off, a plan for subscribers; a plan that unlocks with ads downloads it. */
    @Test
    public void theServersDownloadSettingsGateAnEpisodesDownload() {
        Host.server();
        SerieDetailsActivity serie = open(Host.launch(), "Harbor Lights");
        // The download view is taken once and reused while the settings change between checks;
        // Steps.notice gives the message shown for it.
        View download = Steps.row(serie.binding.episodeList, 0).findViewById(R.id.episode_download);
        Steps.setting("enable_download", 0);
        assertEquals(serie.getString(R.string.download_disabled), Steps.notice(download));
        Steps.setting("enable_download", 1);
        // The mode string is used exactly as written, and with it the premium-required message is
        // expected.
        Steps.setting("download_mode", "PremuimOnly");
        assertEquals(serie.getString(R.string.premium_required_message), Steps.notice(download));
        // This mode lets a plain click start the download.
        Steps.setting("download_mode", "WithAdsUnlock");
        download.performClick();
        assertEquals(serie.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEpisodeSheetShowsTheEpisodeAndPlaysIt() {
        Host.server();
        SerieDetailsActivity serie = open(Host.launch(), "Harbor Lights");
        Dialog sheet = option(serie, 0);
        // The sheet's title is the bare episode name, without the row's S1E1 prefix.
        assertEquals("Low Water", ((TextView) sheet.findViewById(R.id.epResumeTitle)).getText().toString());
        sheet.findViewById(R.id.PlayButtonIcon).performClick();
        // Server 0 plays the plain s1e1 file, where server 1 gave the -720 one.
        Steps.pick(0);
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e1.mp4", played(serie));
    }

    /** An episode with no rating yet (Kettle & Crown S2E3) shows its sheet. */
    @Test
    public void anEpisodeWithNoRatingYetShowsItsSheet() {
        Host.server();
        SerieDetailsActivity serie = open(Host.launch(), "Kettle & Crown");
        // Row 0 of season 1 is fetched and dropped, so the first season is listed before the
        // spinner moves to season 2.
        Steps.row(serie.binding.episodeList, 0);
        serie.binding.seasonsSpinner.setSelection(1);
        // Row 2 of season 2 is S2E3, the episode with no rating, and menu item 0 still opens its
        // sheet.
        Steps.row(serie.binding.episodeList, 2).findViewById(R.id.options_button).performClick();
        Steps.menu(0);
        assertEquals("Last Cup", ((TextView) Steps.dialog().findViewById(R.id.epResumeTitle)).getText().toString());
    }

    /** An episode left 10 s in shows in its sheet how much of it remains; the next episode's sheet shows none. */
    @Test
    public void theEpisodeSheetShowsWhatRemainsOfALeftEpisode() {
        Host.server();
        SerieDetailsActivity serie = open(Host.launch(), "Harbor Lights");
        Steps.row(serie.binding.episodeList, 0).findViewById(R.id.episode_play).performClick();
        Steps.pick(0);
        // The player is built from the intent that the play click started, and set up so it runs
        // within this test.
        ActivityController<EasyPlexMainPlayer> player = Robolectric.buildActivity(EasyPlexMainPlayer.class, Steps.next(serie)).setup();
        Host.waitFor(() -> player.get().exoPlayer.getDuration() > 0);
        // Forwarding moves the position ahead, and pausing then holds it still, so the time left
        // read next matches what the player stores.
        player.get().binding.forwardButton.performClick();
        player.pause();
        // The time left is measured before the player is stopped and destroyed; the sheet is later
        // expected to show exactly this value.
        long left = player.get().exoPlayer.getDuration() - player.get().exoPlayer.getCurrentPosition();
        player.stop().destroy();
        Dialog sheet = option(serie, 0);
        View progress = sheet.findViewById(R.id.resumePlayProgress);
        Host.waitFor(progress::isShown); // within the sheet's resume row, hidden while there is nothing to go on from
        // The remaining text must equal formatTime of the measured time left, with its second
        // argument true.
        assertEquals(ActivityNavigator.formatTime(left, true), ((TextView) sheet.findViewById(R.id.timeRemaning)).getText().toString());
        Steps.dialog().dismiss();
        Steps.row(serie.binding.episodeList, 1).findViewById(R.id.options_button).performClick();
        Steps.menu(0);
        // Episode 2 was never played, so its sheet keeps the resume progress gone.
        assertEquals(View.GONE, Steps.dialog().findViewById(R.id.resumePlayProgress).getVisibility());
    }

    /** An episode watched to its end, which plays again from its beginning, shows nothing remaining in its sheet; it showed "0:00" left. */
    @Test
    public void theEpisodeSheetShowsNothingRemainingOfAnEpisodeWatchedToItsEnd() {
        Host.server();
        SerieDetailsActivity serie = open(Host.launch(), "Harbor Lights");
        Steps.row(serie.binding.episodeList, 2).findViewById(R.id.episode_play).performClick();
        Steps.pick(0);
        ActivityController<EasyPlexMainPlayer> player = Robolectric.buildActivity(EasyPlexMainPlayer.class, Steps.next(serie)).setup();
        // Seeking to the end and playing until the player finishes makes the third episode one
        // watched to its end.
        Steps.seekToEnd(player.get());
        Steps.playUntil(player.get()::isFinishing);
        player.pause().stop().destroy();
        Steps.row(serie.binding.episodeList, 2).findViewById(R.id.options_button).performClick();
        Steps.menu(0);
        Dialog sheet = Steps.dialog();
        // Idling lets the sheet load the stored progress before its visibility is read, and an
        // episode seen to its end shows no resume row.
        Host.idle();
        assertEquals(View.GONE, sheet.findViewById(R.id.resumePlayProgress).getVisibility());
    }

    @Test
    public void aSignedInUserCommentsOnAnEpisodeAndDeletesTheComment() {
        ContentServer server = Host.server();
        SerieDetailsActivity signedOut = open(Host.launch(), "Kettle & Crown");
        Steps.row(signedOut.binding.episodeList, 0).findViewById(R.id.options_button).performClick();
        Steps.menu(1);
        // The signed-out user gets only this toast from the comments item.
        assertEquals("You need to login to able to add a comment !", ShadowToast.getTextOfLatestToast());
        SerieDetailsActivity serie = open(Steps.signUp(Host.launch()), "Kettle & Crown");
        Dialog comments = option(serie, 1);
        RecyclerView list = comments.findViewById(R.id.rv_comments);
        // The comments list gets its adapter once the server's comments arrive; count is taken
        // from it, so the test holds however many comments there were.
        Host.waitFor(() -> list.getAdapter() != null);
        int count = list.getAdapter().getItemCount();
        // Sending with an empty message gives a prompt toast and adds nothing.
        comments.findViewById(R.id.add_comment_btn).performClick();
        assertEquals(serie.getString(R.string.type_to_comment), ShadowToast.getTextOfLatestToast());
        ((EditText) comments.findViewById(R.id.comment_message)).setText("That ending!");
        comments.findViewById(R.id.add_comment_btn).performClick();
        // The new comment is counted once the server has it, and the total reads the count, a
        // space and the comments_size string.
        Host.waitFor(() -> list.getAdapter().getItemCount() == count + 1);
        assertEquals((count + 1) + " " + serie.getString(R.string.comments_size),
                ((TextView) comments.findViewById(R.id.comment_total)).getText().toString());

        // The new comment sits at index count, at the end of the list; a long press opens its
        // menu, and item 0 deletes it.
        Steps.row(list, count).performLongClick();
        Steps.menu(0);
        Host.waitFor(() -> list.getAdapter().getItemCount() == count);
        assertEquals(count + " " + serie.getString(R.string.comments_size),
                ((TextView) comments.findViewById(R.id.comment_total)).getText().toString());
        // The server's last comment record is this one: it has type episode and is marked deleted.
        List<JsonObject> records = server.records("comment");
        assertEquals("episode", records.get(records.size() - 1).get("type").getAsString());
        assertTrue(records.get(records.size() - 1).has("deleted"));
    }

    @Test
    public void anEpisodeReportReachesTheServerWithTheEpisodesTitle() {
        ContentServer server = Host.server();
        SerieDetailsActivity serie = open(Host.launch(), "Harbor Lights");
        Dialog report = option(serie, 2);
        int before = server.records("report").size();
        ((EditText) report.findViewById(R.id.et_post)).setText("No sound");
        report.findViewById(R.id.view_report).performClick();
        Host.waitFor(() -> !report.isShowing());
        // The report title joins the series name, a zero-padded S01E1 and the episode name, unlike
        // the row's S1E1.
        assertEquals("Harbor Lights : S01E1 : Low Water", server.records("report").get(before).get("title").getAsString());
    }

    @Test
    public void aTappedEpisodeOpensItsScreenWhosePlayButtonPlaysIt() {
        Host.server();
        SerieDetailsActivity serie = open(Host.launch(), "Harbor Lights");
        Steps.row(serie.binding.episodeList, 0).performClick();
        // Tapping the row's body, not its play button, sends the intent for the episode screen,
        // which Host.start then launches.
        Activity episode = Host.start(Steps.next(serie));
        assertTrue(episode instanceof EpisodeDetailsActivity);
        assertTrue(Host.visibleTexts(episode).contains("Low Water"));
        // Play needs no server pick here, because the screen plays the episode's file directly.
        episode.findViewById(R.id.play_button).performClick();
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e1.mp4", played(episode));

        SerieDetailsActivity other = open(Host.launch(), "Kettle & Crown");
        // With ads to watch switched on and an ads network named, playing this episode shows a
        // watch-ad dialog, and its button leads on to the player.
        Steps.setting("watch_ads_option", 1);
        Steps.setting("default_network_ads", "Vungle");
        Steps.row(other.binding.episodeList, 0).performClick();
        Activity locked = Host.start(Steps.next(other));
        locked.findViewById(R.id.play_button).performClick();
        Steps.dialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        assertEquals("http://127.0.0.1:8937/videos/kettle-and-crown-s1e1.mp4", played(locked));
    }

    /** An episode whose first link is a video host's page plays the host's first quality from its own screen, and after the ad. */
    @Test
    public void anEpisodeOnAVideoHostPlaysFromItsScreenAndAfterTheAd() {
        Host.server();
        SerieDetailsActivity serie = open(Host.launch(), "The Cartographers");
        // Row 2 is S1E3 on a video host, and from its own screen the first quality, 1080, plays
        // with no dialog.
        Steps.row(serie.binding.episodeList, 2).performClick();
        Activity episode = Host.start(Steps.next(serie));
        episode.findViewById(R.id.play_button).performClick();
        assertEquals("http://127.0.0.1:8937/videos/the-cartographers-s1e3-1080.mp4", played(episode));

        Steps.setting("watch_ads_option", 1);
        Steps.setting("rewarded_network", "Admob");
        Steps.row(serie.binding.episodeList, 2).findViewById(R.id.episode_play).performClick();
        // Steps.dialog with a text picks the dialog showing the subscribe_watch_ad string; its
        // watch-ad button plays the same 1080 file as without the ad.
        Steps.dialog(serie.getString(R.string.subscribe_watch_ad)).findViewById(R.id.view_watch_ads_to_play).performClick();
        assertEquals("http://127.0.0.1:8937/videos/the-cartographers-s1e3-1080.mp4", played(serie));
    }

    /** The second episode played from its own screen ends with the third, as from its row. */
    @Test
    public void theSecondEpisodePlayedFromItsScreenEndsWithTheThird() {
        Host.server();
        SerieDetailsActivity serie = open(Host.launch(), "Harbor Lights");
        // Row 1 is the second episode, and its own screen's play button starts the player.
        Steps.row(serie.binding.episodeList, 1).performClick();
        Activity episode = Host.start(Steps.next(serie));
        episode.findViewById(R.id.play_button).performClick();
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) Host.start(Steps.next(episode));
        Steps.seekToEnd(player);
        // The wait ends whether the player sets its up-next timer or closes, so the loop cannot
        // hang, and the title check tells which happened.
        Steps.playUntil(() -> player.upNextTimer != null || player.isFinishing());
        // The player's title now names the third episode, as when the episode is played from its
        // row.
        assertEquals("EP3 : Fog Bell", player.binding.episodeTitleText.getText().toString());
    }

    /** With autoplay off, an episode played to its end leaves the player instead of offering the next. */
    @Test
    public void withAutoplayOffAnEpisodesEndLeavesThePlayer() {
        Host.server();
        SerieDetailsActivity serie = open(Host.launch(), "Harbor Lights");
        // commit writes the preference synchronously, so it is in place before the episode starts.
        PreferenceManager.getDefaultSharedPreferences(serie).edit().putBoolean("autoplay_check", false).commit();
        EasyPlexMainPlayer player = Steps.playEpisode(serie, 0, 0);
        Steps.seekToEnd(player);
        Steps.playUntil(() -> player.upNextTimer != null || player.isFinishing());
        // With autoplay off, the player closes itself rather than waiting on an up-next timer.
        assertTrue(player.isFinishing());
    }

    /**
     * Season 2 picked lists none of season 1's rows while its episodes are on their way; season 1 picked again before
     * they came keeps its rows, though season 2's answer comes last.
     */
    @Test
    public void theSeasonPickedLastKeepsItsEpisodesWhenAnEarlierPicksAnswerComesLast() {
        Host.server();
        SerieDetailsActivity serie = open(Host.launch(), "Harbor Lights");
        // Season 1's rows are in place before the switch, so the empty count later means they were
        // cleared.
        Steps.row(serie.binding.episodeList, 0);
        List<Runnable> requests = new ArrayList<>();
        // Every task sent to the io scheduler is queued in requests instead of run, so the season
        // fetches wait until the test runs them by hand.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(requests::add));
        serie.binding.seasonsSpinner.setSelection(1);
        Host.idle();
        // Season 2's fetch is pending and season 1's rows are gone, so the list shows nothing
        // meanwhile.
        assertEquals(0, serie.binding.episodeList.getAdapter().getItemCount());
        serie.binding.seasonsSpinner.setSelection(0);
        Host.idle();
        // Later io work runs normally again, while the tasks already queued stay held in the list.
        RxJavaPlugins.reset();
        // The last queued task, from the season 1 pick, answers first; the first queued task, from
        // the season 2 pick, answers after it.
        requests.get(requests.size() - 1).run();
        Host.idle();
        requests.get(0).run();
        Host.idle();
        // Season 1 was picked last, so its rows stay even though season 2's answer came last.
        View row = Steps.row(serie.binding.episodeList, 0);
        assertEquals("S1E1 : Low Water", ((TextView) row.findViewById(R.id.episode_title)).getText().toString());
    }

    /** The rows of season 2, once picked, carry its number, and the list keeps its one spacing. */
    @Test
    public void theSecondSeasonsEpisodesCarryItsNumber() {
        Host.server();
        SerieDetailsActivity serie = open(Host.launch(), "Harbor Lights");
        Steps.row(serie.binding.episodeList, 0);
        serie.binding.seasonsSpinner.setSelection(1);
        Host.idle();
        // Row 1 of season 2 carries S2E2, so the row prefix follows the picked season.
        View row = Steps.row(serie.binding.episodeList, 1);
        assertEquals("S2E2 : Ballast", ((TextView) row.findViewById(R.id.episode_title)).getText().toString());
        // After the switch the list still has exactly one item decoration.
        assertEquals(1, serie.binding.episodeList.getItemDecorationCount());
    }
}
