/*
 * Checks that the Browse tab lists a genre's series and then its animes in one shared grid. The
 * genre spinner fills from the local server, so the test waits for it before selecting index 3.
 * Each button then replaces the grid's contents, and the test polls until the id set matches what
 * is expected.
 */
package com.jaltaria.browse;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.model.MediaItem2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;

import controllers.CategoryController;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Browse tab's genres: the series, then the animes, of the genre picked. */
@RunWith(RobolectricTestRunner.class)
public class BrowseGenresTest {

    @Test
    public void aGenresSeriesAndAnimesShowInTheGrid() {
        Host.server();
        Activity main = Host.launch();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_browse);
        CategoryController browse = Steps.tab(main);
        // Selecting index 3 needs at least four entries, and they arrive only after the genre
        // request answers.
        Host.waitFor(() -> browse.binding.genreSpinner.getCount() > 3);
        browse.binding.genreSpinner.setSelection(3);
        assertEquals("Science Fiction", browse.binding.genreSpinner.getSelectedItem().toString());

        browse.binding.genreSeriesButton.performClick();
        // The ids go into a set, so the order the grid shows them in does not matter for the
        // match.
        Host.waitFor(() -> ids(browse).equals(Set.of("202", "204")));
        Steps.row(browse.binding.resultsList, 1);
        browse.binding.genreAnimesButton.performClick();
        Host.waitFor(() -> ids(browse).equals(Set.of("301", "302")));
    }

    /**
     * Collects the ids of the genre adapter's current list; while nothing has loaded the list is
     * null and the set stays empty, which lets waitFor keep polling.
     */
    private static Set<String> ids(CategoryController browse) {
        Set<String> ids = new TreeSet<>();
        if (browse.genreAdapter.getCurrentList() != null) {
            for (MediaItem2 item : browse.genreAdapter.getCurrentList()) {
                ids.add(item.getId());
            }
        }
        return ids;
    }
}
