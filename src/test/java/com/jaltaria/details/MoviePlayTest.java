/*
 * Exercises the movie screen's play button against the local server on port 8937. A server-choice
 * dialog is answered by index, and the intent that follows is checked for the player it targets
 * and the URL it carries. Depending on a setting and a Cast session, the same pick goes to the
 * app's player, an external player app, or the Cast expanded controls. Premium titles stop at a
 * notice instead. The key helper pins that an intent goes to the app's own player before its media
 * key is read.
 */
package com.jaltaria.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.player.cast.ExpandedControlsActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import playback.MediaKeyBuilder;

/** Play on a movie's screen: its servers, then the app's player, a player app, or a Cast device; and its gates. */
@RunWith(RobolectricTestRunner.class)
public class MoviePlayTest {

    @After
    public void disconnect() {
        // Ends any Cast session with stopCasting set, so a device connected in one test is no
        // longer connected when the next test starts.
        CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
    }

    @Test
    public void playOffersTheMoviesServersAndThePickedOnePlaysInTheApp() {
        Host.server();
        Activity main = Host.launch();
        Activity iron = Steps.details(main, "Iron Meridian");
        assertTrue(Host.visibleTexts(iron).contains("Action, Science Fiction"));
        iron.findViewById(R.id.play_button).performClick();
        // Index 1 of Iron Meridian's list is its 720 source, as the URL below shows.
        Steps.pick(1);
        assertEquals("http://127.0.0.1:8937/videos/iron-meridian-720.mp4", key(Steps.next(iron)).getUrl());

        Activity comets = Steps.details(main, "Paper Comets");
        comets.findViewById(R.id.play_button).performClick();
        ListView servers = ((androidx.appcompat.app.AlertDialog) Steps.dialog()).getListView();
        // Paper Comets lists two servers by name, checked in order before index 0 (Local) is
        // picked. Its media key also carries the movie's id, 104.
        assertEquals(List.of("Local", "Mirror"), List.of(servers.getItemAtPosition(0).toString(), servers.getItemAtPosition(1).toString()));
        Steps.pick(0);
        MediaKeyBuilder key = key(Steps.next(comets));
        assertEquals("http://127.0.0.1:8937/videos/paper-comets.mp4", key.getUrl());
        assertEquals("104", key.getId());

        // a video host's server offers the host's qualities; the one picked plays
        Activity ferry = Steps.details(main, "The Last Ferry Home");
        ferry.findViewById(R.id.play_button).performClick();
        // The servers dialog is kept so the wait below can tell when a second dialog, the host's
        // qualities, has replaced it. Picking before that would hit the old list.
        Dialog ferryServers = Steps.dialog();
        Steps.pick(1);
        Host.waitFor(() -> Steps.dialog() != ferryServers);
        // Index 1 of the host's qualities is the 480 file.
        Steps.pick(1);
        assertEquals("http://127.0.0.1:8937/videos/the-last-ferry-home-480.mp4", key(Steps.next(ferry)).getUrl());
    }

    @Test
    public void withThePlayerChoiceOnThePickedServerOpensInThePlayerAppChosen() {
        Host.server();
        Activity main = Host.launch();
        // A player_chooser value of 1 makes a pick open a sheet of players instead of playing at
        // once.
        Steps.setting("player_chooser", 1);
        Activity movie = Steps.details(main, "Paper Comets");
        movie.findViewById(R.id.play_button).performClick();
        Steps.pick(1);
        // The VLC row yields an intent addressed to that app's package, with the stream URL as its
        // data.
        Steps.dialog().findViewById(R.id.vlc).performClick();
        Intent vlc = Steps.next(movie);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("http://127.0.0.1:8937/videos/paper-comets-720.mp4", vlc.getDataString());
        // the sheet's row of the app's own player plays it there
        movie.findViewById(R.id.play_button).performClick();
        Steps.pick(1);
        Steps.dialog().findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("http://127.0.0.1:8937/videos/paper-comets-720.mp4", key(Steps.next(movie)).getUrl());
    }

    @Test
    public void withACastDeviceConnectedThePickedServerIsCast() {
        Host.server();
        Activity movie = Steps.details(Host.launch(), "Iron Meridian");
        // With a session connected, the pick starts the expanded controls and loads the URL on the
        // remote client instead of opening the app's player.
        CastSession session = Steps.cast(movie);
        movie.findViewById(R.id.play_button).performClick();
        Steps.pick(0);
        assertEquals(ExpandedControlsActivity.class.getName(), Steps.next(movie).getComponent().getClassName());
        assertEquals("http://127.0.0.1:8937/videos/iron-meridian.mp4", session.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());
    }

    /** A movie for subscribers asks a free user to subscribe; a movie the server lets nobody download says so. */
    @Test
    public void playAndDownloadKeepTheirGates() {
        Host.server();
        Activity main = Host.launch();
        Activity premium = Steps.details(main, "Velvet Static");
        // A free user gets the premium notice instead of the server list.
        premium.findViewById(R.id.play_button).performClick();
        AlertDialog notice = (AlertDialog) Steps.dialog();
        assertEquals(premium.getString(R.string.premium_required_message), ((TextView) notice.findViewById(android.R.id.message)).getText().toString());

        Activity orchard = Steps.details(main, "The Glass Orchard");
        // The server marks this movie as not downloadable, so only a toast follows.
        orchard.findViewById(R.id.download_button).performClick();
        assertEquals("Download is currently not available for this Media", ShadowToast.getTextOfLatestToast());
    }

    /** A premium movie the player's movies panel suggests, or its categories panel lists, asks a free user to subscribe, as its own screen does. */
    @Test
    public void aSuggestedPremiumMovieInThePlayerKeepsItsGate() {
        Host.server();
        Activity iron = Steps.details(Host.launch(), "Iron Meridian");
        iron.findViewById(R.id.play_button).performClick();
        Steps.pick(0);
        // The player intent is actually started so that its panels can be driven.
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) Host.start(Steps.next(iron));
        player.binding.episodesButton.performClick();
        // The returned row is discarded; only the row found by title on the next line is clicked.
        Steps.row(player.binding.moviesRecycler, 0);
        Host.row(player.binding.moviesRecycler, "Velvet Static").performClick();
        assertEquals(player.getString(R.string.premium_required_message), Steps.texts(Steps.dialog()).get(1));
        // Playback stays on Iron Meridian, because the gate stops the switch to the suggested
        // movie.
        assertEquals("http://127.0.0.1:8937/videos/iron-meridian.mp4", Steps.playing(player));

        // and so does the categories panel, in Science Fiction
        Dialog notice = Steps.dialog();
        // The first notice was kept above so the assertion below can prove the categories panel
        // raised a second, different one.
        player.binding.categoriesButton.performClick();
        Steps.row(player.binding.categoryRecycler, 1);
        // Spinner position 3 selects Science Fiction, the genre Velvet Static is listed under.
        player.binding.categorySpinner.setSelection(3);
        // The category's rows load after the selection, so the click waits for the title to show.
        Host.waitFor(() -> Host.visibleTexts(player.binding.categoryRecycler).contains("Velvet Static"));
        Host.row(player.binding.categoryRecycler, "Velvet Static").performClick();
        assertEquals("http://127.0.0.1:8937/videos/iron-meridian.mp4", Steps.playing(player));
        assertNotSame(notice, Steps.dialog());
        assertEquals(player.getString(R.string.premium_required_message), Steps.texts(Steps.dialog()).get(1));
    }

    /**
     * Fails unless the intent targets the app's own player, then returns the media key parcelled
     * under MEDIA_KEY, or null if that extra is absent.
     */
    private static MediaKeyBuilder key(Intent player) {
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        return player.getParcelableExtra(EasyPlexMainPlayer.MEDIA_KEY);
    }
}
