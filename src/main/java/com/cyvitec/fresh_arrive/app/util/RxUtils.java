package com.cyvitec.fresh_arrive.app.util;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers the presenters compose into their requests: each ends the request with the
 * view's lifecycle (RxLifecycleUtils).
 */
public class RxUtils {

    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        return RxLifecycleUtils.bindToLifecycle(view);
    }

    /**
     * Alias of bindToLifecycle. Neither one switches threads; applySchedulers does both.
     */
    public static <T> ObservableTransformer<T, T> bindToView(IView view) {
        return bindToLifecycle(view);
    }

    /**
     * Requests run on the io thread and report on the main thread, bound to the view.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(IView view) {
        // Subscription runs on io and results arrive on main; the lifecycle binding is composed
        // last, after the thread switch.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<T>bindToLifecycle(view));
    }
}
