package consumers;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * Sets each answer on its LiveData (kinds 6 and 7: the player's categories and movie details).
 * Subscribed on the main thread.
 */
public final class ValueSetter implements Consumer<Object> {
    public final MutableLiveData liveData;
    public final int kind;

    public ValueSetter(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object value) {
        liveData.setValue(value);
    }
}
