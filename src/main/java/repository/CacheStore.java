package repository;

import app.model.MediaItem2;
import app.network.ApiService;

import config.AppConfig;

import dao.HistoryDao;

import io.reactivex.Single;

import java.util.NoSuchElementException;

/**
 * The anime screens' store: the local watch history and the anime search of the server.
 */
public class CacheStore {
    /**
     * The watch history.
     */
    public final HistoryDao dao;
    public final ApiService requestInterface;
    public final AppConfig settingsManager;

    public CacheStore(HistoryDao dao, ApiService requestInterface, AppConfig settingsManager) {
        this.dao = dao;
        this.requestInterface = requestInterface;
        this.settingsManager = settingsManager;
    }

    /**
     * The first anime the search finds; fails with NoSuchElementException when none matches.
     */
    public Single<MediaItem2> searchAnime(String text) {
        return requestInterface.search(text, settingsManager.getSettings().apiKey).map(response -> {
            if (response.getItems() != null) {
                for (MediaItem2 item : response.getItems()) {
                    if ("anime".equals(item.getType())) {
                        return item;
                    }
                }
            }
            throw new NoSuchElementException("No anime matches " + text);
        });
    }
}
