package contract;

/**
 * The screen a player presenter works for: it hands out that presenter.
 */
public interface PlayerHost {
    PlayerPresenter getPresenter();
}
