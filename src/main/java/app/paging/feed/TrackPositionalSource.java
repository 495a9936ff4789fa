package app.paging.feed;

import app.network.ApiClient;
import app.network.ApiService;
import config.AppConfig;
import episode.Episode;

/**
 * Pages getMediaByType for category. c hands results to TrackAfterCallback and d to
 * TrackLoadCallback, so each follows that class's key rule.
 */
public final class TrackPositionalSource extends y4.x_2<Integer, Episode> {
    public final AppConfig dataSource;
    public final String category;

    public TrackPositionalSource(String str, AppConfig appPrefs) {
        dataSource = appPrefs;
        category = str;
    }

    @Override
    public final void c(y4.x_2.d_2 loadInitialParams, y4.y_2 initialCallback) {
        ((ApiService) ApiClient.getService()).getMediaByType(category, dataSource.getSession().token, (Integer) loadInitialParams.a).e0(new TrackAfterCallback(initialCallback, loadInitialParams));
    }

    @Override
    public final void d(y4.x_2.d_2 loadParams, y4.y_2 loadCallback) {
        ((ApiService) ApiClient.getService()).getMediaByType(category, dataSource.getSession().token, (Integer) loadParams.a).e0(new TrackLoadCallback(loadCallback, loadParams));
    }

    /**
     * e always requests page 1.
     */
    @Override
    public final void e(y4.x_2.c_2 beforeLoadParams, y4.z_2 loadCallback) {
        ((ApiService) ApiClient.getService()).getMediaByType(category, dataSource.getSession().token, 1).e0(new TrackPageCallback(loadCallback));
    }
}
