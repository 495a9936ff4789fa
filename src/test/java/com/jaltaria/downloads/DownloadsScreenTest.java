/*
 * Drives the main screen's downloads tab end to end under Robolectric. Each test calls
 * Host.server() and Host.launch(), then acts on views and dialogs found by id or by visible text,
 * and waits with Host.waitFor for the list to change. Downloads come either from the URL constant
 * or from loopback ServerSocket instances that the test itself accepts, answers or leaves
 * unanswered, so the test decides when bytes arrive and when a request ends. Settings that shape a
 * download are written to the default shared preferences with commit() before that download
 * starts. The paste helper opens the add dialog and feeds URL in through the clipboard.
 */
package com.jaltaria.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.jaltaria.Steps;
import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The downloads screen of the main screen: its add dialog takes a url from the clipboard and, with
 * auto-connect on, downloads it at once; a tap plays a finished download; a long press selects it
 * and the delete dialog removes it, with its file when asked.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsScreenTest {
    /**
     * Its last path segment, plans.json, is the name the tests then look for as a row's text and
     * as the file in the app's external Downloads folder.
     */
    private static final String URL = "http://127.0.0.1:8937/api/plans/plans/plans.json";

    /** The engine is one per process, and each test is a new process: its app context is the test's. */
    @Test
    public void aPastedUrlDownloadsATapPlaysItAndDeletingWithTheFileRemovesBoth() {
        Host.server();
        Activity main = Host.launch();
        Steps.tab(main, R.id.navigation_downloads);
        paste(main);
        // Waiting for the finished text means the whole body has been written before the file
        // length is checked below.
        Host.waitFor(() -> Host.visibleTexts(main).contains(main.getString(R.string.finished)));
        assertTrue(Host.visibleTexts(main).contains("plans.json"));
        // The file is expected in getExternalFilesDir(DIRECTORY_DOWNLOADS) under the URL's last
        // segment, and a length above zero shows that the body reached disk.
        File file = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "plans.json");
        assertTrue(file.length() > 0);

        Host.row(main.getWindow().getDecorView(), "plans.json").performClick();
        // The intent is taken from the application's shadow, and it must name the in-app player.
        Intent play = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(Uri.fromFile(file).toString(), Steps.playing((EasyPlexMainPlayer) Host.start(play)));

        // The long press puts the row into selection so that delete_button acts on it; the
        // checkbox is ticked before the positive button, so the file is deleted along with the
        // row.
        Host.row(main.getWindow().getDecorView(), "plans.json").performLongClick();
        main.findViewById(R.id.delete_button).performClick();
        AlertDialog delete = (AlertDialog) Steps.dialog();
        ((CheckBox) delete.findViewById(R.id.delete_with_file)).setChecked(true);
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The empty-list text confirms the row is gone before the file's absence is checked.
        Host.waitFor(() -> Host.visibleTexts(main).contains(main.getString(R.string.no_downloads)));
        assertFalse(file.exists());
    }

    /** A server that takes the request and never answers keeps the first download running. */
    @Test
    public void deletingTheRunningDownloadStartsTheOneWaitingForItsSlot() throws Exception {
        Host.server();
        Activity main = Host.launch();
        // A limit of 1 active download makes the second download wait; commit() stores the value
        // before any download begins.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putInt(main.getString(R.string.pref_key_max_active_downloads), 1).commit();
        // Port 0 takes any free loopback port with a backlog of one; nothing accepts on it, so
        // slow.mp4 stays running until the try closes the socket.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Steps.download(main, "http://127.0.0.1:" + slow.getLocalPort() + "/slow.mp4", main.getString(R.string.download_running));
            // URL shows pending, not running, because slow.mp4 holds the only slot.
            Steps.download(main, URL, main.getString(R.string.pending));
            Host.row(main.getWindow().getDecorView(), "slow.mp4").performLongClick();
            main.findViewById(R.id.delete_button).performClick();
            ((AlertDialog) Steps.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Confirming the delete frees the slot, and this wait passes only once the pending
            // plans.json has run through to finished.
            Host.waitFor(() -> Host.visibleTexts(main).containsAll(List.of("plans.json", main.getString(R.string.finished))));
        }
    }

    /** With one download at a time, a failed download started again while another runs waits for the slot, and says so. */
    @Test
    public void aFailedDownloadStartedAgainWhileTheSlotIsTakenShowsPending() throws Exception {
        Host.server();
        Activity main = Host.launch();
        // Same one-slot limit as above, committed before any download begins.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putInt(main.getString(R.string.pref_key_max_active_downloads), 1).commit();
        // The expected status is the failed string followed by ": Not Found", the reason phrase
        // the content server gives for this missing path.
        Steps.download(main, "http://127.0.0.1:8937/api/no/such.mp4", main.getString(R.string.failed) + ": Not Found");
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // slow.mp4 now takes the single slot and stays running while the failed row is tapped.
            Steps.download(main, "http://127.0.0.1:" + slow.getLocalPort() + "/slow.mp4", main.getString(R.string.download_running));
            // A tap on the failed row starts it again; with the slot taken, it must show the
            // pending text.
            Host.row(main.getWindow().getDecorView(), "such.mp4").performClick();
            Host.waitFor(() -> Host.visibleTexts(main).contains(main.getString(R.string.pending)));
        }
    }

    /** The server holds the first request unanswered, answers the resumed one, then the first, late and with an error. */
    @Test
    public void aStalledDownloadPausedAndResumedStaysFinishedWhenTheStalledRequestIsAnsweredLate() throws Exception {
        Host.server();
        Activity main = Host.launch();
        // A backlog of two lets both the stalled first connection and the resumed second one queue
        // for accept.
        try (ServerSocket server = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            Steps.download(main, "http://127.0.0.1:" + server.getLocalPort() + "/a.txt", main.getString(R.string.download_running));
            // The first request is accepted and left without a reply, so the download stays
            // running.
            Socket stalled = server.accept();
            // The first tap pauses the download; the second tap, made after paused shows, resumes
            // it and opens a new connection.
            Host.row(main.getWindow().getDecorView(), "a.txt").performClick();
            Host.waitFor(() -> Host.visibleTexts(main).contains(main.getString(R.string.paused)));
            Host.row(main.getWindow().getDecorView(), "a.txt").performClick();
            try (Socket resumed = server.accept()) {
                // The resumed connection gets a complete body, the single byte a with
                // Content-Length 1, and the try closes it, so the download can finish.
                resumed.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1\r\n\r\na".getBytes(StandardCharsets.US_ASCII));
            }
            Host.waitFor(() -> Host.visibleTexts(main).contains(main.getString(R.string.finished)));
            // Only after finished shows does the stalled request get its late 504.
            stalled.getOutputStream().write("HTTP/1.1 504 Gateway Timeout\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            // The sleep leaves time for the 504 to be read, and Host.idle then runs any
            // main-thread work it posted before the status is compared.
            Thread.sleep(500);
            Host.idle();
            assertEquals(main.getString(R.string.finished), Steps.text(main, R.id.download_status));
        }
    }

    /** The server sends part of a file of no stated length, the user pauses, then the server closes the connection. */
    @Test
    public void aDownloadPausedMidFileStaysPausedWhenTheServerClosesTheConnection() throws Exception {
        Host.server();
        Activity main = Host.launch();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Steps.download(main, "http://127.0.0.1:" + server.getLocalPort() + "/b.txt", main.getString(R.string.download_running));
            try (Socket first = server.accept()) {
                // With no Content-Length and Connection: close, the body ends only when the socket
                // closes; the two bytes ab are sent and the socket is held open while the sleep
                // lets them arrive.
                first.getOutputStream().write("HTTP/1.1 200 OK\r\nConnection: close\r\n\r\nab".getBytes(StandardCharsets.US_ASCII));
                Thread.sleep(500);
                // The tap pauses the download mid-file; the end of this try then closes the socket
                // after the pause.
                Host.row(main.getWindow().getDecorView(), "b.txt").performClick();
                Host.waitFor(() -> Host.visibleTexts(main).contains(main.getString(R.string.paused)));
            }
            // The sleep and the idle let any late reaction to the closed connection reach the
            // screen before the status must still read paused.
            Thread.sleep(500);
            Host.idle();
            assertEquals(main.getString(R.string.paused), Steps.text(main, R.id.download_status));
        }
    }

    @Test
    public void withAutoConnectOffAPastedUrlOnlyFillsTheField() {
        Host.server();
        Activity main = Host.launch();
        // Auto-connect is committed off before the tab opens, so after the paste the add dialog
        // stays open and the list still shows no downloads.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean(main.getString(R.string.pref_key_auto_connect), false).commit();
        Steps.tab(main, R.id.navigation_downloads);
        Dialog add = paste(main);
        assertTrue(add.isShowing());
        assertEquals(URL, ((TextInputLayout) add.findViewById(R.id.url_layout)).getEditText().getText().toString());
        assertTrue(Host.visibleTexts(main).contains(main.getString(R.string.no_downloads)));
    }

    /** Opens the add dialog and pastes URL into its url field. */
    private static Dialog paste(Activity main) {
        // The dialog opens first and the clip is set afterwards, so paste_url reads URL from the
        // clipboard when it is pressed.
        main.findViewById(R.id.add_button).performClick();
        Dialog add = Steps.dialog();
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("url", URL));
        add.findViewById(R.id.paste_url).performClick();
        // Idling runs what the paste posted, so the dialog has reacted before this returns;
        // callers still wait for the download status themselves.
        Host.idle();
        return add;
    }

    /** A finished download's bar is full; deleted without its file, the row goes and the file stays. */
    @Test
    public void aFinishedDownloadShowsAFullBarAndDeletedAloneKeepsItsFile() {
        Host.server();
        Activity main = Host.launch();
        Steps.download(main, URL, main.getString(R.string.finished));
        // The progress is read from the first download_progress view found, which is the only row
        // here.
        assertEquals(100, ((ProgressBar) main.findViewById(R.id.download_progress)).getProgress());
        File file = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "plans.json");
        assertTrue(file.exists());
        Host.row(main.getWindow().getDecorView(), "plans.json").performLongClick();
        main.findViewById(R.id.delete_button).performClick();
        ((AlertDialog) Steps.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The checkbox is not touched, so this delete removes the row and the assert below finds
        // the file still on disk.
        Host.waitFor(() -> Host.visibleTexts(main).contains(main.getString(R.string.no_downloads)));
        assertTrue(file.exists());
    }
}
