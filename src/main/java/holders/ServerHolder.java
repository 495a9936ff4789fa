package holders;

/**
 * The player's server picker; it follows the shared video state (LiveDataObserver relays each new
 * state into it).
 */
public final class ServerHolder {
    public final VideoStateModel viewModel;

    public ServerHolder(VideoStateModel viewModel) {
        this.viewModel = viewModel;
    }
}
