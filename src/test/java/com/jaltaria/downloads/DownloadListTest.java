package com.jaltaria.downloads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;

import downloads.DownloadsFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The downloads list: the filter panel's status and sort menus, and editing a download. */
@RunWith(RobolectricTestRunner.class)
public class DownloadListTest {
    private static final String PLANS = "http://127.0.0.1:8937/api/plans/plans/plans.json";
    private static final String MISSING = "http://127.0.0.1:8937/api/no/such.mp4";

    @Test
    public void theSortAndStatusMenusOrderAndFilterTheRows() {
        Host.server();
        Activity main = Host.launch();
        Steps.download(main, PLANS, main.getString(R.string.finished));
        Steps.download(main, MISSING, main.getString(R.string.failed) + ": Not Found");
        DownloadsFragment downloads = Steps.tab(main);
        assertEquals(List.of("such.mp4", "plans.json"), names(downloads));

        pick(downloads, 1, R.id.sort_name);
        assertEquals(List.of("plans.json", "such.mp4"), names(downloads));
        pick(downloads, 0, R.id.filter_failed);
        assertEquals(List.of("such.mp4"), names(downloads));
        pick(downloads, 0, R.id.filter_finished);
        assertEquals(List.of("plans.json"), names(downloads));
    }

    @Test
    public void aFailedDownloadEditedToAnotherLinkAndNameDownloadsThat() {
        Host.server();
        Activity main = Host.launch();
        Steps.download(main, MISSING, main.getString(R.string.failed) + ": Not Found");
        Host.row(main.getWindow().getDecorView(), "such.mp4").performLongClick();
        main.findViewById(R.id.edit_button).performClick();
        AlertDialog edit = (AlertDialog) Steps.dialog();
        assertEquals(MISSING, ((EditText) edit.findViewById(R.id.edit_url)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_url)).setText(PLANS);
        ((EditText) edit.findViewById(R.id.edit_name)).setText("plans-copy.json");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> Host.visibleTexts(main).containsAll(List.of("plans-copy.json", main.getString(R.string.finished))));
    }

    /** Taps the filter panel's chip at position, then the menu entry id. */
    private static void pick(DownloadsFragment downloads, int position, int id) {
        Steps.row(downloads.binding.filterPanel, position).performClick();
        downloads.filterMenu.getMenu().performIdentifierAction(id, 0);
        Host.idle();
    }

    private static List<String> names(DownloadsFragment downloads) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < downloads.binding.downloadsList.getAdapter().getItemCount(); i++) {
            names.add(Host.visibleTexts(Steps.row(downloads.binding.downloadsList, i)).get(0));
        }
        return names;
    }
}
