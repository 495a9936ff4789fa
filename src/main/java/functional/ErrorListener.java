package functional;

import io.reactivex.functions.Consumer;

/**
 * Receives the error a stream ended with.
 */
public interface ErrorListener extends Consumer<Object> {
}
