package callbacks;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * Sets each answer on its LiveData (kinds 0, 1, 2, 6: episodes, expiry, favourite status, cast).
 * Subscribed on the main thread.
 */
public final class LiveDataSetter implements Consumer<Object> {
    public final MutableLiveData liveData;
    public final int kind;

    public LiveDataSetter(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object value) {
        liveData.setValue(value);
    }
}
