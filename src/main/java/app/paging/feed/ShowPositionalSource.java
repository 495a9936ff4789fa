package app.paging.feed;

import app.network.ApiClient;
import app.network.ApiService;
import config.AppConfig;
import media.MediaItem2;

/**
 * Pages getTypedGenreMedia for category. c hands results to ShowAfterCallback and d to
 * ShowLoadCallback, so each follows that class's key rule.
 */
public final class ShowPositionalSource extends y4.x_2<Integer, MediaItem2> {
    public final AppConfig dataSource;
    public final String category;

    public ShowPositionalSource(String str, AppConfig appPrefs) {
        dataSource = appPrefs;
        category = str;
    }

    @Override
    public final void c(y4.x_2.d_2 loadInitialParams, y4.y_2 initialCallback) {
        ((ApiService) ApiClient.getService()).getTypedGenreMedia(category, dataSource.getSession().token, (Integer) loadInitialParams.a).e0(new ShowAfterCallback(initialCallback, loadInitialParams));
    }

    @Override
    public final void d(y4.x_2.d_2 loadParams, y4.y_2 loadCallback) {
        ((ApiService) ApiClient.getService()).getTypedGenreMedia(category, dataSource.getSession().token, (Integer) loadParams.a).e0(new ShowLoadCallback(loadCallback, loadParams));
    }

    /**
     * e always requests page 1.
     */
    @Override
    public final void e(y4.x_2.c_2 beforeLoadParams, y4.z_2 loadCallback) {
        ((ApiService) ApiClient.getService()).getTypedGenreMedia(category, dataSource.getSession().token, 1).e0(new ShowPageCallback(loadCallback));
    }
}
