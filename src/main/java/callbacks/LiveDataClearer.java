package callbacks;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * Sets each answer on its LiveData (kinds 2 and 3: the subscription cancel answers). Subscribed on
 * the main thread.
 */
public final class LiveDataClearer implements Consumer<Object> {
    public final MutableLiveData liveData;
    public final int kind;

    public LiveDataClearer(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object value) {
        liveData.setValue(value);
    }
}
