// Stand-in for MVPArms' RxLifecycleUtils: ends a stream when the view's lifecycle is destroyed.
package com.jess.arms.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /** Views that are not a LifecycleOwner are not bound: the stream runs to its end. */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        // A view that is not a LifecycleOwner gets its stream back unbound here, whereas MVPArms
        // throws IllegalArgumentException for a view that is not Lifecycleable.
        if (!(view instanceof LifecycleOwner)) {
            return upstream -> upstream;
        }
        Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        Observable<Object> destroyed = Observable.create(emitter -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycle.removeObserver(observer)));
        });
        return upstream -> upstream.takeUntil(destroyed.subscribeOn(AndroidSchedulers.mainThread()));
    }
}
