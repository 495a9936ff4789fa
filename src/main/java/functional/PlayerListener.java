package functional;

import io.reactivex.functions.Action;

/**
 * A deferred step of the player and the episode lists, run as an Rx Action (often on the IO
 * scheduler).
 */
public interface PlayerListener extends Action {
}
