package app.paging.feed;

import app.network.ApiClient;
import app.network.ApiService;
import config.AppConfig;
import media.MediaItem2;

/**
 * Pages getSeriesGenreShow for category, reading the session token anew on every request.
 */
public final class FeedPositionalSource extends y4.x_2<Integer, MediaItem2> {
    public final AppConfig dataSource;
    public final String category;

    public FeedPositionalSource(String str, AppConfig appPrefs) {
        dataSource = appPrefs;
        category = str;
    }

    /**
     * c and d send the Integer held in params.a; the cast throws if it holds another type.
     */
    @Override
    public final void c(y4.x_2.d_2 loadInitialParams, y4.y_2 initialCallback) {
        ((ApiService) ApiClient.getService()).getSeriesGenreShow(category, dataSource.getSession().token, (Integer) loadInitialParams.a).e0(new ListController(initialCallback, loadInitialParams));
    }

    @Override
    public final void d(y4.x_2.d_2 loadParams, y4.y_2 loadCallback) {
        ((ApiService) ApiClient.getService()).getSeriesGenreShow(category, dataSource.getSession().token, (Integer) loadParams.a).e0(new AfterResponseCallback(loadCallback, loadParams));
    }

    /**
     * e always requests page 1, whatever beforeLoadParams holds.
     */
    @Override
    public final void e(y4.x_2.c_2 beforeLoadParams, y4.z_2 loadCallback) {
        ((ApiService) ApiClient.getService()).getSeriesGenreShow(category, dataSource.getSession().token, 1).e0(new BeforeResponseCallback(loadCallback));
    }
}
