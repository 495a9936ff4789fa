/*
 * Robolectric tests of the downloads list. Each test calls Host.server() and Host.launch(), then
 * adds downloads with Steps.download. PLANS is expected to finish and MISSING to fail with Not
 * Found. A download that must stay running points at a loopback ServerSocket that never calls
 * accept, so its request hangs. names() reads the rows back, and pick() drives the filter panel's
 * chips: chip 0 is the status menu and chip 1 the sort menu. serve() answers one HTTP request by
 * hand, so the test decides the reply a repeated file gets.
 */
package com.jaltaria.downloads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;

import downloads.DownloadsFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The downloads list: the filter panel's status and sort menus, editing a download, and a file downloaded again. */
@RunWith(RobolectricTestRunner.class)
public class DownloadListTest {
    private static final String PLANS = "http://127.0.0.1:8937/api/plans/plans/plans.json";
    /**
     * The last path segment, such.mp4, is the name its row shows.
     */
    private static final String MISSING = "http://127.0.0.1:8937/api/no/such.mp4";

    @Test
    public void theSortAndStatusMenusOrderAndFilterTheRows() {
        Host.server();
        Activity main = Host.launch();
        Steps.download(main, PLANS, main.getString(R.string.finished));
        Steps.download(main, MISSING, main.getString(R.string.failed) + ": Not Found");
        DownloadsFragment downloads = Steps.tab(main);
        // By default the newest download is on top: such.mp4 was added after plans.json and is
        // listed first.
        assertEquals(List.of("such.mp4", "plans.json"), names(downloads));

        pick(downloads, 1, R.id.sort_size);
        assertEquals(List.of("plans.json", "such.mp4"), names(downloads));
        // Each sort choice replaces the last one. Date added brings back the starting order, and
        // name puts plans.json before such.mp4 alphabetically.
        pick(downloads, 1, R.id.sort_date_added);
        assertEquals(List.of("such.mp4", "plans.json"), names(downloads));
        pick(downloads, 1, R.id.sort_name);
        assertEquals(List.of("plans.json", "such.mp4"), names(downloads));
        // Chip 0 is the status menu. Failed and then Finished each leave only the one row with
        // that outcome.
        pick(downloads, 0, R.id.filter_failed);
        assertEquals(List.of("such.mp4"), names(downloads));
        pick(downloads, 0, R.id.filter_finished);
        assertEquals(List.of("plans.json"), names(downloads));
    }

    @Test
    public void aFailedDownloadEditedToAnotherLinkAndNameDownloadsThat() {
        Host.server();
        Activity main = Host.launch();
        AlertDialog edit = editFailed(main);
        // The edit dialog opens filled in with the failed download's own address.
        assertEquals(MISSING, ((EditText) edit.findViewById(R.id.edit_url)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_url)).setText(PLANS);
        ((EditText) edit.findViewById(R.id.edit_name)).setText("plans-copy.json");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wait passes once a row shows both the new name and Finished, so the edited download
        // ran from the new link.
        Host.waitFor(() -> Host.visibleTexts(main).containsAll(List.of("plans-copy.json", main.getString(R.string.finished))));
    }

    @Test
    public void aDownloadEditedToALinkWithATypoInItsPortShowsItFailed() {
        Host.server();
        Activity main = Host.launch();
        AlertDialog edit = editFailed(main);
        ((EditText) edit.findViewById(R.id.edit_url)).setText("http://127.0.0.1:89370/api/plans/plans/plans.json");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> Steps.text(main, R.id.download_status).equals(main.getString(R.string.failed) + ": Invalid URL port: \"89370\""));
    }

    /** A server that takes the request and never answers keeps the download running until the edit stops it. */
    @Test
    public void aRunningDownloadEditedToAnotherLinkStopsAndDownloadsThat() throws Exception {
        Host.server();
        Activity main = Host.launch();
        // Port 0 takes any free port, and backlog 1 is bound to loopback only. Because accept is
        // never called, the download connects but gets no reply and stays running.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Steps.download(main, "http://127.0.0.1:" + slow.getLocalPort() + "/slow.mp4", main.getString(R.string.download_running));
            Host.row(main.getWindow().getDecorView(), "slow.mp4").performLongClick();
            main.findViewById(R.id.edit_button).performClick();
            AlertDialog edit = (AlertDialog) Steps.dialog();
            ((EditText) edit.findViewById(R.id.edit_url)).setText(PLANS);
            edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Finished can only come from the new PLANS link, since the slow server never answers.
            Host.waitFor(() -> Steps.text(main, R.id.download_status).equals(main.getString(R.string.finished)));
        }
    }

    @Test
    public void aFileDownloadedAgainIsDownloadedWholeToAFileOfItsOwn() throws Exception {
        Host.server();
        Activity main = Host.launch();
        Steps.download(main, PLANS, main.getString(R.string.finished));
        // A second server run by the test answers the repeated plans.json, so the test controls
        // whether it sends the whole file or a 416.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // the second plans.json is named apart, so that neither download writes over, or deletes, the other's file
            Steps.download(main, "http://127.0.0.1:" + server.getLocalPort() + "/plans.json", "plans (2).json");
            // serve blocks until the app connects and has been answered, so it has to come after
            // the download is added.
            serve(server);
            // Waits until no row reads Pending or Running any more, while plans.json is still
            // listed.
            Host.waitFor(() -> Host.visibleTexts(main).contains("plans.json") && !Host.visibleTexts(main).contains(main.getString(R.string.pending))
                    && !Host.visibleTexts(main).contains(main.getString(R.string.download_running)));
            // Counts the Finished labels among the visible texts. Exactly 2 means both plans.json
            // downloads ended finished.
            assertEquals(2, Collections.frequency(Host.visibleTexts(main), main.getString(R.string.finished)));
        }
    }

    /**
     * Answers the app's next request to server as a server of the one-byte file "b" that honours Range would: a part
     * past its end is not satisfiable.
     */
    private static void serve(ServerSocket server) throws IOException {
        // accept gives up after 50 ms with a SocketTimeoutException. Each try inside waitFor then
        // returns false instead of blocking for good.
        server.setSoTimeout(50);
        // A one-element array carries the socket out of the lambda, because locals a lambda
        // captures must be effectively final.
        Socket[] accepted = new Socket[1];
        Host.waitFor(() -> {
            try {
                return (accepted[0] = server.accept()) != null;
            } catch (IOException e) {
                return false;
            }
        });
        try (Socket request = accepted[0]) {
            BufferedReader in = new BufferedReader(new InputStreamReader(request.getInputStream(), StandardCharsets.US_ASCII));
            boolean range = false;
            // Reads header lines up to the blank line that ends them, or until the end of the
            // stream.
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                // Header names are case-insensitive, so each line is lowercased with Locale.ROOT
                // before the check. Any Range header sets the flag.
                range |= line.toLowerCase(Locale.ROOT).startsWith("range:");
            }
            // A ranged request gets 416 with an empty body. A plain one gets 200 with
            // Content-Length 1 and the single byte b.
            request.getOutputStream().write((range ? "HTTP/1.1 416 Range Not Satisfiable\r\nContent-Length: 0\r\n\r\n"
                    : "HTTP/1.1 200 OK\r\nContent-Length: 1\r\n\r\nb").getBytes(StandardCharsets.US_ASCII));
        }
    }

    /** Taps the filter panel's chip at position, then the menu entry id. */
    private static void pick(DownloadsFragment downloads, int position, int id) {
        Steps.row(downloads.binding.filterPanel, position).performClick();
        // The menu action is fired straight by id. Idling afterwards lets the list rebind before
        // names() reads it.
        downloads.filterMenu.getMenu().performIdentifierAction(id, 0);
        Host.idle();
    }

    private static List<String> names(DownloadsFragment downloads) {
        List<String> names = new ArrayList<>();
        // One name per adapter position: the first visible text of a row is taken as its name, for
        // example such.mp4.
        for (int i = 0; i < downloads.binding.downloadsList.getAdapter().getItemCount(); i++) {
            names.add(Host.visibleTexts(Steps.row(downloads.binding.downloadsList, i)).get(0));
        }
        return names;
    }

    /** Adds a download that fails (Not Found) and opens its edit dialog from the row's long press. */
    private static AlertDialog editFailed(Activity main) {
        Steps.download(main, MISSING, main.getString(R.string.failed) + ": Not Found");
        Host.row(main.getWindow().getDecorView(), "such.mp4").performLongClick();
        main.findViewById(R.id.edit_button).performClick();
        return (AlertDialog) Steps.dialog();
    }

    /** The status menu's Running lists the download in progress and not the finished one; All lists both again. */
    @Test
    public void theRunningFilterListsOnlyTheDownloadInProgress() throws Exception {
        Host.server();
        Activity main = Host.launch();
        Steps.download(main, PLANS, main.getString(R.string.finished));
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Steps.download(main, "http://127.0.0.1:" + slow.getLocalPort() + "/slow.mp4", main.getString(R.string.download_running));
            DownloadsFragment downloads = Steps.tab(main);
            // The slow server never answers, so slow.mp4 is the only download still running and
            // Running lists it alone.
            pick(downloads, 0, R.id.filter_running);
            assertEquals(List.of("slow.mp4"), names(downloads));
            pick(downloads, 0, R.id.filter_all);
            // All brings back both rows, including the finished plans.json.
            assertEquals(2, names(downloads).size());
        }
    }
}
