/*
 * Sends account and subscription requests through the repository's api and routes each answer into
 * its own field: accountState, expiryState, authStatus, appleState or googleState. Every Rx method
 * follows one pattern: it subscribes on the io scheduler, hands the value to a LiveDataPoster or
 * LiveDataSetter, and hands failures to an ErrorCallback bound to this view model. addPlanToUser
 * and the method that follows checkExpired's neighbours each return a fresh MutableLiveData that a
 * ResourceCallback fills.
 */
package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import callbacks.ErrorCallback;
import callbacks.LiveDataPoster;
import callbacks.LiveDataSetter;

import io.reactivex.disposables.CompositeDisposable;

import app.model.FavoriteResponse;

import timber.log.Timber;

import io.reactivex.disposables.Disposable;

import io.reactivex.Single;

import data.EpisodeRepository;
import repository.ResourceCallback;

import app.model.BaseResponse;
import app.model.CountResult;

import io.reactivex.schedulers.Schedulers;

/**
 * Handles login and subscription state. The Rx calls are tracked in disposables. addPlanToUser
 * and payWithPaypal instead use enqueue callbacks, which onCleared does not cancel.
 */
public class LoginViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final EpisodeRepository authRepository;
    public final MutableLiveData<FavoriteResponse> loginState = new MutableLiveData<>();
    public final MutableLiveData<FavoriteResponse> favoriteState = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse> accountState = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse> googleState = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse> appleState = new MutableLiveData<>();
    public final MutableLiveData<CountResult> authStatus = new MutableLiveData<>();
    public final MutableLiveData<FavoriteResponse> expiryState = new MutableLiveData<>();

    public LoginViewModel(EpisodeRepository authRepository) {
        this.authRepository = authRepository;
    }

    // Logs the message of a failed request
    public static void onError(LoginViewModel model, Throwable e) {
        // A throwable without a message is formatted as the text null, so the log then reads In
        // onError()null.
        Timber.d("In onError()%s", e.getMessage());
    }

    /**
     * Requests account data on the io scheduler. The result is posted to accountState, and
     * failures go to ErrorCallback with mode 0.
     */
    public final void loadAccount() {
        Single<BaseResponse> obs = com.ralrero.protobuf.a_2.i(authRepository.account().subscribeOn(Schedulers.io()));
        Disposable observer = obs.subscribe(
                new LiveDataPoster(accountState, 1),
                new ErrorCallback(this, 0)
        );
        // Each call adds another disposable, so calling loadAccount twice runs two requests, and
        // onCleared cancels both if they are still pending.
        this.disposables.add(observer);
    }

    /**
     * The five strings are forwarded to the api in the same order. A new MutableLiveData is
     * created on every call, so a caller must observe the returned object rather than a field.
     */
    public final MutableLiveData addPlanToUser(String stripeToken, String stripePlanId, String stripePlanPrice, String packName, String packDuration) {
        MutableLiveData result = new MutableLiveData<>();
        authRepository.api.addPlanToUser(stripeToken, stripePlanId, stripePlanPrice, packName, packDuration).enqueue(new ResourceCallback(result));
        return result;
    }

    /**
     * The isExpired answer goes to expiryState through LiveDataSetter mode 1, the same mode
     * loadBilling uses for authStatus; errors take ErrorCallback mode 0.
     */
    public final void checkExpired() {
        Single<FavoriteResponse> obs = com.ralrero.protobuf.a_2.i(authRepository.api.isExpired().subscribeOn(Schedulers.io()));
        Disposable observer = obs.subscribe(
                new LiveDataSetter(expiryState, 1),
                new ErrorCallback(this, 0)
        );
        this.disposables.add(observer);
    }

    /**
     * Calls cancelPaypalSubscription, and the response goes to appleState through LiveDataSetter
     * with mode 2.
     */
    public final void logout() {
        Single<BaseResponse> obs = com.ralrero.protobuf.a_2.i(authRepository.api.cancelPaypalSubscription().subscribeOn(Schedulers.io()));
        Disposable observer = obs.subscribe(
                new LiveDataSetter(appleState, 2),
                new ErrorCallback(this, 0)
        );
        this.disposables.add(observer);
    }

    public final void loadBilling() {
        // isSubscribed yields a CountResult, which goes to authStatus.
        Single<CountResult> obs = com.ralrero.protobuf.a_2.i(authRepository.api.isSubscribed().subscribeOn(Schedulers.io()));
        Disposable observer = obs.subscribe(
                new LiveDataSetter(authStatus, 1),
                new ErrorCallback(this, 0)
        );
        this.disposables.add(observer);
    }

    /**
     * The payment method argument is always "paypal". A new MutableLiveData is returned on every
     * call and filled by ResourceCallback.
     */
    public final MutableLiveData payWithPaypal(String packageId, String email, String payerId, String token) {
        MutableLiveData result = new MutableLiveData<>();
        authRepository.api.updatePaypalPlan(packageId, email, payerId, token, "paypal").enqueue(new ResourceCallback(result));
        return result;
    }

    /**
     * Calls cancelSubscription and hands the response to googleState through LiveDataSetter mode
     * 3. Its errors go to ErrorCallback mode 1, unlike every other Rx call in this class, which
     * uses mode 0.
     */
    public final void refreshProfile() {
        Single<BaseResponse> obs = com.ralrero.protobuf.a_2.i(authRepository.api.cancelSubscription().subscribeOn(Schedulers.io()));
        Disposable observer = obs.subscribe(
                new LiveDataSetter(googleState, 3),
                new ErrorCallback(this, 1)
        );
        this.disposables.add(observer);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Cancelling after super.onCleared() stops pending Rx requests; any disposable added after
        // this is disposed as soon as it is added.
        disposables.dispose();
    }
}
