/*
 * Drives the home tab's anime-episodes dialog under Robolectric. Each test starts the local
 * server, launches the main activity, takes the home fragment and opens the dialog from its
 * button. One test follows a row's play button into a second dialog, where a server is picked, and
 * checks the player intent that results. The other taps a row's favourite icon and waits until the
 * local favourites table holds the title.
 */
package com.jaltaria.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.Steps;
import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import playback.MediaKeyBuilder;

/** The episode dialog of the home screen: the latest anime episodes (EpisodeDialogAdapter rows). */
@RunWith(RobolectricTestRunner.class)
public class EpisodeDialogTest {

    @Test
    public void aFreeAnimeOffersItsServersAndTheChosenOnePlaysInTheApp() {
        Host.server();
        Activity main = Host.launch();
        HomeFragment home = Steps.tab(main);
        // The dialog can only be fetched through Steps.dialog() after this click has opened it.
        // Its list is R.id.rv_movies_genres, and row 0 is expected to be Nine Paper Foxes.
        home.binding.animeEpisodesButton.performClick();
        Dialog dialog = Steps.dialog();
        View row = Steps.row(dialog.findViewById(R.id.rv_movies_genres), 0);
        assertEquals("Nine Paper Foxes", ((TextView) row.findViewById(R.id.title)).getText().toString());

        row.findViewById(R.id.play_button).performClick();
        // The play button swaps the episode dialog for a new one. Waiting until Steps.dialog()
        // returns a different dialog keeps the pick below from running before that dialog shows.
        Host.waitFor(() -> Steps.dialog() != dialog);
        // Entry 1 is the second server in the list, which is expected to carry the 720 file
        // checked below.
        Steps.pick(1);
        Intent player = Steps.next(main);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        MediaKeyBuilder key = player.getParcelableExtra("easyplex_media_key");
        assertEquals("http://127.0.0.1:8937/videos/nine-paper-foxes-s1e1-720.mp4", key.getUrl());
    }

    @Test
    public void theWatchlistButtonKeepsTheTitleInTheLocalFavourites() {
        Host.server();
        Activity main = Host.launch();
        HomeFragment home = Steps.tab(main);
        home.binding.animeEpisodesButton.performClick();
        RecyclerView list = Steps.dialog().findViewById(R.id.rv_movies_genres);
        Steps.row(list, 0).findViewById(R.id.favorite_icon).performClick();
        assertEquals("Added To Watchlist", ShadowToast.getTextOfLatestToast());
        // The toast appears at once, but the favourites row is written later, so the DAO is
        // polled. 303 is the id this title is expected to have.
        Host.waitFor(() -> home.dataSource.favoritesDao.isFavorite(303));
    }
}
