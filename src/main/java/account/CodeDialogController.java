/*
 * Sends a subscription cancellation through the repository's API and publishes the server's reply
 * on the result LiveData. The request runs on the io scheduler, and its answer is delivered on the
 * main thread.
 */
package account;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.model.BaseResponse;

import data.EpisodeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The settings screen's subscription controls: reset() cancels the subscription on the server and
 * result gets the server's answer.
 */
public final class CodeDialogController {
    public final Context context;
    public final EpisodeRepository repository;
    public final MutableLiveData<BaseResponse> result = new MutableLiveData<>();

    public CodeDialogController(Context context, EpisodeRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    /**
     * setValue must run on the main thread, which is why observeOn comes before subscribe. A
     * failed request only logs a warning and leaves result untouched, so observers get no update
     * on error.
     */
    public final void reset() {
        repository.api.cancelSubscription().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::setValue, error -> Timber.w(error, "Cancel subscription"));
    }
}
