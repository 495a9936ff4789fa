package com.jaltaria.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.animes.AnimeDetailsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An anime's season picker (AnimeSpinnerListener) shows the episodes of the season picked (DetailsPresenter), while the screen is bound. */
@RunWith(RobolectricTestRunner.class)
public class AnimeSeasonsTest {

    @Test
    public void pickingTheSecondSeasonListsItsEpisodes() {
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.search("Starfall");
        Host.waitFor(anime::isFinishing);
        anime.binding.seasonsSpinner.setSelection(1);
        Host.idle();
        Steps.row(anime.binding.recyclerViewEpisodes, 2);
        List<String> texts = Host.visibleTexts(anime);
        assertTrue(texts.containsAll(List.of("E1 : Meteor Season", "E2 : The Long Night", "E3 : Graduation")));
        assertFalse(texts.contains("E1 : Orientation"));
    }

    /** Once the season's episodes have loaded, the "no episodes" text no longer shows under them. */
    @Test
    public void theListedEpisodesHideTheNoEpisodesText() {
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.search("Moss and Machine");
        Steps.row(anime.binding.recyclerViewEpisodes, 2);
        assertEquals(View.GONE, anime.binding.emptyView.getVisibility());
    }
}
