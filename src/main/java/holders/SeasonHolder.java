package holders;

/**
 * The player's season picker; it follows the shared video state (LiveDataObserver relays each new
 * state into it).
 */
public final class SeasonHolder {
    public final VideoStateModel viewModel;

    public SeasonHolder(VideoStateModel viewModel) {
        this.viewModel = viewModel;
    }
}
