package callbacks;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * Sets each answer on its LiveData; subscribed on the main thread. kind only tells the callers
 * apart (the view models' answers, the details screens' favourite status, reports and cast, the
 * player's subtitles, categories and details); every kind sets the value the same way.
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
