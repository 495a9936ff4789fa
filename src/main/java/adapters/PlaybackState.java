package adapters;

/**
 * The state of a player view, passed from the player to the view as it is.
 */
public final class PlaybackState {
}
