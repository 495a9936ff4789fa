/*
 * Checks the cast screens reached from a series' details. One test taps a cast row, then checks
 * that the member's detail in the view model, the name view, and the hidden progress and
 * placeholder all agree once loading ends. The other sets the cast provider setting to "IMDB" and
 * reads the names in the series' cast list.
 */
package com.jaltaria.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jaltaria.Steps;
import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.casts.CastDetailsActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A series' cast row opens the member's details, which the server's cast detail fills (J26); the cast provider of the settings. */
@RunWith(RobolectricTestRunner.class)
public class CastDetailsTest {

    @Test
    public void aCastRowOpensTheMembersDetailsWhichLoad() {
        SerieDetailsActivity serie = Steps.firstSeries();
        View row = Steps.row(serie.binding.recyclerViewCast, 0);
        // The name is read from the row before the tap, so the detail screen can be checked
        // against what the list showed rather than against a fixed string.
        String name = ((TextView) row.findViewById(R.id.cast_name)).getText().toString();
        row.performClick();
        CastDetailsActivity cast = (CastDetailsActivity) Host.start(Steps.next(serie));
        // The detail is a LiveData value, which stays null until the server's cast detail has been
        // delivered, so the test polls it.
        Host.waitFor(() -> cast.viewModel.castDetail.getValue() != null);
        assertEquals(name, cast.viewModel.castDetail.getValue().getName());
        assertEquals(name, cast.binding.name.getText().toString());
        // Both the progress bar and the placeholder being GONE marks the loaded state; the
        // activity must not have finished either.
        assertEquals(View.GONE, cast.binding.progressBar.getVisibility());
        assertEquals(View.GONE, cast.binding.placeholderLayout.getVisibility());
        assertFalse(cast.isFinishing());
    }

    /** With the settings' cast provider "IMDB" the series screen shows the cast fetched by the series' external id. */
    @Test
    public void withTheImdbCastProviderTheSeriesScreenShowsTheCastFetchedByItsExternalId() {
        Host.server();
        Activity main = Host.launch();
        // The setting is written before the series screen is opened, so that screen's cast list is
        // built from the "IMDB" provider.
        Steps.setting("cast_provider", "IMDB");
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.details(main, "Signal Drift");
        assertEquals("Oren Falk", Steps.text(Steps.row(serie.binding.recyclerViewCast, 0), R.id.cast_name));
        assertEquals("Ines Varga", Steps.text(Steps.row(serie.binding.recyclerViewCast, 1), R.id.cast_name));
    }
}
