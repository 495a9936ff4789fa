package callbacks;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * Posts each answer to its LiveData, from any thread (kind 1: the account, kind 6: the series
 * comments).
 */
public final class LiveDataPoster implements Consumer<Object> {
    public final MutableLiveData liveData;
    public final int kind;

    public LiveDataPoster(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object value) {
        liveData.postValue(value);
    }
}
