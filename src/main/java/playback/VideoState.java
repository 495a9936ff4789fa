package playback;

/**
 * The state the season, episode, subtitle and server holders share through their view models;
 * the observers pass it on as it is.
 */
public final class VideoState {
}
