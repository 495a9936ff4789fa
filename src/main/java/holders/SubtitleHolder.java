package holders;

/**
 * The player's subtitle picker; it follows the shared video state (LiveDataObserver relays each new
 * state into it).
 */
public final class SubtitleHolder {
    public final VideoStateModel viewModel;

    public SubtitleHolder(VideoStateModel viewModel) {
        this.viewModel = viewModel;
    }
}
