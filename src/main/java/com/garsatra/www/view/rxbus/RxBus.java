/*
 * Routes app-wide events through one shared, serialized PublishSubject. send pushes any object,
 * and subscribe delivers only objects of the given class to a consumer. The Disposable from
 * subscribe is stored under its owner until unSubscribe removes and disposes it. Subscribers see
 * only events sent after they subscribe.
 */
package com.garsatra.www.view.rxbus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.Map;

public class RxBus {
    private static RxBus instance;
    /**
     * Serialized so that send may be called from several threads without breaking the
     * one-at-a-time onNext contract.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    //声明定义一个成员变量Disposable，  注意，这里一定要声明定义为成员变量，不然后续无法及时给取消订阅
    // One per subscribing screen, so that each screen drops its own subscription.
    private final Map<Object, Disposable> disposables = new HashMap<>();

    public void subscribe(Object owner, Class clazz, Consumer consumer) {
        disposables.put(owner, toObservale(clazz).subscribe(consumer));
    }

    public void unSubscribe(Object owner) {
        // Removing before disposing means a second call for the same owner finds nothing and does
        // nothing.
        Disposable disposable = disposables.remove(owner);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void send(Object object) {
        subject.onNext(object);
    }

    private <T> Observable<T> toObservale(Class<T> clazz) {
        return subject.ofType(clazz);
    }


}
