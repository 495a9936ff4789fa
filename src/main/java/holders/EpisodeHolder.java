package holders;

/**
 * The player's episode picker; it follows the shared video state (LiveDataObserver relays each new
 * state into it).
 */
public final class EpisodeHolder {
    public final VideoStateModel viewModel;

    public EpisodeHolder(VideoStateModel viewModel) {
        this.viewModel = viewModel;
    }
}
