/*
 * Exercises the search tab against the local test server: a query is typed and sent with the
 * search button or the keyboard's search key, and the test waits for the result header or the
 * no-results text. One test holds back the network work so that two searches are answered out of
 * order. Another stops the server and checks that the failed search still ends its spinner.
 */
package com.jaltaria.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search tab: the server's matches of every type under "Search results - N", or the no-results text. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchShowsTheCountAndTitlesOfTheMatchesOrNoResults() {
        Host.server();
        Activity main = Host.launch();
        Steps.tab(main, R.id.navigation_search);

        search(main, "harbor");
        Host.waitFor(() -> Host.visibleTexts(main).contains("Search results - 2"));
        // The titles are compared as an ordered list, so both which titles appear and their order
        // on screen matter.
        assertEquals(List.of("Harbor 24 News", "Harbor Lights"), Steps.between(main, "Search results - 2", "Home"));
        assertFalse(Host.visibleTexts(main).contains(main.getString(R.string.no_results)));

        search(main, "zebra");
        Host.waitFor(() -> Host.visibleTexts(main).contains(main.getString(R.string.no_results)));
        // With no results, the results layout must not be visible; the check accepts either hidden
        // or gone.
        assertTrue(main.findViewById(R.id.results_layout).getVisibility() != View.VISIBLE);

        search(main, "radio");
        Host.waitFor(() -> Host.visibleTexts(main).contains("Search results - 2"));
        assertEquals(List.of("Courtside Radio", "Low Tide Radio"), Steps.between(main, "Search results - 2", "Home"));

        // the keyboard's search key searches too
        EditText input = main.findViewById(R.id.search_input);
        // Calling onEditorAction with the search action takes the keyboard path, without touching
        // the search button.
        input.setText("iron");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.waitFor(() -> Host.visibleTexts(main).contains("Search results - 1"));
    }

    @Test
    public void anEarlierSearchAnsweringLastDoesNotReplaceTheLaterOnesResults() {
        Host.server();
        Activity main = Host.launch();
        Steps.tab(main, R.id.navigation_search);
        // The network answers the second search first.
        List<Runnable> requests = new ArrayList<>();
        // Every task sent to the io scheduler is added to requests instead of being run, in the
        // order it was scheduled, so harbor's request is at index 0 and zebra's at index 1.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(requests::add));
        search(main, "harbor");
        search(main, "zebra");
        // The two queued tasks stay in the list after the reset, and later io work is no longer
        // held back.
        RxJavaPlugins.reset();
        // Zebra is answered first and its no-results text is shown. Harbor's later answer must not
        // replace it, which the two asserts check.
        requests.get(1).run();
        Host.idle();
        requests.get(0).run();
        Host.idle();
        assertTrue(Host.visibleTexts(main).contains(main.getString(R.string.no_results)));
        assertFalse(Host.visibleTexts(main).contains("Search results - 2"));
    }

    private static void search(Activity main, String text) {
        ((EditText) main.findViewById(R.id.search_input)).setText(text);
        main.findViewById(R.id.search_button).performClick();
    }

    /** With the server out of reach, a search stops its spinner and says there are no results. */
    @Test
    public void aSearchTheServerDoesNotAnswerSaysNoResults() {
        Host.server();
        Activity main = Host.launch();
        Steps.tab(main, R.id.navigation_search);
        // The server is stopped only after the app has launched and the tab is open, so it is the
        // search request that fails.
        Host.server().stop();
        search(main, "harbor");
        Host.waitFor(() -> Host.visibleTexts(main).contains(main.getString(R.string.no_results)));
        assertTrue(main.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
    }
}
