package consumers;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * Sets each answer on its LiveData (kind 10: streaming details). Subscribed on the main thread.
 */
public final class ValueConsumer implements Consumer<Object> {
    public final MutableLiveData liveData;
    public final int kind;

    public ValueConsumer(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object value) {
        liveData.setValue(value);
    }
}
