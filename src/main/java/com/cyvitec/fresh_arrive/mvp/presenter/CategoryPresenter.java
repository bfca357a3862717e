/*
 * Drives a fragment that shows categories, delivery times, tips and paged second-level categories.
 * loadThTips and loadSecondCategories form a chain. The tips request stores its flags on the App
 * singleton and then calls loadSecondCategories with the same map and page number, so the second
 * request starts only once tips have loaded. loadCategories and loadThTips read the order time
 * from App at call time, while the second-level query uses only the caller's map. Page 0 shows a
 * loading indicator. Both chain steps hide it when they finish, and on failure they also call
 * selectCategory with the page number.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.ApiErrorParser;
import com.cyvitec.fresh_arrive.contract.CategoryModel2;
import com.cyvitec.fresh_arrive.contract.CategoryView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.CategoryBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.SecondCategory;
import com.cyvitec.fresh_arrive.mvp.model.entity.ThTipsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class CategoryPresenter extends BasePresenter<CategoryModel2, CategoryView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public CategoryPresenter(CategoryModel2 model, CategoryView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadCategories() {
        // On success only showCategories is called. hideLoading and onRequestEnd are called only
        // on the error path.
        mRootView.onRequestStart();
        // The order time is read from App when the call is made, so a later change to it does not
        // affect a request already sent.
        mModel.queryCategories(App.getInstance().getOrderTime2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiErrorSubscriber<List<CategoryBean>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.hideLoading();
                        mRootView.showMessage(ApiErrorParser.parseError(e).getMsg());
                        mRootView.onRequestEnd();
                    }

                    @Override
                    public void onNext(List<CategoryBean> categoryBeans) {
                        mRootView.showCategories(categoryBeans);
                    }
                });
    }

    /**
     * The reload flag plays no part in the request and is only handed back, together with the
     * result, to showDeliveryTimes. A failure shows only the parsed message.
     */
    public void loadDeliveryTimes(boolean reload) {
        mModel.queryDeliveryTimes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<DeliveryTime>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(ApiErrorParser.parseError(e).getMsg());
                    }

                    @Override
                    public void onNext(List<DeliveryTime> deliveryTimes) {
                        mRootView.showDeliveryTimes(reload, deliveryTimes);
                    }
                });
    }

    /**
     * The map is not sent with the tips request but carried through to loadSecondCategories. Only
     * pageNo 0 shows loading. For example, pageNo 2 shows no indicator, yet hideLoading is still
     * called at the end.
     */
    public void loadThTips(Map map, int pageNo) {
        if (pageNo == 0) {
            mRootView.showLoading();
        }
        mModel.queryThTips(App.getInstance().getOrderTime2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiErrorSubscriber<ThTipsBean>(rxErrorHandler) {
                    @Override
                    public void onNext(ThTipsBean data) {
                        // store the tips on the app, then go on with the second-level categories
                        App.getInstance().setReady(data.isThInvalidate());
                        // setReady receives the isThInvalidate flag and setChannel receives the
                        // tip text. Both are stored on the App singleton before the view is
                        // updated, so later readers of App see the new values.
                        App.getInstance().setChannel(data.getThCategoryTips());
                        mRootView.showTip(data.getThCategoryTipsDetails());
                        // Second-level categories load only after tips succeed. If tips fail,
                        // onError below ends the chain and this request is never made.
                        loadSecondCategories(map, pageNo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.hideLoading();
                        mRootView.showMessage(ApiErrorParser.parseError(e).getMsg());
                        mRootView.selectCategory(pageNo);
                    }
                });
    }

    public void loadSecondCategories(Map map, int pageNo) {
        // When this is reached through loadThTips with page 0, showLoading is called a second time
        // before the first indicator has been hidden.
        if (pageNo == 0) {
            mRootView.showLoading();
        }
        mModel.querySecondCategories(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiErrorSubscriber<BaseResponse<List<SecondCategory>>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<SecondCategory>> data) {
                        // hideLoading is called for every page, not only page 0, before the
                        // response and the page number go to showSecondCategories.
                        mRootView.hideLoading();
                        mRootView.showSecondCategories(data, pageNo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.hideLoading();
                        mRootView.showMessage(ApiErrorParser.parseError(e).getMsg());
                        mRootView.selectCategory(pageNo);
                    }
                });
    }
}
