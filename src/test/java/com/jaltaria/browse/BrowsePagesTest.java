/*
 * Exercises the Browse tab's paged grids against the local server: titles by type and sort order,
 * a network's titles, and a live-channel category's channels. Each test starts from browse(),
 * which launches the app, opens the tab and waits for the network spinner to fill. Type, sort and
 * channel queries show their results through genreAdapter's current list. A network's titles go to
 * adapter.items instead. Reaching the last row of a page of 12 loads the next page, so the tests
 * scroll with Steps.row and then count what was appended.
 */
package com.jaltaria.browse;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.model.MediaItem2;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;

import controllers.CategoryController;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Browse tab's paged grids: titles by type and order, a network's titles, a live-channel category's channels. */
@RunWith(RobolectricTestRunner.class)
public class BrowsePagesTest {

    @Test
    public void aTypeInTheOrderPickedListsItsTitlesPageAfterPage() {
        CategoryController browse = browse();
        // the first two titles of series, animes and movies: all, best rated, latest added, newest, most viewed
        String[][] heads = {
                {"Signal Drift, The Cartographers", "Harbor Lights, Signal Drift", "Signal Drift, The Cartographers",
                        "Signal Drift, The Cartographers", "Harbor Lights, The Cartographers"},
                {"Nine Paper Foxes, Moss and Machine", "Starfall Academy, Nine Paper Foxes", "Nine Paper Foxes, Moss and Machine",
                        "Nine Paper Foxes, Starfall Academy", "Starfall Academy, Nine Paper Foxes"},
                {"Velvet Static, Sundays at Brimley", "Lantern Protocol, A Quiet Ledger", "Velvet Static, Sundays at Brimley",
                        "Velvet Static, Paper Comets", "Lantern Protocol, Iron Meridian"}};
        for (int type = 0; type < 3; type++) {
            for (int sort = 0; sort < 5; sort++) {
                browse.binding.typeSpinner.setSelection(type);
                browse.binding.sortSpinner.setSelection(sort);
                // Keeps the list shown so far, because some orders share their first two titles.
                // Series "all" and "latest added" both begin with "Signal Drift, The
                // Cartographers", so without the identity check the wait could pass on the
                // previous list.
                Object shown = browse.genreAdapter.getCurrentList();
                browse.binding.titlesButton.performClick();
                String head = heads[type][sort];
                // The size check keeps get(1) from failing while a list of one title or none is
                // showing.
                Host.waitFor(() -> browse.genreAdapter.getCurrentList() != shown && titles(browse).size() > 1
                        && head.equals(titles(browse).get(0) + ", " + titles(browse).get(1)));
                Steps.row(browse.binding.resultsList, 1);
            }
        }

        // the movies, newest first, a page of 12 at a time
        browse.binding.sortSpinner.setSelection(3);
        // The type spinner still holds 2, the movies, from the loop's last pass, and sort 3 is
        // newest first.
        browse.binding.titlesButton.performClick();
        // Reaching row 11, the last of the first page of 12, loads the second page; row 15 can be
        // reached only once that page is in, giving 12 + 4 = 16 titles.
        Steps.row(browse.binding.resultsList, 11);
        Steps.row(browse.binding.resultsList, 15);
        assertEquals(16, titles(browse).size());
        assertEquals("Copper Kettle Summer", titles(browse).get(15));
    }

    @Test
    public void aNetworksGridLoadsItsNextPageAtItsEnd() {
        CategoryController browse = browse();
        // The spinner shows the first network without reporting it: the user picks another, then it.
        browse.binding.categorySpinner.setSelection(1);
        // selectedNetwork is set by the spinner's listener, which runs after the selection.
        Host.waitFor(() -> browse.selectedNetwork != null);
        browse.binding.applyButton.performClick();
        Steps.row(browse.binding.resultsList, 11);
        Steps.row(browse.binding.resultsList, 12);
        // 12 titles from the first page plus the single title on the second page.
        assertEquals(13, browse.adapter.items.size());
        assertEquals("Copper Kettle Summer", browse.adapter.items.get(12).getTitle());

        browse.binding.categorySpinner.setSelection(0);
        // Picking index 0 is reported now because it differs from the current selection.
        Host.waitFor(() -> browse.selectedNetwork.getId() == 1);
        browse.binding.applyButton.performClick();
        Steps.row(browse.binding.resultsList, 3);
        // The first network's 4 titles replace the other network's 13 rather than being added to
        // them.
        assertEquals(4, browse.adapter.items.size());
    }

    /**
     * A network's next page the server did not answer loads once it answers, as the grid's end comes into view again;
     * it is the page of the network shown, while another is picked in the spinner but not applied.
     */
    @Test
    public void aNetworksNextPageThatFailedLoadsWhenTheEndIsReachedAgain() {
        CategoryController browse = browse();
        browse.binding.categorySpinner.setSelection(1);
        Host.waitFor(() -> browse.selectedNetwork != null);
        browse.binding.applyButton.performClick();
        Host.waitFor(() -> browse.adapter.items.size() == 12);
        // The spinner changes, but apply is not pressed, so the grid still belongs to network 1's
        // neighbour.
        browse.binding.categorySpinner.setSelection(0);
        Host.waitFor(() -> browse.selectedNetwork.getId() == 1);
        // With the server stopped, the next-page request that row 11 triggers fails.
        Host.server().stop();
        Steps.row(browse.binding.resultsList, 11);
        // Idles several times so the failed request finishes before the server comes back.
        for (int i = 0; i < 5; i++) {
            Host.idle();
        }
        Host.server();
        // Each poll scrolls back to the top and then down to row 11, bringing the grid's end into
        // view again so the page is requested anew.
        Host.waitFor(() -> {
            Steps.row(browse.binding.resultsList, 0);
            Steps.row(browse.binding.resultsList, 11);
            return browse.adapter.items.size() == 13;
        });
        // The 13th title belongs to the applied network's second page, not to the network only
        // picked in the spinner.
        assertEquals("Copper Kettle Summer", browse.adapter.items.get(12).getTitle());
    }

    @Test
    public void applyShowsTheNetworkTheSpinnerShowsFirst() {
        CategoryController browse = browse();
        // Without any pick the spinner shows its first entry, and apply loads that network.
        assertEquals("Harbor TV", browse.binding.categorySpinner.getSelectedItem().toString());
        browse.binding.applyButton.performClick();
        Steps.row(browse.binding.resultsList, 3);
        assertEquals(4, browse.adapter.items.size());
    }

    @Test
    public void aLiveChannelCategoryListsItsChannelsPageAfterPage() {
        CategoryController browse = browse();
        // All four categories must be loaded before index 1 can be selected.
        Host.waitFor(() -> browse.binding.channelCategorySpinner.getCount() == 4);
        browse.binding.channelCategorySpinner.setSelection(1);
        browse.binding.channelsButton.performClick();
        Steps.row(browse.binding.resultsList, 11);
        Steps.row(browse.binding.resultsList, 12);
        List<String> sports = titles(browse);
        assertEquals(13, sports.size());
        assertEquals("Field Pass Sports", sports.get(3));
        assertEquals("Trackside TV", sports.get(12));

        browse.binding.channelCategorySpinner.setSelection(2);
        browse.binding.channelsButton.performClick();
        // Category 2 holds one channel; the wait needs it to replace the sports list.
        Host.waitFor(() -> titles(browse).equals(List.of("Low Tide Radio")));
    }

    private static CategoryController browse() {
        Host.server();
        Activity main = Host.launch();
        main.findViewById(R.id.navigation_browse).performClick();
        CategoryController browse = Steps.tab(main);
        // More than one network must be listed, since some tests select index 1.
        Host.waitFor(() -> browse.binding.categorySpinner.getCount() > 1);
        return browse;
    }

    /**
     * Reads the titles of genreAdapter's current list, returning an empty list while it is null.
     */
    private static List<String> titles(CategoryController browse) {
        List<String> titles = new ArrayList<>();
        if (browse.genreAdapter.getCurrentList() != null) {
            for (MediaItem2 item : browse.genreAdapter.getCurrentList()) {
                titles.add(item.getTitle());
            }
        }
        return titles;
    }
}
