/*
 * Moves delivery of a stream to the Android main thread. There is one static helper per RxJava
 * type, and each returns the source with observeOn the main thread, so later operators and the
 * subscriber run there.
 */
package com.ralrero.protobuf;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Delivers a stream's results on the main thread, where views may be touched.
 */
public final class a_2 {
    /**
     * Private constructor: the class has only static members and is never instantiated.
     */
    private a_2() {
    }

    /**
     * The compiler picks the overload from the argument's static type. Threading set upstream by
     * subscribeOn is left unchanged.
     */
    public static <T> Single<T> i(Single<T> source) {
        return source.observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> i(Observable<T> source) {
        return source.observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Maybe<T> i(Maybe<T> source) {
        return source.observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Flowable<T> i(Flowable<T> source) {
        return source.observeOn(AndroidSchedulers.mainThread());
    }

    public static Completable i(Completable source) {
        return source.observeOn(AndroidSchedulers.mainThread());
    }
}
