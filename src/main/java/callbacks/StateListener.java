package callbacks;

import io.reactivex.functions.Function;

/**
 * Turns a list state into the stream shown for it.
 */
public interface StateListener extends Function<Object, Object> {
}
