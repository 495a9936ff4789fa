package callbacks;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * Sets each answer on its LiveData (kind 0: the genre list). Subscribed on the main thread.
 */
public final class LiveDataAdder implements Consumer<Object> {
    public final MutableLiveData liveData;
    public final int kind;

    public LiveDataAdder(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object value) {
        liveData.setValue(value);
    }
}
