package com.jaltaria.player;

import static org.junit.Assert.assertEquals;

import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player's side panels: a suggested title and a title of a picked category play in the player. */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {

    @Test
    public void aSuggestedTitleAndATitleOfAnotherCategoryPlayTheirOwnStreams() {
        Host.server();
        EasyPlexMainPlayer player = Steps.playLatest(Host.launch(), 0);
        player.binding.episodesButton.performClick();
        Host.waitFor(() -> Host.visibleTexts(player.binding.suggestionsRecycler).contains("Iron Meridian"));
        Host.row(player.binding.suggestionsRecycler, "Iron Meridian").performClick();
        assertEquals("Iron Meridian", player.binding.mediaTitleText.getText().toString());
        assertEquals("http://127.0.0.1:8937/videos/iron-meridian.mp4", Steps.playing(player));

        player.binding.categoriesButton.performClick();
        Steps.row(player.binding.categoryRecycler, 1);
        player.binding.categorySpinner.setSelection(2);
        Host.waitFor(() -> Host.visibleTexts(player.binding.categoryRecycler).equals(List.of("Sundays at Brimley", "Paper Comets")));
        assertEquals("Comedy", player.binding.selectedCategoryName.getText().toString());
        Host.row(player.binding.categoryRecycler, "Paper Comets").performClick();
        assertEquals("http://127.0.0.1:8937/videos/paper-comets.mp4", Steps.playing(player));
    }
}
