package com.jaltaria.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import app.ui.callbacks.HomeFragment;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My List on the details screens: a movie and a live channel kept on this device, or, with favourites online, each user's list on the server. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void aMovieGoesIntoTheLocalFavouritesAndOut() {
        Host.server();
        Activity main = Host.launch();
        MovieDetailsActivity iron = (MovieDetailsActivity) Steps.details(main, "Iron Meridian");
        iron.findViewById(R.id.favorite_button).performClick();
        assertEquals("Added To Watchlist", ShadowToast.getTextOfLatestToast());
        Host.waitFor(() -> iron.viewModel.repository.favoritesDao.isFavorite(102));
        assertEquals(R.drawable.add_from_queue, icon(Steps.details(main, "Paper Comets"), R.id.favorite_button));

        Activity again = Steps.details(main, "Iron Meridian");
        assertEquals(R.drawable.ic_in_favorite, icon(again, R.id.favorite_button));
        again.findViewById(R.id.favorite_button).performClick();
        assertEquals("Removed From Watchlist", ShadowToast.getTextOfLatestToast());
        Host.waitFor(() -> !iron.viewModel.repository.favoritesDao.isFavorite(102));

        // a live channel kept on this device shows as kept when it is opened again
        Steps.details(main, "Harbor 24 News").findViewById(R.id.favorite_layout).performClick();
        Host.waitFor(() -> iron.viewModel.repository.dao.contains(401));
        Activity channel = Steps.details(main, "Harbor 24 News");
        assertEquals(R.drawable.ic_in_favorite, icon(channel, R.id.favorite_icon));
        channel.findViewById(R.id.favorite_layout).performClick();
        assertEquals("Removed From Watchlist", ShadowToast.getTextOfLatestToast());
        Host.waitFor(() -> !iron.viewModel.repository.dao.contains(401));
    }

    /** An anime, a series and a live channel of the home screen's dialogs (kept on their screens too), a movie, a series, an anime and a live channel go into the signed-in user's list on the server. */
    @Test
    public void withFavouritesOnlineTheServerKeepsEachUsersList() {
        Host.server();
        Activity main = Steps.signUp(Host.launch());
        Steps.setting("favorite_online", 1);
        HomeFragment home = Steps.tab(main);
        keepFromDialog(home.binding.animeEpisodesButton, 0, "Nine Paper Foxes");
        keepFromDialog(home.binding.seriesEpisodesButton, 0, "Signal Drift");
        keepFromDialog(home.binding.liveChannelsButton, 3, "Field Pass Sports");
        home.binding.liveChannelsButton.performClick(); // opened again, the list shows it kept
        ImageView kept = Steps.row(Steps.dialog().findViewById(R.id.rv_movies_genres), 3).findViewById(R.id.favorite_icon);
        Host.waitFor(() -> shadowOf(kept.getDrawable()).getCreatedFromResId() == R.drawable.ic_in_favorite);
        Steps.dialog().dismiss();
        assertFalse(home.dataSource.favoritesDao.isFavorite(303));
        Activity foxes = Steps.details(main, "Nine Paper Foxes");
        Host.idle();
        assertEquals(R.drawable.ic_in_favorite, icon(foxes, R.id.favorite_button));
        for (String title : new String[] {"Signal Drift", "Field Pass Sports"}) {
            Activity screen = Steps.details(main, title);
            Host.waitFor(() -> icon(screen, R.id.favorite_icon) == R.drawable.ic_in_favorite);
        }
        addAndOpenAgain(main, "Iron Meridian", R.id.favorite_button, R.id.favorite_button, "Added To Watchlist");
        addAndOpenAgain(main, "Harbor Lights", R.id.favorite_button, R.id.favorite_icon, "Added To Watchlist");
        addAndOpenAgain(main, "Moss and Machine", R.id.favorite_button, R.id.favorite_button, "Added To Watchlist");
        addAndOpenAgain(main, "Harbor 24 News", R.id.favorite_layout, R.id.favorite_icon, "Added to your list: Harbor 24 News");
        Activity comets = Steps.details(main, "Paper Comets");
        Host.idle();
        assertEquals(R.drawable.add_from_queue, icon(comets, R.id.favorite_button));
    }

    /** A live channel kept from the home screen's channel list shows as kept when the list opens again, where a tap takes it off. */
    @Test
    public void aChannelKeptFromTheHomeListShowsAsKeptThere() {
        HomeFragment home = Steps.home();
        home.binding.liveChannelsButton.performClick();
        Dialog channels = Steps.dialog();
        ImageView before = Steps.row(channels.findViewById(R.id.rv_movies_genres), 4).findViewById(R.id.favorite_icon);
        assertEquals("the icon a channel taken off shows", R.drawable.add_from_queue, shadowOf(before.getDrawable()).getCreatedFromResId());
        before.performClick();
        Host.waitFor(() -> home.dataSource.dao.contains(401));
        channels.dismiss();
        home.binding.liveChannelsButton.performClick();
        ImageView icon = Steps.row(Steps.dialog().findViewById(R.id.rv_movies_genres), 4).findViewById(R.id.favorite_icon);
        assertEquals(R.drawable.ic_in_favorite, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick(); // and taken off again
        assertEquals("Removed From Watchlist", ShadowToast.getTextOfLatestToast());
        Host.waitFor(() -> !home.dataSource.dao.contains(401));
    }

    /** With favourites online, a second channel's heart in the home screen's channel list keeps it too (not only the first); a second tap takes one off. */
    @Test
    public void withFavouritesOnlineASecondChannelOfTheHomeListIsKeptToo() {
        Host.server();
        Activity main = Steps.signUp(Host.launch());
        Steps.setting("favorite_online", 1);
        ((HomeFragment) Steps.tab(main)).binding.liveChannelsButton.performClick();
        RecyclerView channels = Steps.dialog().findViewById(R.id.rv_movies_genres);
        String[] names = {"Field Pass Sports", "Harbor 24 News"};
        for (int row = 3; row <= 4; row++) {
            ShadowToast.reset();
            Steps.row(channels, row).findViewById(R.id.favorite_icon).performClick();
            Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Added " + names[row - 3] + " To Watchlist", ShadowToast.getTextOfLatestToast());
        }
        ImageView first = Steps.row(channels, 3).findViewById(R.id.favorite_icon);
        first.performClick(); // taken off the server's list again
        assertEquals(R.drawable.add_from_queue, shadowOf(first.getDrawable()).getCreatedFromResId());
        Host.waitFor(() -> "Removed From Watchlist".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void keepFromDialog(android.view.View button, int row, String title) {
        button.performClick();
        Dialog dialog = Steps.dialog();
        ShadowToast.reset();
        Steps.row(dialog.findViewById(R.id.rv_movies_genres), row).findViewById(R.id.favorite_icon).performClick();
        Host.waitFor(() -> ("Added " + title + " To Watchlist").equals(ShadowToast.getTextOfLatestToast()));
        dialog.dismiss();
    }

    /** Opens title, waits for the server's "not in the list", adds it, and opens it again: it is in the list; taken off there, it is out. */
    private static void addAndOpenAgain(Activity main, String title, int button, int icon, String added) {
        Activity screen = Steps.details(main, title);
        Host.waitFor(() -> icon(screen, icon) == R.drawable.add_from_queue);
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        assertEquals(R.drawable.ic_in_favorite, icon(screen, icon));
        Host.waitFor(() -> added.equals(ShadowToast.getTextOfLatestToast()));
        Activity again = Steps.details(main, title);
        Host.waitFor(() -> icon(again, icon) == R.drawable.ic_in_favorite);
        assertEquals("in the user's list on the server, not this device's", 0, Steps.count(Steps.database(), "favorites"));
        ShadowToast.reset();
        again.findViewById(button).performClick();
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        Activity out = Steps.details(main, title);
        Host.waitFor(() -> icon(out, icon) == R.drawable.add_from_queue);
    }

    private static int icon(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
