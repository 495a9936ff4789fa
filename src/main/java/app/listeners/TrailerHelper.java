package app.listeners;

/**
 * Plays a resolved trailer or preview link of an anime episode through the episode's row.
 */
public final class TrailerHelper {
    public final DetailsPresenter.DetailsContext presenter;

    public TrailerHelper(DetailsPresenter.DetailsContext presenter) {
        this.presenter = presenter;
    }
}
