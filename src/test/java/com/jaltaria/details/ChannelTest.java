/*
 * Exercises a live channel's details screen against the local content server, whose
 * records("report") list lets the test read what the app sent. The report test checks the stored
 * title and message, the thank-you toast, and a second, blank report that stays open. The play
 * tests pick a server by position and inspect the launched intent. A plain server gives the file
 * itself, a video host's server gives its first quality, and an embedded one gives its page link.
 * With player_chooser set to 1, a sheet of player rows comes in between.
 */
package com.jaltaria.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import backend.ContentServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import playback.MediaKeyBuilder;

/** A live channel's report form and its play button (server choice, then the in-app player). */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    @Test
    public void theReportButtonOpensAFormWhoseTextReachesTheServer() {
        ContentServer server = Host.server();
        Activity channel = Steps.details(Host.launch(), "Harbor 24 News");
        channel.findViewById(R.id.report_button).performClick();
        Dialog report = Steps.dialog();
        // Records are counted before sending, so reports.get(before) is the one this test adds.
        // For example, with 2 earlier reports the new one sits at index 2.
        int before = server.records("report").size();
        ((EditText) report.findViewById(R.id.et_post)).setText("The picture freezes");
        report.findViewById(R.id.view_report).performClick();
        Host.waitFor(() -> !report.isShowing());
        List<JsonObject> reports = server.records("report");
        assertEquals("Harbor 24 News", reports.get(before).get("title").getAsString());
        assertEquals("The picture freezes", reports.get(before).get("message").getAsString());
        assertEquals(channel.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast());

        // a second report, which the server refuses (blank), is not thanked for: its dialog stays open
        Dialog second = Steps.reportBlank(channel);
        // After the blank report the dialog is still showing and no toast is counted, so a refused
        // report is neither closed nor thanked.
        assertTrue(second.isShowing());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void playOffersTheServersAndThePickedOnePlaysInTheApp() {
        Host.server();
        Activity channel = Steps.details(Host.launch(), "Harbor 24 News");
        // The expected view count text includes its leading space exactly as the screen renders
        // it.
        assertEquals(" views: 4.1K", Steps.text(channel, R.id.views_text));
        channel.findViewById(R.id.play_button).performClick();
        Steps.pick(0);
        Intent player = Steps.next(channel);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        MediaKeyBuilder key = player.getParcelableExtra("easyplex_media_key");
        assertEquals("http://127.0.0.1:8937/videos/harbor-24-news.mp4", key.getUrl());
        // a video host's server plays the host's first quality, not its page
        Activity hosted = Steps.details(Host.launch(), "Pitchside Live");
        hosted.findViewById(R.id.play_button).performClick();
        // Position 1 on "Pitchside Live" is the video host's server; the media key must carry the
        // 1080 file, not the host page.
        Steps.pick(1);
        key = Steps.next(hosted).getParcelableExtra("easyplex_media_key");
        assertEquals("http://127.0.0.1:8937/videos/pitchside-live-1080.mp4", key.getUrl());
        // an embedded server opens its page in the web player
        hosted.findViewById(R.id.play_button).performClick();
        // Position 5 is the embedded server, whose intent carries the page address in the "link"
        // extra.
        Steps.pick(5);
        assertEquals("http://127.0.0.1:8937/embed/pitchside-live", Steps.next(hosted).getStringExtra("link"));

        Activity radio = Steps.details(Host.launch(), "Low Tide Radio");
        // The chooser setting is switched on after the radio screen has opened but before play is
        // tapped. So picking a server raises the player sheet, and its in-app row still leads to
        // the media key.
        Steps.setting("player_chooser", 1);
        radio.findViewById(R.id.play_button).performClick();
        Steps.pick(0);
        Steps.dialog().findViewById(R.id.easyplexPlayer).performClick();
        key = Steps.next(radio).getParcelableExtra("easyplex_media_key");
        assertEquals("http://127.0.0.1:8937/videos/low-tide-radio.mp4", key.getUrl());
    }

    /** With the player chooser, the sheet's VLC, MX Player and Web Video Caster rows hand the picked server (a host's video) to those players. */
    @Test
    public void theSheetsExternalRowsOpenTheirPlayers() {
        Host.server();
        Activity channel = Steps.details(Host.launch(), "Harbor 24 News");
        Steps.setting("player_chooser", 1);
        // The two arrays are paired by index: rows[i] must open the package in players[i]. All
        // three rows get the same plain server file.
        String[] players = {"org.videolan.vlc", "com.mxtech.videoplayer.ad", "com.instantbits.cast.webvideo"};
        int[] rows = {R.id.vlc, R.id.mxPlayer, R.id.webCast};
        for (int i = 0; i < rows.length; i++) {
            channel.findViewById(R.id.play_button).performClick();
            Steps.pick(0);
            Steps.dialog().findViewById(rows[i]).performClick();
            Intent player = Steps.next(channel);
            assertEquals(players[i], player.getPackage());
            assertEquals("http://127.0.0.1:8937/videos/harbor-24-news.mp4", player.getDataString());
        }
        // a video host's server hands Web Video Caster the host's first quality, not its page
        Activity hosted = Steps.details(Host.launch(), "Pitchside Live");
        Steps.setting("player_chooser", 1);
        hosted.findViewById(R.id.play_button).performClick();
        Steps.pick(1);
        // For the host's server the test waits for the sheet's Web Video Caster row to exist
        // before tapping it, whereas the plain server's sheet above is used straight away.
        Host.waitFor(() -> Steps.dialog().findViewById(R.id.webCast) != null);
        Steps.dialog().findViewById(R.id.webCast).performClick();
        assertEquals("http://127.0.0.1:8937/videos/pitchside-live-1080.mp4", Steps.next(hosted).getDataString());
    }
}
