package consumers;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * Sets each answer on its LiveData (kind 3: an anime episode's subtitles). Subscribed on the main
 * thread.
 */
public final class AnimeLiveDataConsumer implements Consumer<Object> {
    public final MutableLiveData liveData;
    public final int kind;

    public AnimeLiveDataConsumer(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object value) {
        liveData.setValue(value);
    }
}
