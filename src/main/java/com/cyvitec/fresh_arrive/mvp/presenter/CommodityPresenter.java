/*
 * Loads one commodity's details and toggles its collected state for an activity view.
 * loadCommodity builds a request map from the id, the isThPrice value and the order time, then
 * passes the resulting Commodity to showCommodity. toggleCollect reads the commodity's current
 * collect flag, asks the model to set the opposite one, and shows the integer status the server
 * returns. Both requests run on an IO thread and report on the Android main thread. Only
 * loadCommodity is composed with RxUtils.bindToLifecycle.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.ApiErrorParser;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.CommodityModel2;
import com.cyvitec.fresh_arrive.contract.CommodityView;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CommodityPresenter extends BasePresenter<CommodityModel2, CommodityView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public CommodityPresenter(CommodityModel2 model, CommodityView view) {
        super(model, view);
    }

    /**
     * The order time comes from App at call time, and isThPrice is sent as given. On failure the
     * parsed message is shown before showNoData.
     */
    public void loadCommodity(String commodityId, int isThPrice) {
        // The map holds three keys: isThPrice, commodityId and orderTime. isThPrice stays an
        // Integer, and commodityId is not checked, so a null id is sent as given.
        Map<String,Object> map = new HashMap<>();
        map.put("isThPrice",isThPrice);
        map.put("commodityId",commodityId);
        map.put("orderTime", App.getInstance().getOrderTime2());
        mModel.fetchCommodity(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<Commodity>(rxErrorHandler) {
                    @Override
                    public void onNext(Commodity commodity) {
                        mRootView.showCommodity(commodity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(ApiErrorParser.parseError(e).getMsg());
                        mRootView.showNoData();
                    }
                });
    }

    public void toggleCollect(Commodity c) {
        // A null commodity is ignored silently, with no request made and no view call.
        if (c == null) {
            return;
        }
        // request the opposite of the current collect state
        int targetState = c.getIsCollect() == 0 ? 1 : 0;
        Map<String,Object> map = new HashMap<>();
        // The id sent is the value of getCommodityIdStr.
        map.put("commodityId",c.getCommodityIdStr());
        map.put("collectStatus",targetState);
        mModel.updateCollect(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiErrorSubscriber<Integer>(rxErrorHandler) {
                    @Override
                    public void onNext(Integer integer) {
                        // The view gets the status the server returned, not targetState, so if the
                        // server answers differently the screen follows the server. The Commodity
                        // object c itself is not modified here.
                        mRootView.showCollectStatus(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(ApiErrorParser.parseError(e).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
