/*
 * Checks three kinds of title cards: the browse tab's results, a movie's related list and the home
 * screen's series list. Each test launches the app and reaches its list through a binding. It then
 * checks a card's long-press toast, a premium badge, or the details intent that a tap records. The
 * browse test first drives the network spinner and the apply button. The last test reads the
 * related order from one long-press toast per card.
 */
package com.jaltaria.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.model.MediaItem2;
import app.ui.callbacks.HomeFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaltaria.Steps;
import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import controllers.CategoryController;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Lists of title cards: pinned cards (browse), media cards (related movies), series cards (home). */
@RunWith(RobolectricTestRunner.class)
public class TitleListsTest {

    @Test
    public void browseShowsANetworksTitlesAsPinnedCardsThatOpenTheirDetails() {
        Host.server();
        Activity main = Host.launch();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_browse);
        CategoryController browse = Steps.tab(main);
        // The spinner shows the first network without reporting it: the user picks another, then it.
        Host.waitFor(() -> browse.binding.categorySpinner.getCount() > 1);
        browse.binding.categorySpinner.setSelection(1);
        Host.waitFor(() -> browse.selectedNetwork != null);
        browse.binding.categorySpinner.setSelection(0);
        // selectedNetwork is set by the spinner's listener. An id of 1 confirms that the switch
        // back took effect before apply is pressed.
        Host.waitFor(() -> browse.selectedNetwork.getId() == 1);
        browse.binding.applyButton.performClick();
        // Fetching row 0 waits for results. The item with id 108 is then searched for in the
        // adapter's items, because its position depends on the order of the results.
        Steps.row(browse.binding.resultsList, 0);
        int velvet = 0;
        while (!"108".equals(browse.adapter.items.get(velvet).getId())) {
            velvet++;
        }
        View card = Steps.row(browse.binding.resultsList, velvet);
        // Item 108 is premium, so its card must show the premium badge.
        assertEquals(View.VISIBLE, card.findViewById(R.id.premium).getVisibility());
        card.performClick();
        Intent details = Steps.next(main);
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("108", ((MediaItem2) details.getParcelableExtra("movie")).getId());
    }

    @Test
    public void aMoviesRelatedCardsShowTheirTitleOnLongPressAndOpenThatMovie() {
        Host.server();
        Activity main = Host.launch();
        HomeFragment home = Steps.tab(main);
        Steps.row(home.binding.moviesList, 0).performClick();
        MovieDetailsActivity movie = (MovieDetailsActivity) Host.follow(main);
        View card = Steps.row(movie.binding.relatedList, 0);
        // The expected title and id come from the adapter's first item, so the test does not
        // depend on which movie is related.
        MediaItem2 related = movie.relatedAdapter.items.get(0);

        card.performLongClick();
        // The long press only shows the title as a toast. The tap that follows records the details
        // intent.
        assertEquals(related.getTitle(), ShadowToast.getTextOfLatestToast());
        card.performClick();
        Intent details = Steps.next(movie);
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(related.getId(), ((MediaItem2) details.getParcelableExtra("movie")).getId());
    }

    @Test
    public void aSeriesCardShowsItsTitleOnLongPressAndOpensTheSeries() {
        Host.server();
        Activity main = Host.launch();
        HomeFragment home = Steps.tab(main);
        View card = Steps.row(home.binding.seriesList, 0);
        // The card's data is read from the adapter's current list at the same position as the
        // card.
        MediaItem2 serie = home.seriesAdapter.getCurrentList().get(0);

        card.performLongClick();
        assertEquals(serie.getTitle(), ShadowToast.getTextOfLatestToast());
        card.performClick();
        Intent details = Steps.next(main);
        assertEquals(SerieDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    /** A movie's related cards come most genres shared first, then best rated (The Glass Orchard: Drama and Mystery). */
    @Test
    public void aMoviesRelatedCardsComeMostGenresSharedFirst() {
        Host.server();
        MovieDetailsActivity orchard = (MovieDetailsActivity) Steps.details(Host.launch(), "The Glass Orchard");
        List<String> titles = new ArrayList<>();
        // Each long press replaces the latest toast, so each title is read right after its press;
        // only the first four cards are compared.
        for (int i = 0; i < 4; i++) {
            Steps.row(orchard.binding.relatedList, i).performLongClick();
            titles.add(ShadowToast.getTextOfLatestToast());
        }
        assertEquals(List.of("Beneath the Saltworks", "Lantern Protocol", "A Quiet Ledger", "Sundays at Brimley"), titles);
    }
}
