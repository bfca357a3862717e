/*
 * Loads one page of commodities for a home-screen list. It picks the hot list or a
 * position-specific list depending on whether a position id was given. Both requests share one
 * query map: the page number, a fixed page size of 10, and the order time from the App singleton;
 * only the position branch adds positionInfoId. Results go to showCommodities as the whole
 * BaseResponse. A failure gives the view both an error message and an onListEmpty call. The
 * injected framework fields are cleared in onDestroy.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.ApiErrorParser;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.CommodityDataModel;
import com.cyvitec.fresh_arrive.contract.CommodityListView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class HomeCommodityPresenter extends BasePresenter<CommodityDataModel, CommodityListView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public HomeCommodityPresenter(CommodityDataModel model, CommodityListView rootView) {
        super(model, rootView);
    }

    // Without a position id the hot list is loaded, otherwise the list for that position.
    public void loadCommodities(String positionInfoId, int pageNo){
        // The values mix Integer and String, hence Map<String, Object>; for pageNo 2 with no
        // position id, the map holds pageNo=2, pageSize=10 and orderTime.
        Map<String, Object> queries = new HashMap<>();
        queries.put("pageNo", pageNo);
        queries.put("pageSize", 10);
        queries.put("orderTime", App.getInstance().getOrderTime2());
        // TextUtils.isEmpty treats both null and "" as no position, so either one loads the hot
        // list.
        if (TextUtils.isEmpty(positionInfoId)) {
            mModel.fetchHotCommodities(queries)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToView(mRootView))
                    .subscribe(new ApiErrorSubscriber<BaseResponse<List<Commodity>>>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse<List<Commodity>> map) {
                            mRootView.showCommodities(map);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            super.onError(t);
                            // On failure the view first gets the parsed error text and is then
                            // told the list is empty, in that order.
                            mRootView.showMessage(ApiErrorParser.parseError(t).getMsg());
                            mRootView.onListEmpty();
                        }
                    });
        }else{
            // positionInfoId is added only in this branch, so the hot-list request never carries
            // it.
            queries.put("positionInfoId", positionInfoId);
            mModel.fetchCommodities(queries)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToView(mRootView))
                    .subscribe(new ApiErrorSubscriber<BaseResponse<List<Commodity>>>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse<List<Commodity>> map) {
                            mRootView.showCommodities(map);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            mRootView.showMessage(ApiErrorParser.parseError(t).getMsg());
                            mRootView.onListEmpty();
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // The injected fields are cleared after the base teardown; errorHandler is null from here
        // on, so no new load should start.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
