/*
 * Loads the hot search list for a search screen. loadHotSearches asks HotModel.queryHotItems on
 * the io scheduler and, on the main thread, passes the resulting List of HotBean to
 * HotView.showHotItems. On failure the ApiErrorSubscriber handles the throwable, then the view
 * shows the parsed message and switches the hot area to its empty state.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.util.ApiErrorParser;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.HotModel;
import com.cyvitec.fresh_arrive.contract.HotView;
import com.cyvitec.fresh_arrive.mvp.model.entity.HotBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SearchShopNewPresenter extends BasePresenter<HotModel,HotView>{

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    @Inject
    public SearchShopNewPresenter(HotModel m, HotView v) {
        super(m, v);
    }

    public void loadHotSearches() {
        // The boolean argument is false on every call from this presenter.
        mModel.queryHotItems(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<HotBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The message comes before showHotEmpty, the reverse of the number and
                        // price searches, which set the empty state first.
                        mRootView.showMessage(ApiErrorParser.parseError(t).getMsg());
                        mRootView.showHotEmpty();
                    }

                    @Override
                    public void onNext(List<HotBean> result) {
                        // The list is passed straight to the view, whether empty or not.
                        mRootView.showHotItems(result);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
