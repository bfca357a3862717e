/*
 * Runs a commodity search for an activity through CommodityRepository. searchCollectOrders sends
 * the caller's map on the io scheduler. On the main thread it passes the result's data list and a
 * PageUtils has-next-page flag to CommodityPageView.showCommodities. A failure is handed to the
 * ApiErrorSubscriber and then shown as a tip holding only the parsed error's message.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.util.ApiErrorParser;
import com.cyvitec.fresh_arrive.app.util.PageUtils;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.CommodityPageView;
import com.cyvitec.fresh_arrive.contract.CommodityRepository;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SearchCollectOrderPresenter extends BasePresenter<CommodityRepository, CommodityPageView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    @Inject
    public SearchCollectOrderPresenter(CommodityRepository repository, CommodityPageView view) {
        super(repository, view);
    }

    public void searchCollectOrders(Map map){
        // The query map goes to fetchCommodities unchanged, with the boolean fixed at false.
        mModel.fetchCommodities(map,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<BaseResponse<List<Commodity>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Commodity>> result) {
                        // The paging flag comes from the whole response, while the view receives
                        // just its data list.
                        mRootView.showCommodities(result.getData(),PageUtils.hasNextPage(result));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only the message string from ApiErrorParser reaches the view, and no
                        // empty state is set.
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
