package com.jaltaria.g12;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;
import com.jaltaria.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The season picker of an anime's details screen (G1 J26): the episode list follows the season picked. */
@RunWith(RobolectricTestRunner.class)
public class AnimeSeasonsTest {

    @Test
    public void pickingTheSecondSeasonListsItsEpisodes() {
        Host.server();
        Activity anime = G12.details(Host.launch(), "Starfall Academy");
        Spinner seasons = anime.findViewById(R.id.seasons_spinner);
        RecyclerView episodes = anime.findViewById(R.id.recycler_view_episodes);
        assertEquals("Season 2", seasons.getAdapter().getItem(1).toString());
        Host.waitFor(() -> episodes.getAdapter().getItemCount() == 2);

        seasons.setSelection(1);
        Host.waitFor(() -> episodes.getAdapter().getItemCount() == 3);
        assertEquals("1. Meteor Season", G12.text(G12.row(episodes, 0), R.id.episode_name));
    }
}
