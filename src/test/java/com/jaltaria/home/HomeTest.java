/*
 * Covers the signed-out home screen: its four title lists and where a tap on a card leads, plus
 * the buttons that open the recommended, casters and plans dialogs. It also checks the support,
 * terms and privacy links and a trending anime. Most tests start the local server and the main
 * activity, then read views through HomeFragment's binding. Where a tap should open something,
 * they read the intent Robolectric recorded, using getNextStartedActivity. The recommended test
 * compares the popular movies' paged list before and after the dialog, using titles.
 */
package com.jaltaria.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaItem2;
import app.ui.callbacks.HomeFragment;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.casts.CastDetailsActivity;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsTheServersListsAndATapOpensATitle() {
        Host.server();
        Activity main = Host.launch();
        HomeFragment home = Steps.home(main);
        // The lists fill asynchronously. All four are awaited because each label lookup below
        // needs that list's first card on screen.
        Host.waitFor(() -> home.binding.trendingList.getChildCount() > 0 && home.binding.upcomingList.getChildCount() > 0
                && home.binding.moviesList.getChildCount() > 0 && home.binding.seriesList.getChildCount() > 0);
        // Each assertion below takes the text just after a section label, which is that list's
        // first card. The upcoming card carries its title and date on two lines.
        List<String> texts = Host.visibleTexts(main);
        // trending: most viewed first; upcoming: soonest first; popular movies; latest series
        assertEquals("Harbor Lights", texts.get(texts.indexOf(main.getString(R.string.trending)) + 1));
        assertEquals("Northbound Static\n2030-11-02", texts.get(texts.indexOf(main.getString(R.string.upcoming)) + 1));
        assertEquals("Lantern Protocol", texts.get(texts.indexOf(main.getString(R.string.popular_movies)) + 1));
        assertEquals("Signal Drift", texts.get(texts.indexOf(main.getString(R.string.latest_series)) + 1));

        home.binding.moviesList.getChildAt(0).performClick();
        // getNextStartedActivity removes the recorded intent as it returns it, so each click is
        // checked against its own intent; nothing is actually started.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), next.getComponent().getClassName());

        home.binding.trendingList.getChildAt(0).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(SerieDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Trending row 0 is a series with id 201, and its card passes the item under the movie
        // extra, even to the series screen.
        assertEquals("201", ((MediaItem2) next.getParcelableExtra("movie")).getId());
    }

    @Test
    public void homeButtonsOpenRecommendedCastersPlansAndLinks() {
        Host.server();
        Activity main = Host.launch();
        HomeFragment home = Steps.home(main);

        home.binding.recommendedButton.performClick();
        // The dialog is found by a title it must list, and its first text must be the recommended
        // heading.
        Dialog recommended = Steps.dialog("Lantern Protocol");
        assertEquals(main.getString(R.string.recommended_for_you), Steps.texts(recommended).get(0));
        recommended.findViewById(R.id.bt_close).performClick();
        assertTrue(!recommended.isShowing());

        home.binding.castersButton.performClick();
        assertTrue(Steps.texts(Steps.dialog("Mara Quell")).contains("Tobiah Renn"));

        home.binding.plansButton.performClick();
        assertTrue(Steps.texts(Steps.dialog("Monthly")).containsAll(List.of("Yearly", "4.99 USD", "39.99 USD")));

        home.binding.supportButton.performClick();
        assertEquals("http://127.0.0.1:8937/support", shadowOf(main).getNextStartedActivity().getDataString());
        home.binding.termsButton.performClick();
        assertEquals("http://127.0.0.1:8937/terms", shadowOf(main).getNextStartedActivity().getDataString());
        home.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_aboutus, 0);
        // The about dialog is found by its version line: the app_versions text followed by 1.0.
        // Both its link and its button below open the same privacy address.
        Steps.dialog(main.getString(R.string.app_versions) + "1.0").findViewById(R.id.app_url).performClick();
        assertEquals("http://127.0.0.1:8937/privacy", shadowOf(main).getNextStartedActivity().getDataString());
        Steps.dialog().findViewById(R.id.bt_getcode).performClick();
        assertEquals("http://127.0.0.1:8937/privacy", shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** With the server's support, terms and privacy addresses left blank, those links open the app's own site. */
    @Test
    public void blankLinksOpenTheAppsOwnSite() {
        Host.server();
        Activity main = Host.launch();
        HomeFragment home = Steps.home(main);
        // The blank values, whitespace or empty, are set after launch, so the links are expected
        // to read the settings at click time.
        Steps.setting("support_url", " ");
        Steps.setting("terms_url", " ");
        Steps.setting("privacy_url", "");
        // The app's own site is the yobex string resource, expected here for all four links.
        String site = main.getString(R.string.yobex);
        home.binding.supportButton.performClick();
        assertEquals(site, shadowOf(main).getNextStartedActivity().getDataString());
        home.binding.termsButton.performClick();
        assertEquals(site, shadowOf(main).getNextStartedActivity().getDataString());
        home.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_aboutus, 0);
        Steps.dialog().findViewById(R.id.app_url).performClick();
        assertEquals(site, shadowOf(main).getNextStartedActivity().getDataString());
        Steps.dialog().findViewById(R.id.bt_getcode).performClick();
        assertEquals(site, shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** A caster tapped in the casters dialog opens that caster's own screen. */
    @Test
    public void aTappedCasterOpensTheirDetails() {
        Host.server();
        Activity main = Host.launch();
        HomeFragment home = Steps.home(main);
        home.binding.castersButton.performClick();
        // Row 2 of the casters list is expected to be the caster whose name the details screen
        // shows.
        Steps.row(Steps.dialog("Ines Varga").findViewById(R.id.rv_movies_genres), 2).performClick();
        CastDetailsActivity caster = (CastDetailsActivity) Host.start(Steps.next(main));
        // castDetail is filled from the server after the screen starts, so the name is read only
        // once it holds a value.
        Host.waitFor(() -> caster.viewModel.castDetail.getValue() != null);
        assertEquals("Ines Varga", caster.binding.name.getText().toString());
    }

    /**
     * The recommended dialog lists its own titles: the home screen's popular movies stay as they were once it closes,
     * and so does a closed dialog's list when the dialog opens again.
     */
    @Test
    public void theRecommendedDialogLeavesThePopularMoviesAsTheyWere() {
        Host.server();
        Activity main = Host.launch();
        HomeFragment home = Steps.home(main);
        // Fetching row 0 first ensures the popular list has loaded before its titles are copied.
        Steps.row(home.binding.moviesList, 0);
        List<String> popular = titles(home);

        home.binding.recommendedButton.performClick();
        Dialog recommended = Steps.dialog("Lantern Protocol");
        recommended.findViewById(R.id.bt_close).performClick();
        assertEquals(popular, titles(home));

        // The closed dialog's list is kept so it can be checked later. Reopening must build a new
        // dialog, and the old list's adapter must stay the same object.
        RecyclerView closed = recommended.findViewById(R.id.rv_movies_genres);
        RecyclerView.Adapter<?> shown = closed.getAdapter();
        home.binding.recommendedButton.performClick();
        Steps.row(Steps.dialog().findViewById(R.id.rv_movies_genres), 0);
        assertSame(shown, closed.getAdapter());
    }

    /**
     * Reads the titles of the movies adapter's current paged list, which is the data behind the
     * cards rather than the views.
     */
    private static List<String> titles(HomeFragment home) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((PagedListAdapter<?, ?>) home.binding.moviesList.getAdapter()).getCurrentList()) {
            titles.add(((MediaItem2) item).getTitle());
        }
        return titles;
    }

    /** A trending anime (Starfall Academy, the second most viewed title) opens the anime screen. */
    @Test
    public void aTrendingAnimeOpensTheAnimeScreen() {
        HomeFragment home = Steps.home();
        // Trending row 1 is expected to be the anime with id 301, so its card opens
        // AnimeDetailsActivity.
        Steps.row(home.binding.trendingList, 1).performClick();
        Intent next = Steps.next(home.requireActivity());
        assertEquals(AnimeDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", ((MediaItem2) next.getParcelableExtra("movie")).getId());
    }
}
