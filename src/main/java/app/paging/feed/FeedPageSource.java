package app.paging.feed;

import app.network.ApiClient;
import app.network.ApiService;
import config.AppConfig;
import media.MediaItem2;

/**
 * Pages getAnimeGenreShow for category. c hands results to FeedAfterCallback and d to
 * FeedLoadCallback, so each follows that class's key rule.
 */
public final class FeedPageSource extends y4.x_2<Integer, MediaItem2> {
    public final AppConfig dataSource;
    public final String category;

    public FeedPageSource(String type, AppConfig appPrefs) {
        dataSource = appPrefs;
        category = type;
    }

    @Override
    public final void c(y4.x_2.d_2 loadInitialParams, y4.y_2 initialCallback) {
        ((ApiService) ApiClient.getService()).getAnimeGenreShow(category, dataSource.getSession().token, (Integer) loadInitialParams.a).e0(new FeedAfterCallback(initialCallback, loadInitialParams));
    }

    @Override
    public final void d(y4.x_2.d_2 loadParams, y4.y_2 loadCallback) {
        ((ApiService) ApiClient.getService()).getAnimeGenreShow(category, dataSource.getSession().token, (Integer) loadParams.a).e0(new FeedLoadCallback(loadCallback, loadParams));
    }

    /**
     * e always requests page 1.
     */
    @Override
    public final void e(y4.x_2.c_2 beforeLoadParams, y4.z_2 loadCallback) {
        ((ApiService) ApiClient.getService()).getAnimeGenreShow(category, dataSource.getSession().token, 1).e0(new FeedPageCallback(loadCallback));
    }
}
