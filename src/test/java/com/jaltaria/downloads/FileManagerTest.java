/*
 * Opens the file manager activity from the add-download dialog's choose_folder button, then checks
 * what it shows in current_path and what it sends back. Three tests reach it through the
 * fileManager helper. The new-folder test takes those steps itself and keeps the add dialog, whose
 * button it reads at the end; the gone-folder test makes Old before the activity starts. The reply
 * is passed back by hand: the file manager's result code and intent go to receiveResult on the
 * main activity.
 */
package com.jaltaria.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jaltaria.Steps;
import com.jaltaria.R;
import com.jaltaria.start.Host;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The file manager the add-download dialog opens for the download's folder: it makes a new folder
 * and opens it, refuses a folder without a name, opens one the system's file manager picked, and
 * returns the folder it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    @Test
    public void aNewFolderIsMadeAndOpenedAndChosenForTheDownload() throws IOException {
        Host.server();
        Activity main = Host.launch();
        Steps.tab(main, R.id.navigation_downloads);
        main.findViewById(R.id.add_button).performClick();
        Dialog add = Steps.dialog();
        add.findViewById(R.id.choose_folder).performClick();
        // The request is started for a result, and its intent is kept so that the reply can be
        // matched to it later.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity files = Host.start(open);

        newFolder(files, "Shows");
        // The expected path is the canonical Shows folder under the app's external files folder,
        // compared as text with current_path.
        String shows = new File(files.getExternalFilesDir(null), "Shows").getCanonicalPath();
        assertEquals(shows, ((TextView) files.findViewById(R.id.current_path)).getText().toString());

        // An empty name brings up the error_dialog_new_folder message and leaves current_path at
        // Shows.
        newFolder(files, "");
        assertEquals(files.getString(R.string.error_dialog_new_folder), ((TextView) Steps.dialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(shows, ((TextView) files.findViewById(R.id.current_path)).getText().toString());

        files.findViewById(R.id.choose).performClick();
        // The result is passed by hand from the file manager's shadow to the main activity through
        // receiveResult, matched to the open intent; the add dialog's folder button then shows the
        // chosen path.
        shadowOf(main).receiveResult(open, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        assertEquals(shows, ((Button) add.findViewById(R.id.choose_folder)).getText().toString());
    }

    @Test
    public void aFolderPickedInTheSystemsFileManagerIsOpened() {
        Host.server();
        Activity main = Host.launch();
        Activity files = fileManager(main);
        files.findViewById(R.id.system_file_manager).performClick();
        ShadowActivity.IntentForResult tree = shadowOf(files).getNextStartedActivityForResult();
        // The system button asks for ACTION_OPEN_DOCUMENT_TREE, and the reply is a tree uri for
        // Download/Shows on the primary volume.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, tree.intent.getAction());
        shadowOf(files).receiveResult(tree.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload%2FShows")));
        // The file manager turns that tree uri into the path of Download/Shows under external
        // storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Download/Shows").getAbsolutePath(),
                ((TextView) files.findViewById(R.id.current_path)).getText().toString());
    }

    /** A device without a system file manager, where nothing answers its folder request. */
    @Test
    public void withoutASystemFileManagerItsButtonSaysSo() {
        Host.server();
        Activity main = Host.launch();
        Activity files = fileManager(main);
        // With checkActivities(true), Robolectric fails a start that no activity resolves, so the
        // button's request finds nothing to answer it.
        shadowOf(main.getApplication()).checkActivities(true);
        files.findViewById(R.id.system_file_manager).performClick();
        Host.waitFor(() -> Host.visibleTexts(files).contains(files.getString(R.string.system_file_manager_not_found)));
    }

    /** A folder another app removes while the list shows it: its tap shows why it did not open, and OK sends the report. */
    @Test
    @SuppressWarnings("unchecked")
    public void aFolderGoneWhenTappedShowsItsErrorAndItsReportIsSent() {
        Host.server();
        Activity main = Host.launch();
        Steps.tab(main, R.id.navigation_downloads);
        main.findViewById(R.id.add_button).performClick();
        Steps.dialog().findViewById(R.id.choose_folder).performClick();
        // Old is made before the file manager starts, so the list holds it, and deleted
        // afterwards, so the tap finds it gone.
        File old = new File(main.getExternalFilesDir(null), "Old");
        old.mkdirs();
        Activity files = Host.start(shadowOf(main).getNextStartedActivityForResult().intent);
        old.delete();
        ListView folders = files.findViewById(R.id.folder_list);
        // The row is found through the adapter's position of Old, and performItemClick runs the
        // list's item listener without a view.
        folders.performItemClick(null, ((ArrayAdapter<String>) folders.getAdapter()).getPosition("Old"), 0);
        AlertDialog error = (AlertDialog) Steps.dialog();
        assertEquals("Old is not a directory", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        ((EditText) error.findViewById(R.id.comment)).setText("It was there");
        // The comment typed into the dialog leads the report, followed by a blank line and the
        // exception, as the startsWith check below reads it.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        // The started intent wraps the report, which it carries in EXTRA_INTENT.
        Intent report = shadowOf(files).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(report.getStringExtra(Intent.EXTRA_TEXT).startsWith("It was there\n\njava.io.IOException: Old is not a directory"));
    }

    /** Taps New folder, types name and confirms. */
    /** Opens the add-download dialog of the Downloads tab and its folder button; returns the file manager it starts. */
    private static Activity fileManager(Activity main) {
        Steps.tab(main, R.id.navigation_downloads);
        main.findViewById(R.id.add_button).performClick();
        Steps.dialog().findViewById(R.id.choose_folder).performClick();
        return Host.start(shadowOf(main).getNextStartedActivityForResult().intent);
    }

    /**
     * Types name into the new-folder dialog's text_input_dialog field, confirms it, and idles so
     * that current_path and the list have updated before the caller reads them.
     */
    private static void newFolder(Activity files, String name) {
        files.findViewById(R.id.new_folder).performClick();
        AlertDialog input = (AlertDialog) Steps.dialog();
        ((EditText) input.findViewById(R.id.text_input_dialog)).setText(name);
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
    }
}
