package contract;

/**
 * The state and actions behind the player screen (player.PlayerStateHolder).
 */
public interface PlayerPresenter {
    String getMediaType();
}
