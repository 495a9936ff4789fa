/*
 * Saves titles and channels from the home dialogs, search and details screens, then opens the
 * library and checks each of its four tab lists. Tab positions are fixed across these tests: 0
 * movies, 1 series, 2 animes, 3 live channels. The helper tab selects a tab and waits for its
 * ListController fragment, and row lays the ListView out at a fixed size so the wanted row exists
 * as a child view before Host.row searches it. Started screens are read back as Intents from main,
 * checking the target class and the id in the "movie" extra.
 */
package com.jaltaria.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import app.model.MediaItem2;
import app.ui.callbacks.HomeFragment;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;

import library.LibraryFragment;

import mylist.ListController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * My List: each library tab lists the saved titles of its own type (a title saved from the home screen's episode dialogs
 * too), and a saved title or channel opens its details screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListTabsTest {

    @Test
    public void savedSeriesAndAnimesShowInTheirOwnTabsAndOpen() {
        Host.server();
        Activity main = Host.launch();
        HomeFragment home = Steps.tab(main);
        // Each of the three home dialogs saves its first row through the row's favorite icon and
        // is closed before the next button is tapped, so only one dialog is open at a time.
        for (View button : new View[] {home.binding.animeEpisodesButton, home.binding.seriesEpisodesButton, home.binding.liveChannelsButton}) {
            button.performClick();
            Dialog episodes = Steps.dialog();
            Steps.row(episodes.findViewById(R.id.rv_movies_genres), 0).findViewById(R.id.favorite_icon).performClick();
            episodes.findViewById(R.id.bt_close).performClick();
        }
        // Waits until the title is visible so the details screen has loaded its item before the
        // favorite button is tapped.
        Activity serie = Steps.search(main, "Harbor Lights");
        Host.waitFor(() -> Host.visibleTexts(serie).contains("Harbor Lights"));
        serie.findViewById(R.id.favorite_button).performClick();
        Activity moss = Steps.search(main, "Moss and Machine");
        Host.waitFor(() -> Host.visibleTexts(moss).contains("Moss and Machine"));
        moss.findViewById(R.id.favorite_button).performClick();
        Steps.details(main, "Harbor 24 News").findViewById(R.id.favorite_layout).performClick();

        main.findViewById(R.id.navigation_library).performClick();
        LibraryFragment library = Steps.tab(main);
        // Nothing here was saved as a movie, so the Movies tab shows its empty view.
        assertEquals(View.VISIBLE, tab(library, 0).binding.emptyView.getVisibility());
        row(tab(library, 1), "Harbor Lights").performClick();
        Intent series = Steps.next(main);
        assertEquals(SerieDetailsActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("201", ((MediaItem2) series.getParcelableExtra("movie")).getId());
        // Every saved series row opens the series details screen, whichever screen the title was
        // saved from.
        row(tab(library, 1), "Signal Drift").performClick();
        assertEquals(SerieDetailsActivity.class.getName(), Steps.next(main).getComponent().getClassName());
        row(tab(library, 2), "Nine Paper Foxes").performClick();
        Intent anime = Steps.next(main);
        assertEquals(AnimeDetailsActivity.class.getName(), anime.getComponent().getClassName());
        assertEquals("303", ((MediaItem2) anime.getParcelableExtra("movie")).getId());
        row(tab(library, 2), "Moss and Machine").performClick();
        assertEquals(AnimeDetailsActivity.class.getName(), Steps.next(main).getComponent().getClassName());
        // The anime tab holds just the two saved animes, no more.
        assertEquals(2, tab(library, 2).adapter.getCount());
        // Only finds the row, which fails if the channel is not listed; the click is made on the
        // next channel.
        row(tab(library, 3), "Courtside Radio");
        row(tab(library, 3), "Harbor 24 News").performClick();
        assertEquals(StreamingetailsActivity.class.getName(), Steps.next(main).getComponent().getClassName());
    }

    /** A movie saved on its screen is listed in the Movies tab, and its row opens that movie. */
    @Test
    public void aSavedMovieShowsInTheMoviesTabAndOpens() {
        Host.server();
        Activity main = Host.launch();
        Steps.details(main, "Iron Meridian").findViewById(R.id.favorite_button).performClick();
        main.findViewById(R.id.navigation_library).performClick();
        LibraryFragment library = Steps.tab(main);
        row(tab(library, 0), "Iron Meridian").performClick();
        // Read from the shadow directly so a row that starts nothing fails the assertNotNull with
        // its message before getComponent is called.
        Intent movie = shadowOf(main).getNextStartedActivity();
        assertNotNull("the row opens nothing", movie);
        assertEquals(MovieDetailsActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("102", ((MediaItem2) movie.getParcelableExtra("movie")).getId());
    }

    /** A series opened from My List, taken off and saved again, is listed again under its title. */
    @Test
    public void aSeriesOpenedFromTheListIsSavedAgainUnderItsTitle() {
        Host.server();
        Activity main = Host.launch();
        Activity search = Steps.details(main, "Harbor Lights");
        search.findViewById(R.id.favorite_button).performClick();
        main.findViewById(R.id.navigation_library).performClick();
        LibraryFragment library = Steps.tab(main);
        row(tab(library, 1), "Harbor Lights").performClick();
        // Host.start brings up the details screen from the Intent the row fired, so the favorite
        // button acts on the title as the list passed it.
        Activity serie = Host.start(Steps.next(main));
        Host.waitFor(() -> Host.visibleTexts(serie).contains("Harbor Lights"));

        serie.findViewById(R.id.favorite_button).performClick();
        // The first tap removes the title saved earlier, and the toast names it.
        assertEquals("Removed: Harbor Lights", ShadowToast.getTextOfLatestToast());
        // The library tab is still alive behind the details screen and must empty once the removal
        // is seen.
        Host.waitFor(() -> tab(library, 1).adapter.getCount() == 0);
        serie.findViewById(R.id.favorite_button).performClick();
        // The second tap saves it again; the row must be found under the same title.
        row(tab(library, 1), "Harbor Lights");
    }

    /** Following a channel of the list marks its own row, also when the list opens again: the rows scrolled into view after it can still be followed. */
    @Test
    public void aFollowedChannelLeavesTheRowsScrolledIntoViewToFollow() {
        Host.server();
        Activity main = Steps.signUp(Host.launch());
        HomeFragment home = Steps.tab(main);
        home.binding.liveChannelsButton.performClick();
        Dialog channels = Steps.dialog();
        SQLiteDatabase db = Steps.database();
        // Saves 15 channels one at a time, waiting until streaming_watchlist holds each before the
        // next tap; saved is copied into a final local so the lambda can capture it.
        for (int i = 0; i < 15; i++) {
            Steps.row(channels.findViewById(R.id.rv_movies_genres), i).findViewById(R.id.favorite_icon).performClick();
            int saved = i + 1;
            Host.waitFor(() -> Steps.count(db, "streaming_watchlist") == saved);
        }
        channels.findViewById(R.id.bt_close).performClick();
        main.findViewById(R.id.navigation_library).performClick();
        ListController list = tab(Steps.tab(main), 3);
        Host.waitFor(() -> list.adapter.getCount() == 15);
        ListView rows = list.binding.listView;
        // A 300 pixel tall exact size lays out only the first few rows as children, so later rows
        // appear only when the list scrolls and ListView reuses the row views.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 300);
        Button follow = rows.getChildAt(0).findViewById(R.id.list_follow);
        follow.performClick();
        // The follow button disables once the follow is done, which the wait observes.
        Host.waitFor(() -> !follow.isEnabled());

        // Scrolling to the last of the 15 rows and laying out again binds the reused row views to
        // other channels; each must show Follow, not the state of the followed first row.
        rows.setSelection(14);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 300);
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals(main.getString(R.string.follow), ((Button) rows.getChildAt(i).findViewById(R.id.list_follow)).getText().toString());
        }

        // the list opened again shows the channel followed, as the server holds it
        main.findViewById(R.id.navigation_home).performClick();
        main.findViewById(R.id.navigation_library).performClick();
        ListView again = tab(Steps.tab(main), 3).binding.listView;
        // Measure and layout are repeated inside the wait because the reopened list fills later
        // and only laid-out rows exist as children.
        Host.waitFor(() -> {
            again.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            again.layout(0, 0, 1080, 300);
            return again.getChildCount() > 1 && !again.getChildAt(0).findViewById(R.id.list_follow).isEnabled();
        });
        // The row next to the followed one still offers Follow.
        assertEquals(main.getString(R.string.follow), ((Button) again.getChildAt(1).findViewById(R.id.list_follow)).getText().toString());
    }

    /** A channel opened from My List whose Go Pro leads to Settings: the list cleared there is empty on going back. */
    @Test
    public void theListClearedInSettingsUnderItIsEmptyOnGoingBack() {
        Host.server();
        Activity main = Host.launch();
        // The channel is saved from its details screen, then opened again from the list.
        Steps.details(main, "Harbor 24 News").findViewById(R.id.favorite_layout).performClick();
        main.findViewById(R.id.navigation_library).performClick();
        ListController list = tab(Steps.tab(main), 3);
        row(list, "Harbor 24 News").performClick();
        Activity channel = Host.start(Steps.next(main));
        Host.waitFor(() -> Host.visibleTexts(channel).contains("Harbor 24 News"));
        // With watch ads on, play shows the subscribe_watch_ad dialog, whose Go Pro is then
        // tapped.
        Steps.setting("watch_ads_option", 1);
        channel.findViewById(R.id.play_button).performClick();
        Steps.dialog(channel.getString(R.string.subscribe_watch_ad)).findViewById(R.id.text_view_go_pro).performClick();
        Activity settings = Host.start(Steps.next(channel));
        settings.findViewById(R.id.clear_list_button).performClick();
        Steps.dialog().findViewById(R.id.confirm_button).performClick();
        // Both screens are finished so the library behind them resumes.
        settings.finish();
        channel.finish();

        // The list fetched before going down to Settings must empty on its own once back.
        Host.waitFor(() -> list.adapter.getCount() == 0);
    }

    /** Taps the library's tab at position; returns its list once it is on screen. */
    private static ListController tab(LibraryFragment library, int position) {
        // Selecting the tab makes the pager create its fragment, tagged "f" plus the position; the
        // wait also needs the binding and the resumed state so callers can use the list at once.
        library.binding.tabs.getTabAt(position).select();
        // A one-element array lets the lambda store the found fragment, since captured locals must
        // be effectively final.
        ListController[] list = new ListController[1];
        Host.waitFor(() -> (list[0] = (ListController) library.getChildFragmentManager().findFragmentByTag("f" + position)) != null
                && list[0].binding != null && list[0].isResumed());
        return list[0];
    }

    /** The row of the list showing title, once the list holds it and has laid it out. */
    private static View row(ListController list, String title) {
        // Waits for a non-empty adapter first, since laying out an empty list yields no rows.
        Host.waitFor(() -> list.adapter.getCount() > 0);
        // A 1080 by 2000 exact size makes the ListView create child views for as many rows as fit
        // in 2000 pixels, which Host.row then searches by title.
        list.binding.listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.binding.listView.layout(0, 0, 1080, 2000);
        return Host.row(list.binding.listView, title);
    }
}
