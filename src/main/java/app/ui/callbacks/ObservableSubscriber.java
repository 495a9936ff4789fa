/*
 * RxJava observer whose subscribe, completion and error callbacks do nothing; onNext only casts
 * each item to BaseResponse.
 */
package app.ui.callbacks;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.model.BaseResponse;

public final class ObservableSubscriber implements Observer {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable e) {

    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onNext(@NotNull Object response) {


        // An item that is not a BaseResponse makes this cast throw ClassCastException from onNext.
        BaseResponse baseResponse = (BaseResponse) response;

    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {

    }
}
