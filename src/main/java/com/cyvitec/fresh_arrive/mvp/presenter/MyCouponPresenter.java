/*
 * Pages through the user's coupons for a given status and keyword. The current page lives in a
 * PageInfo that is created lazily with page 1 and size 10. loadCoupons builds its request from
 * that PageInfo. Each non-null response first advances the page through updatePageInfo and then
 * reaches showCoupons, together with the reset flag and whether more pages exist. A reset discards
 * the old PageInfo, so the next request starts again at page 1.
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
import com.cyvitec.fresh_arrive.contract.CouponModel;
import com.cyvitec.fresh_arrive.contract.CouponView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyCouponEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyCouponPageRequest;
import com.cyvitec.fresh_arrive.mvp.model.entity.PageInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MyCouponPresenter extends BasePresenter<CouponModel, CouponView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Public, and shared between loadCoupons and updatePageInfo; it holds the page number the next
     * request will ask for.
     */
    public PageInfo pageInfo;

    @Inject
    public MyCouponPresenter(CouponModel model, CouponView rootView) {
        super(model, rootView);
    }

    private PageInfo getPageInfo() {
        if (pageInfo == null){
            pageInfo = new PageInfo();
            pageInfo.setPageSize(10);
            pageInfo.setPageNum(1);
        }
        return pageInfo;
    }

    public void loadCoupons(final boolean reset, final int status, String keyword){
        // A reset drops the old paging state and recreates it at page 1. Without a reset, pageInfo
        // must already exist, because it is read directly below rather than through getPageInfo.
        if (reset) {
            pageInfo = null;
            getPageInfo();
        }
        MyCouponPageRequest pageRequest = new MyCouponPageRequest(status, keyword, pageInfo.getPageNum(), pageInfo.getPageSize());
        mModel.queryCoupons(pageRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<BaseResponse<List<MyCouponEntity>>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<List<MyCouponEntity>> response) {
                        // A null response is ignored, so neither the page number nor the view
                        // changes.
                        if (response != null) {
                            updatePageInfo(response);
                            mRootView.showCoupons(reset, response.getData(), response.getMorePage().hasNextPage);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showCouponError(ApiErrorParser.parseError(t).getMsg());
                    }
                });
    }

    // Advances to the next page only when the server reports one.
    public BaseResponse<List<MyCouponEntity>> updatePageInfo(BaseResponse<List<MyCouponEntity>> response) {
        // If the server reports currentPage 3 with hasNextPage true, the next request asks for
        // page 4; with hasNextPage false the page stays at 3.
        getPageInfo().setPageNum(response.getMorePage().hasNextPage
                ? response.getMorePage().currentPage + 1 : response.getMorePage().currentPage);
        getPageInfo().setHasNextPage(response.getMorePage().hasNextPage);

        return response;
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
