/*
 * A process-wide event bus. post pushes any object into one shared subject, and toObservable gives
 * a subscriber only the events of the type it asks for.
 */
package com.garvonix.qlbuy.common;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    private static final RxBus sDefault = new RxBus();

    /**
     * SerializedSubject lets post be called from several threads. PublishSubject delivers only
     * events posted after a subscriber joins, so earlier events are not replayed.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        return sDefault;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType filters and casts. For example, a subscriber for EmMessageEvent never sees other
        // event types.
        return mBus.ofType(eventType);
    }
}
