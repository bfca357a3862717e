/*
 * Fetches a news list and marks single news items as read for a NewsView. Each request is built by
 * NewsModel2, subscribed on io, delivered on the main thread and composed with
 * RxUtils.bindToLifecycle(mRootView). Both calls share one error path: super.onError with the
 * injected rxErrorHandler, and then the ApiErrorParser result is passed to showError. No results
 * are kept in fields, so each call stands alone.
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
import com.cyvitec.fresh_arrive.contract.NewsModel2;
import com.cyvitec.fresh_arrive.contract.NewsView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.NewsEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.NullEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class NewsPresenter extends BasePresenter<NewsModel2, NewsView> {
    /**
     * Passed to each ApiErrorSubscriber, and set to null in onDestroy.
     */
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public NewsPresenter(NewsModel2 model, NewsView rootView) {
        super(model, rootView);
    }


    /**
     * Passes id with a fixed false second argument. The NullEntity result is forwarded as it is to
     * onNullResult.
     */
    public void markNewsRead(String id) {
        mModel.markNewsRead(id, false).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<NullEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(NullEntity baseString) {
                        mRootView.onNullResult(baseString);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }


    /**
     * map is a raw Map and is forwarded unchanged, with the same fixed false argument. Only the
     * data field of the BaseResponse wrapper reaches showNews; the other fields of the wrapper are
     * dropped.
     */
    public void queryNews(Map map) {
        mModel.queryNews(map, false).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<BaseResponse<List<NewsEntity>>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<NewsEntity>> data) {
                        mRootView.showNews(data.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * Clears the injected references only after the base teardown. The presenter must not start
     * requests after this, because rxErrorHandler would then be null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
