/*
 * Provides a transformer that runs an observable's work on the IO scheduler and delivers its
 * results on the Android main thread.
 */
package com.garvonix.qlbuy.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSchedulersUtil {
    public static <T> Observable.Transformer<T, T> applyComputationSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn picks the thread where the request starts; observeOn moves every
                // later callback to the main thread.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
