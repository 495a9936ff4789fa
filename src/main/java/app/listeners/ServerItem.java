package app.listeners;

/**
 * A server row of an anime episode; it knows the episode row it plays through.
 */
public final class ServerItem {
    public final DetailsPresenter.DetailsContext context;

    public ServerItem(DetailsPresenter.DetailsContext context) {
        this.context = context;
    }
}
