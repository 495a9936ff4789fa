/*
 * Drives the downloads tab's add dialog against the local server and reads saved downloads back
 * from the download repository. Errors on the URL and checksum fields keep the dialog open. A
 * valid URL closes it, and the engine's result is checked both as a status row on screen and as
 * the stored record's fields. Clipboard paste buttons, the user-agent spinner with its saved
 * entry, and the pieces count are also traced to what reaches the stored download.
 */
package com.jaltaria.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import app.download.DownloadManager;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.data.local.DownloadRepository;
import com.jaltaria.start.Host;

import entity.DownloadInfo;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The downloads tab's add dialog: what it refuses, what it hands the engine, and a link that fails. */
@RunWith(RobolectricTestRunner.class)
public class AddDownloadTest {
    /**
     * A path the local server answers with 404, used wherever a download must fail.
     */
    private static final String MISSING = "http://127.0.0.1:8937/api/no/such.mp4";

    @Test
    public void aWrongUrlOrChecksumIsMarkedAndTheDialogStaysOpenAndAMissingLinkShowsItsError() {
        Host.server();
        Activity main = Host.launch();
        AlertDialog add = Steps.downloadDialog(main);
        TextInputLayout url = add.findViewById(R.id.url_layout);
        TextInputLayout referer = add.findViewById(R.id.referer_layout);
        referer.getEditText().setText("http://127.0.0.1:8937/");
        // With no URL at all, Add marks the URL field, not the referer.
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(main.getString(R.string.error_invalid_url), url.getError().toString());
        // An ftp link gets the same URL error as an empty one.
        url.getEditText().setText("ftp://127.0.0.1/a.mp4");
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(main.getString(R.string.error_invalid_url), url.getError().toString());
        url.getEditText().setText(MISSING);
        TextInputLayout checksum = add.findViewById(R.id.checksum_layout);
        // "abc" is refused on the checksum field, while the URL now passes.
        checksum.getEditText().setText("abc");
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(main.getString(R.string.error_invalid_checksum), checksum.getError().toString());
        assertTrue(add.isShowing());
        // the link cleared after that is not downloaded: Add marks the empty field
        url.getEditText().setText("");
        checksum.getEditText().setText("");
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(add.isShowing());

        url.getEditText().setText(MISSING);
        // The referer is cleared so the stored record has none, which is checked as null below.
        referer.getEditText().setText("");
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(add.isShowing());
        // The status row reads the failed label, a colon and the server's reason phrase.
        Host.waitFor(() -> Host.visibleTexts(main).contains(main.getString(R.string.failed) + ": Not Found"));
        // Only one download exists at this point, so index 0 is this one; its empty checksum and
        // referer are stored as null.
        assertEquals(404, downloads(main).get(0).statusCode);
        assertNull(downloads(main).get(0).checksum);
        assertNull(downloads(main).get(0).referer);

        // a referer that no header can carry fails its download too, and says so
        AlertDialog again = Steps.downloadDialog(main);
        ((TextInputLayout) again.findViewById(R.id.url_layout)).getEditText().setText(MISSING);
        ((TextInputLayout) again.findViewById(R.id.referer_layout)).getEditText().setText("http://127.0.0.1:8937/café");
        // The accented referer cannot travel in an HTTP header, so this download ends in
        // STATUS_UNKNOWN_ERROR and a second failed row appears.
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> downloads(main).stream().anyMatch(info -> info.statusCode == DownloadManager.STATUS_UNKNOWN_ERROR));
        Host.waitFor(() -> Host.visibleTexts(main).stream().filter(text -> text.startsWith(main.getString(R.string.failed))).count() == 2);
    }

    @Test
    public void theChosenAgentPastedRefererAndPiecesReachTheDownload() {
        Host.server();
        Activity main = Host.launch();
        // A saved agent makes the spinner offer two entries, the device's and this one, with the
        // saved one selected.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString(main.getString(R.string.pref_key_user_agent), "Jaltaria/2.0").commit();
        AlertDialog add = Steps.downloadDialog(main);
        Spinner agents = add.findViewById(R.id.user_agent_spinner);
        assertEquals(2, agents.getCount());
        assertEquals("Jaltaria/2.0", ((TextView) agents.getSelectedView()).getText().toString());
        ((TextInputLayout) add.findViewById(R.id.url_layout)).getEditText().setText("http://127.0.0.1:8937/api/plans/plans/plans.json");
        // a number too large for a count of pieces gives way to the default; the bar picks 4
        EditText pieces = add.findViewById(R.id.quantity_input);
        // 99999999999 exceeds the int range, so the field falls back to 1. Progress 3 on the bar
        // then maps to 4 pieces.
        pieces.setText("99999999999");
        assertEquals("1", pieces.getText().toString());
        ((SeekBar) add.findViewById(R.id.pieces_bar)).setProgress(3);
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("referer", "http://127.0.0.1:8937/"));
        // Paste fills the referer from the clipboard; idling lets that reach the field before it
        // is read.
        add.findViewById(R.id.paste_referer).performClick();
        Host.idle();
        assertEquals("http://127.0.0.1:8937/", ((TextInputLayout) add.findViewById(R.id.referer_layout)).getEditText().getText().toString());
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The local server serves this JSON file in full, so the finished label appears.
        Host.waitFor(() -> Host.visibleTexts(main).contains(main.getString(R.string.finished)));
        DownloadInfo info = downloads(main).get(0);
        assertEquals("Jaltaria/2.0", info.userAgent);
        assertEquals("http://127.0.0.1:8937/", info.referer);
        assertEquals(4, info.numPieces);
    }

    /** Paste with auto-connect on (its default) downloads the link pasted, not the one typed in the field before. */
    @Test
    public void aLinkPastedOverATypedOneIsTheOneDownloaded() {
        Host.server();
        Activity main = Host.launch();
        AlertDialog add = Steps.downloadDialog(main);
        ((TextInputLayout) add.findViewById(R.id.url_layout)).getEditText().setText(MISSING);
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("url", "http://127.0.0.1:8937/api/plans/plans/plans.json"));
        // With auto-connect on, paste both replaces the typed URL and starts the download without
        // Add being pressed.
        add.findViewById(R.id.paste_url).performClick();
        Host.waitFor(() -> !downloads(main).isEmpty());
        assertEquals("http://127.0.0.1:8937/api/plans/plans/plans.json", downloads(main).get(0).url);
    }

    @Test
    public void aFileThatDoesNotMatchThePastedChecksumShowsItFailedTheCheck() {
        Host.server();
        Activity main = Host.launch();
        AlertDialog add = Steps.downloadDialog(main);
        ((TextInputLayout) add.findViewById(R.id.url_layout)).getEditText().setText("http://127.0.0.1:8937/api/plans/plans/plans.json");
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("md5", "0123456789abcdef0123456789abcdef"));
        // The pasted value is accepted by the field but does not match the file, so the download
        // fails verification once it is fetched.
        add.findViewById(R.id.paste_checksum).performClick();
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> Host.visibleTexts(main).contains(main.getString(R.string.failed) + ": " + main.getString(R.string.error_verify_checksum)));
    }

    @Test
    public void anAgentTheUserSavedIsDeletedFromTheListAndTheDevicesOwnTakesItsPlace() {
        Host.server();
        Activity main = Host.launch();
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString(main.getString(R.string.pref_key_user_agent), "Jaltaria/2.0").commit();
        AlertDialog add = Steps.downloadDialog(main);
        Spinner agents = add.findViewById(R.id.user_agent_spinner);
        // Position 0 is the device's agent, whose delete button is hidden.
        View device = agents.getAdapter().getDropDownView(0, null, agents);
        assertEquals(View.GONE, device.findViewById(R.id.delete_user_agent).getVisibility());
        // Deleting the saved agent at position 1 leaves one entry, selects the device's agent and
        // drops the saved value from preferences.
        agents.getAdapter().getDropDownView(1, null, agents).findViewById(R.id.delete_user_agent).performClick();
        Host.waitFor(() -> agents.getCount() == 1);
        assertEquals(((TextView) device.findViewById(R.id.user_agent)).getText().toString(), agents.getSelectedItem().toString());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getString(main.getString(R.string.pref_key_user_agent), "").equals("Jaltaria/2.0"));
    }

    private static List<DownloadInfo> downloads(Activity main) {
        // supplyAsync runs the query on the common pool, and join blocks the test thread until the
        // list arrives, rethrowing any failure wrapped in a CompletionException.
        return CompletableFuture.supplyAsync(DownloadRepository.getInstance(main)::getAllInfo).join();
    }
}
