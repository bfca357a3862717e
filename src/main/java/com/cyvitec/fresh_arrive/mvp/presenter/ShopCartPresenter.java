/*
 * Sends the cart screen's requests to ShopCartModel2 and routes each outcome to one ShopCartView
 * method. Every request has one shape: build the model call, run it on the io scheduler, compose a
 * binding to mRootView, then subscribe with an ApiErrorSubscriber whose onError calls the parent
 * before reporting a parsed error. The four cart-changing calls (add, minus, delete, refresh) pass
 * false as the model's last argument and report failures through showUpdateError. createOrder and
 * loadDeliveryTimes use showError and showMessage instead. The injected fields are shared by every
 * subscriber and cleared in onDestroy.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.ApiErrorParser;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.ShopCartModel2;
import com.cyvitec.fresh_arrive.contract.ShopCartView;
import com.cyvitec.fresh_arrive.mvp.model.entity.CreateOrderBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.ShopCartDeleteBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ShopCartInfoEntry;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.CategoryFragment;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fragment-scoped cart presenter. Every request returns on the main thread. All but
 * loadDeliveryTimes are bound with RxUtils.bindToView. CategoryFragment.clearCategories follows
 * each successful load, delete and refresh, but not refreshCart.
 */
@FragmentScope
public class ShopCartPresenter extends BasePresenter<ShopCartModel2, ShopCartView> {
    /**
     * None of the four is set by the constructor; mErrorHandler is read each time a request
     * subscribes and is passed to that request's ApiErrorSubscriber.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    Application mApplication;
    ImageLoader mImageLoader;

    public ShopCartPresenter(ShopCartModel2 model, ShopCartView rootView) {
        super(model, rootView);
    }

    /**
     * params is a raw Map forwarded unchanged, together with false, to the model's addToCart.
     */
    public void addToCart(Map params) {
        mModel.addToCart(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(mErrorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry data) {
                        // A toast appears only when data is non-null and its tip is non-empty.
                        // TextUtils.isEmpty treats null and "" alike, so a tip of "" shows nothing
                        // while "x" shows a toast. showShopCart below runs in every case, even
                        // when data is null.
                        if (data != null && !TextUtils.isEmpty(data.getStockWarningTips())) {
                            ToastUtils.show(App.getInstance(), data.getStockWarningTips());
                        }
                        // The tip, if any, is raised before the cart view updates, and
                        // clearCategories runs only after the view has the new data.
                        mRootView.showShopCart(data);
                        CategoryFragment.clearCategories();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Cart failures go to showUpdateError, not the general showError that
                        // createOrder uses.
                        mRootView.showUpdateError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * Unlike add and minus, success goes to showUpdatedCart and no stock tip is checked.
     */
    public void deleteShopCartItem(ShopCartDeleteBean deleteBean) {
        mModel.deleteShopCart(deleteBean, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(mErrorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry data) {
                        mRootView.showUpdatedCart(data);
                        CategoryFragment.clearCategories();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showUpdateError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * Failures surface only as the getMsg string of the parsed error, through showMessage rather
     * than showError or showUpdateError. The list is passed to showDeliveryTimes as received.
     */
    public void loadDeliveryTimes() {
        mModel.fetchDeliveryTimes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<DeliveryTime>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ApiErrorParser.parseError(t).getMsg());
                    }

                    @Override
                    public void onNext(List<DeliveryTime> value) {
                        mRootView.showDeliveryTimes(value);
                    }
                });
    }

    /**
     * Calls the parent teardown first, then drops the four references held by this presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The model receives params alone, with no false flag. A created order is handed to
     * showCreateOrder without calling CategoryFragment.clearCategories.
     */
    public void createOrder(Map params) {
        mModel.createOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<CreateOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(CreateOrderBean orderBean) {
                        mRootView.showCreateOrder(orderBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Order creation failures use the general showError rather than
                        // showUpdateError.
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * orderTime is forwarded as given with false. The refreshed cart goes to showShopCart with no
     * stock-tip check.
     */
    public void refreshCart(String orderTime) {
        mModel.refreshCart(orderTime, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(mErrorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry data) {
                        mRootView.showShopCart(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showUpdateError(ApiErrorParser.parseError(t));
                    }
                });
    }

    public void minusFromCart(Map params) {
        // Mirrors addToCart: the same raw params with false, and the same showShopCart and
        // showUpdateError routing.
        mModel.minusFromCart(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(mErrorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry data) {
                        // Same guard as in addToCart, but here the tip goes through
                        // ResourceUtils.showTip instead of a toast.
                        if (data != null && !TextUtils.isEmpty(data.getStockWarningTips())) {
                            ResourceUtils.showTip(App.getInstance(), data.getStockWarningTips());
                        }
                        mRootView.showShopCart(data);
                        CategoryFragment.clearCategories();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showUpdateError(ApiErrorParser.parseError(t));
                    }
                });
    }
}
