/*
 * Checks paging against the content server. A LivePagedListBuilder over TrackSourceFactory for
 * "latest" with page size 12 loads a first page of 12. Touching the last loaded item then pulls a
 * second page of different episodes.
 */
package com.jaltaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.test.core.app.ApplicationProvider;

import app.media.Episode;
import app.paging.feed.TrackSourceFactory;

import com.jaltaria.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagingTest {

    @Test
    public void aPagedListLoadsItsFirstTwoPagesFromTheServer() {
        Host.server();
        // Launching stores the server's settings in app.appSettings, which the source factory is
        // given.
        Host.launch();
        EasyPlexApp app = ApplicationProvider.getApplicationContext();
        LiveData<PagedList<Episode>> pages = new LivePagedListBuilder<>(new TrackSourceFactory("latest", app.appSettings), 12).build();
        // A LiveData only builds its PagedList while it has an observer, so this empty observer
        // starts the load.
        pages.observeForever(list -> { });
        waitFor(() -> pages.getValue() != null && pages.getValue().getLoadedCount() == 12);
        // Index 11 is the last item of the first page of 12. Touching it makes the list fetch the
        // next page, bringing the count to 24.
        pages.getValue().loadAround(11);
        waitFor(() -> pages.getValue().getLoadedCount() == 24);
        PagedList<Episode> list = pages.getValue();
        // Items 0 and 12 come from different pages, so different ids show the second page is not
        // the first one again.
        assertNotEquals(list.get(0).getId(), list.get(12).getId());
        assertEquals(24, list.size());
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Host.idle();
        }
    }
}
