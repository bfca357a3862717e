/*
 * Runs a commodity search for a fragment. searchCommodities passes the caller's query map to
 * CommodityModel3 on the io scheduler. On the main thread it hands the view the page's data list
 * together with a has-next-page flag that PageUtils derives from the whole response. A failure
 * goes through the ApiErrorSubscriber first and reaches the view only as a tip, the message of the
 * ApiErrorParser result.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.util.ApiErrorParser;
import com.cyvitec.fresh_arrive.app.util.PageUtils;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.CommodityModel3;
import com.cyvitec.fresh_arrive.contract.CommodityView2;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fragment-scoped, unlike the activity-scoped presenters in this package.
 */
@FragmentScope
public class SearchAllPresenter extends BasePresenter<CommodityModel3, CommodityView2> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public SearchAllPresenter(CommodityModel3 m, CommodityView2 v) {
        super(m, v);
    }

    public void searchCommodities(Map map){
        // map is forwarded unchanged, and the boolean argument is false on every call from here.
        mModel.fetchCommodities(map,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<BaseResponse<List<Commodity>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Commodity>> result) {
                        // hasNextPage is given the full BaseResponse rather than only getData().
                        mRootView.showCommodities(result.getData(),PageUtils.hasNextPage(result));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only a tip text is shown. No empty-state method is called, unlike the
                        // number and price search presenters.
                        mRootView.showTip(ApiErrorParser.parseError(t).getMsg());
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
