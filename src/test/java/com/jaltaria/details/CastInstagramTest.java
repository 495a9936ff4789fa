package com.jaltaria.details;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.casts.CastDetailsActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A cast member's details: the role in brackets, and the Instagram button that opens the page or says there is none. */
@RunWith(RobolectricTestRunner.class)
public class CastInstagramTest {

    @Test
    public void theRoleShowsAndInstagramOpensTheMembersPageOrSaysThereIsNone() {
        Host.server();
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.search(Host.launch(), "Harbor Lights");
        CastDetailsActivity mara = member(serie, 0);
        Host.waitFor(() -> Host.visibleTexts(mara).contains("(Actor)"));
        mara.binding.instagramButton.performClick();
        Intent page = Steps.next(mara);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.instagram.com/mara.quell", page.getDataString());

        CastDetailsActivity tobiah = member(serie, 1);
        Host.waitFor(() -> Host.visibleTexts(tobiah).contains("(Director)"));
        tobiah.binding.instagramButton.performClick();
        Host.waitFor(() -> "No Instagram Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the member at position of the series' cast row; waits for the member's Instagram name. */
    private static CastDetailsActivity member(SerieDetailsActivity serie, int position) {
        Steps.row(serie.binding.recyclerViewCast, position).performClick();
        CastDetailsActivity cast = (CastDetailsActivity) Host.start(Steps.next(serie));
        Host.waitFor(cast.binding.instagramButton::hasOnClickListeners);
        return cast;
    }
}
