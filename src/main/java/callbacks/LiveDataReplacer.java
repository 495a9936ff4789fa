package callbacks;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * Sets each answer on its LiveData, replacing the last one (kind 0: the home feed). Subscribed on the
 * main thread.
 */
public final class LiveDataReplacer implements Consumer<Object> {
    public final MutableLiveData liveData;
    public final int kind;

    public LiveDataReplacer(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object value) {
        liveData.setValue(value);
    }
}
