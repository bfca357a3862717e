/*
 * Turns the different commodity objects shown across the app into one Commodity. With that
 * Commodity it either adds one sales box to the cart, sends a minusFromCart request, or opens a
 * quantity dialog. Each entry point returns early when requireLogin fails, and reports a null or
 * unmapped object to the AmountListener as onAmountChanged(false, 0). A successful cart response
 * updates shared App state (selected index, ready flag, channel) and posts the cart quantity and
 * cart refresh events through EventBusPoster. The static lastClickTime is shared state that limits
 * showSpecDialog to one accepted call per second.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.contract.AmountListener;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderCartApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.CategoryCommodity;
import com.cyvitec.fresh_arrive.mvp.model.entity.CommoditiesBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.model.entity.FlashListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.HtmlCommodityExtity;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderDetailItems;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderItems;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.SearchInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.SerialCommodityDetailBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ShopCartInfoEntry;
import com.cyvitec.fresh_arrive.mvp.ui.base.BaseStateFragment;
import com.cyvitec.fresh_arrive.mvp.ui.base.CyvitecBaseActivity;
import com.cyvitec.fresh_arrive.mvp.ui.widget.CartQuantityDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ShopCartHelper {
    private static DecimalFormat priceFormat = new DecimalFormat("##0.#####");
    /**
     * Time in milliseconds of the last showSpecDialog call accepted by isClickAllowed; starting at
     * zero lets the first call through.
     */
    protected static long lastClickTime = 0;

    /**
     * Computes window coordinates for the fly-to-cart animation from two views, then delegates to
     * addToCart. The start point is the centre of startView moved back by 15 on each axis, which
     * is half of the 30 by 30 image that postShopCartAdd animates. A 60 by 40 button at (100, 400)
     * gives a start of (115, 405). If either view is null, both arrays become null, which skips
     * the animation and shows the plain success message instead.
     */
    public static void addToCartFromViews(Object source, Object tag, IView view, View startView, View endView, boolean cancelOb, AmountListener listener) {
        int[] start_location = new int[2];//一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        int[] endLocation = new int[2];
        if (startView != null && endView != null) {
            startView.getLocationInWindow(start_location);//获取控件在当前window中的位置坐标
            start_location[0] = start_location[0] + startView.getWidth() / 2 - 15;
            start_location[1] = start_location[1] + startView.getHeight() / 2 - 15;

            // The end point is the top-left corner of endView, not its centre.
            endView.getLocationInWindow(endLocation);

        } else {
            start_location = null;
            endLocation = null;
        }
        addToCart(source, tag, view, start_location, endLocation, cancelOb, listener);
    }

    /**
     * Variant for callers that already know the start point; a null endView nulls the end
     * location, so the add still succeeds but without animation.
     */
    public static void addToCartFromStart(Object source, Object tag, IView view, int[] start_location, View endView, boolean cancelOb, AmountListener listener) {
        int[] endLocation = new int[2];
        if (endView == null) {
            endLocation = null;
        } else {
            endView.getLocationInWindow(endLocation);
        }
        addToCart(source, tag, view, start_location, endLocation, cancelOb, listener);
    }

    /**
     * 从商品列表浏览状态加入购物车
     */
    public static void addToCart(Object source, Object object, IView view, int[] start_location, int[] end_location, boolean cancelOb, AmountListener listener) {
        // When requireLogin fails, the method returns without calling the listener. A null object,
        // or one of an unmapped type, reports onAmountChanged(false, 0). CommoditiesBean is not
        // mapped here, unlike in showSpecDialog.
        if (!App.getInstance().requireLogin()) {
            return;
        }
        if (object == null) {
            if (listener != null) {
                listener.onAmountChanged(false, 0);
            }
            return;
        }
        Commodity commodity = null;
        // Maps each supported type to a Commodity. A Commodity instance is used as is, so the
        // request reads the caller's own object.
        if (object instanceof Commodity) {
            commodity = (Commodity) object;
        } else if (object instanceof CategoryCommodity) {
            commodity = fromCategoryCommodity((CategoryCommodity) object);
        } else if (object instanceof FlashListBean) {
            commodity = fromFlashListBean((FlashListBean) object);
        } else if (object instanceof OrderDetailItems) {
            commodity = fromOrderDetailItems((OrderDetailItems) object);
        } else if (object instanceof SearchInfo) {
            commodity = fromSearchInfo((SearchInfo) object);
        } else if (object instanceof OrderItems) {
            commodity = fromOrderItems((OrderItems) object);
        } else if (object instanceof HtmlCommodityExtity) {
            commodity = fromHtmlCommodityExtity((HtmlCommodityExtity) object);
        } else if (object instanceof SerialCommodityDetailBean) {
            commodity = fromSerialCommodityDetail((SerialCommodityDetailBean) object);
        }
        if (commodity == null) {
            if (listener != null) {
                listener.onAmountChanged(false, 0);
            }
            return;
        }
        // Each call appends one sales box, and commodityType is isThPrice plus one, so an
        // isThPrice of 0 sends type 1. For mapped types that never set isThPrice or
        // salesBoxCapacity, the defaults of Commodity are sent.
        Map<String, Object> parmarms = new HashMap<>();
        parmarms.put("commodityType", commodity.getIsThPrice() + 1);
        parmarms.put("appendQuantity", commodity.getSalesBoxCapacity());
        parmarms.put("commodityId", commodity.getCommodityIdStr());
        parmarms.put("orderTime", App.getInstance().getOrderTime2());
        parmarms.put("shopCartPage", "0");
        // Only the first matching source kind is used, and fragments supply their host activity.
        // Any other source, including null, sends no request and never calls the listener.
        if (source instanceof BaseFragment) {
            postShopCartAdd(((BaseFragment) source).getActivity(), null, commodity, parmarms, view, cancelOb, start_location, end_location, listener);
        } else if (source instanceof BaseStateFragment) {
            postShopCartAdd(((BaseStateFragment) source).getActivity(), null, commodity, parmarms, view, cancelOb, start_location, end_location, listener);
        } else if (source instanceof CyvitecBaseActivity) {
            postShopCartAdd(((CyvitecBaseActivity) source), null, commodity, parmarms, view, cancelOb, start_location, end_location, listener);
        }
    }

    /**
     * Sends the addToCart request on the io scheduler, handles the result on the main thread, and
     * applies the response to the UI and to shared App state. A non-null dialog is dismissed on
     * both success and error; addToCart always passes null.
     */
    private static void postShopCartAdd(Activity activity, Dialog dialog, Commodity commodity, Map<String, Object> parmarms, IView view, boolean cancelOb, int[] start_location, int[] end_location, AmountListener listener) {
        // shopId is added here rather than in addToCart, so every add request carries the current
        // store.
        if (parmarms != null) {
            parmarms.put("shopId", App.getInstance().getStoreId2());
        }

        Observable observable = App.getInstance().getAppComponent()
                .repositoryManager()
                .obtainRetrofitService(OrderCartApi.class)
                .addToCart(parmarms)
                .map(new BaseResponseDataFunction<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // cancelOb chooses RxUtils.bindToView over RxLifecycleUtils.bindToLifecycle as the binder
        // that ties the subscription to the view.
        if (cancelOb) {
            observable = observable.compose(RxUtils.<ShopCartInfoEntry>bindToView(view));
        } else {
            observable = observable.compose(RxLifecycleUtils.<ShopCartInfoEntry>bindToLifecycle(view));
        }
        observable.subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(App.getInstance().getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(ShopCartInfoEntry shopCartInfoEntry) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                // The limit tip is shown as a toast on the given activity, independently of the
                // stock warning further down.
                if (!CommonUtils.isEmpty(shopCartInfoEntry.getSpecialLimitWarningTips())) {
                    ToastUtils.showToast(activity, shopCartInfoEntry.getSpecialLimitWarningTips());
                }
                // On success the listener gets the commodity's new quantity, but only when the
                // response has a NotShoppingCartPageODTO; without one the listener is not called.
                if (listener != null && shopCartInfoEntry.getNotShoppingCartPageODTO() != null) {
                    listener.onAmountChanged(true, shopCartInfoEntry.getNotShoppingCartPageODTO().getQuantity());
                }
                // varietySum is stored in App and also broadcast as the cart count, and then a
                // general cart refresh is posted.
                App.getInstance().setSelectedIndex(shopCartInfoEntry.getVarietySum());
                EventBusPoster.postShoppingCartQuantity(shopCartInfoEntry.getVarietySum());
                EventBusPoster.postShoppingCartRefresh();
                // Only one of three kinds of feedback is shown: the stock warning if there is one,
                // else the image animation when both locations exist, else the success message.
                if (!TextUtils.isEmpty(shopCartInfoEntry.getStockWarningTips())) {
                    ResourceUtils.showMessage(App.getInstance(), shopCartInfoEntry.getStockWarningTips());
                } else if (start_location != null && end_location != null) {
                    // Animates the commodity image, sized 30 by 30, from start_location to
                    // end_location.
                    new ImageLoader2.ImageLoaderBuilder()
                            .with(activity)
                            .width(30)
                            .height(30)
                            .url(commodity.getImageUrl())
                            .build()
                            .animateTo(start_location, end_location);
                } else {
                    ResourceUtils.showMessage(App.getInstance(), "加入购物车成功!");
                }
                // These two updates run last and on every success, whichever feedback was shown.
                App.getInstance().setReady(shopCartInfoEntry.isThInvalidate());
                App.getInstance().setChannel(shopCartInfoEntry.getThCategoryTips());
            }

            @Override
            public void onError(Throwable e) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Error code XW002 is reported as success with quantity -100000, which listeners
                // must tell apart from a real quantity; every other error reports (false, 0).
                ParseErrorThrowableEntity errorEntity = ApiErrorParser.parseError(e);
                if (listener != null) {
                    if ("XW002".equals(errorEntity.getCode())) {
                        listener.onAmountChanged(true, -100000);
                    } else {
                        listener.onAmountChanged(false, 0);
                    }
                }
                ResourceUtils.showMessage(App.getInstance(), errorEntity.getMsg());
                // super.onError hands the error to the app's rxErrorHandler after the message has
                // been shown.
                super.onError(e);
            }
        });
    }

    /**
     * Copies list fields from a CategoryCommodity. It sets neither isThPrice nor salesBoxCapacity,
     * so addToCart sends the defaults of Commodity for both.
     */
    private static Commodity fromCategoryCommodity(CategoryCommodity object) {
        Commodity commodity = new Commodity();
        commodity.setCommodityIdStr(object.getCommodityId());
        commodity.setCommodityName(object.getCommName());
        commodity.setCommodityUnitName(object.getCommodityUnitName());
        commodity.setCommoditySpec(object.getSaleSpec());
        commodity.setIsPromotion(object.getBargainedPriceViewType());
        commodity.setCommodityPrice(object.getRetailPrice());
        commodity.setSpecialPrice(object.getBargainedPrice());
        commodity.setImageUrl(object.getThumbnail());
        commodity.setProcessList(object.getProcessList());
        commodity.setImageUrl(object.getThumbnail());
        return commodity;
    }

    /**
     * Used only by showSpecDialog. Unlike most mappers, it copies isThPrice and the current cart
     * quantity.
     */
    private static Commodity fromCommoditiesBean(CommoditiesBean object) {
        Commodity commodity = new Commodity();
        commodity.setCommodityIdStr(object.getCommodityId());
        commodity.setCommodityName(object.getCommodityName());
        commodity.setCommodityUnitName(object.getCommodityUnitName());
        commodity.setCommoditySpec(object.getCommoditySpec());
        commodity.setIsThPrice(object.getIsThPrice());
        // If converting the quantity throws, the cart quantity stays unset and the other copied
        // fields are kept.
        try {
            commodity.setShoppingCartQuantity(Double.valueOf(object.getQuantity()));
        } catch (Exception e) {
            // ignore
        }
        commodity.setSalesBoxCapacity(object.getSalesBoxCapacity());
        return commodity;
    }

    /**
     * Flash-sale prices arrive as strings and are parsed. A null price becomes 0, while
     * non-numeric text throws NumberFormatException to the caller.
     */
    private static Commodity fromFlashListBean(FlashListBean object) {
        Commodity commodity = new Commodity();
        commodity.setCommodityIdStr(object.getCommodityId());
        commodity.setCommodityName(object.getCommodityName());
        commodity.setCommoditySpec(object.getCommoditySpec());
        // Promotion is 0 only when promotionType is exactly "0"; null or any other value gives 1.
        commodity.setIsPromotion(object.getPromotionType() != null && object.getPromotionType().equals("0") ? 0 : 1);
        commodity.setCommodityPrice(object.getPrice() != null ? Double.parseDouble(object.getPrice()) : 0);
        commodity.setSpecialPrice(object.getSpecialPrice() != null ? Double.parseDouble(object.getSpecialPrice()) : 0);
        commodity.setImageUrl(object.getImageUrl());
        commodity.setProcessList(object.getProcessList());
        commodity.setImageUrl(object.getImageUrl());
        return commodity;
    }

    /**
     * Copies salesBoxCapacity, as only fromCommoditiesBean and fromSerialCommodityDetail also do,
     * and takes the image from the default picture URL.
     */
    private static Commodity fromHtmlCommodityExtity(HtmlCommodityExtity object) {
        Commodity commodity = new Commodity();
        commodity.setCommodityIdStr(object.getCommodityIdStr());
        commodity.setCommodityName(object.getCommodityAppName());
        commodity.setCommoditySpec(object.getCommoditySpec());
        commodity.setIsPromotion(object.getPromation());
        commodity.setCommodityPrice(object.getCommodityPrice());
        commodity.setSpecialPrice(object.getSpecialPrice());
        commodity.setProcessList(object.getProcessList());
        commodity.setImageUrl(object.getDefaultPicUrl());
        commodity.setSalesBoxCapacity(object.getSalesBoxCapacity());
        return commodity;
    }

    /**
     * Order lines carry no promotion data, so isPromotion and the special price are fixed at 0.
     * The box gauge is used as the spec, and a null price string becomes 0.
     */
    private static Commodity fromOrderDetailItems(OrderDetailItems object) {
        Commodity commodity = new Commodity();
        commodity.setCommodityIdStr(object.getCommodityId());
        commodity.setCommodityName(object.getCommodityName());
        commodity.setCommoditySpec(object.getBoxGauge());
        commodity.setIsPromotion(0);
        commodity.setCommodityPrice(object.getPrice() != null ? Double.parseDouble(object.getPrice()) : 0);
        commodity.setSpecialPrice(0);
        commodity.setImageUrl(object.getImageUrl());
        commodity.setProcessList(object.getProcessList());
        commodity.setImageUrl(object.getImageUrl());
        return commodity;
    }

    /**
     * Same mapping as fromOrderDetailItems, applied to OrderItems.
     */
    private static Commodity fromOrderItems(OrderItems object) {
        Commodity commodity = new Commodity();
        commodity.setCommodityIdStr(object.getCommodityId());
        commodity.setCommodityName(object.getCommodityName());
        commodity.setCommoditySpec(object.getBoxGauge());
        commodity.setIsPromotion(0);
        commodity.setCommodityPrice(object.getPrice() != null ? Double.parseDouble(object.getPrice()) : 0);
        commodity.setSpecialPrice(0);
        commodity.setImageUrl(object.getImageUrl());
        commodity.setProcessList(object.getProcessList());
        commodity.setImageUrl(object.getImageUrl());
        return commodity;
    }

    /**
     * Parses the view type and both prices from strings, using 0 for null; a retail price of
     * "9.90" becomes 9.9. Non-numeric text throws to the caller.
     */
    private static Commodity fromSearchInfo(SearchInfo object) {
        Commodity commodity = new Commodity();
        commodity.setCommodityIdStr(object.getCommodityId());
        commodity.setCommodityName(object.getCommName());
        commodity.setCommoditySpec(object.getSaleSpec());
        commodity.setIsPromotion(object.getBargainedPriceViewType() != null ? Integer.parseInt(object.getBargainedPriceViewType()) : 0);
        commodity.setCommodityPrice(object.getRetailPrice() != null ? Double.parseDouble(object.getRetailPrice()) : 0);
        commodity.setSpecialPrice(object.getBargainedPrice() != null ? Double.parseDouble(object.getBargainedPrice()) : 0);
        commodity.setImageUrl(object.getThumbnail());
        commodity.setProcessList(object.getProcessList());
        commodity.setImageUrl(object.getThumbnail());
        return commodity;
    }

    /**
     * Copies only the id, image, box capacity, cart quantity and unit name; name, spec and prices
     * stay unset.
     */
    private static Commodity fromSerialCommodityDetail(SerialCommodityDetailBean object) {
        Commodity commodity = new Commodity();
        commodity.setImageUrl(object.getImageUrl());
        commodity.setCommodityIdStr(object.getCommodityId());
        commodity.setSalesBoxCapacity(object.getSalesBoxCapacity());
        commodity.setShoppingCartQuantity(object.getShoppingCartQuantity());
        commodity.setCommodityUnitName(object.getCommodityUnitName());
        return commodity;
    }

    /**
     * Accepts a call only if more than 1000 ms have passed since the last accepted one, and only
     * accepted calls move lastClickTime. With lastClickTime at 10000, a call at 10800 is rejected.
     * A call at 11001 is accepted and becomes the new mark. Not synchronized.
     */
    private static boolean isClickAllowed() {
        long time = Calendar.getInstance().getTimeInMillis();
        if (time - lastClickTime > 1000) {
            lastClickTime = time;
            return true;
        }
        return false;
    }

    /**
     * Opens the quantity dialog on the top activity instead of sending a request, and passes on
     * the lifecycle flag, page type and listener. Login is checked before the throttle, so a
     * failed login does not use up the one-second window. A null or unmapped object does use it
     * up, because those checks come after the throttle.
     */
    public static void showSpecDialog(Object object, IView view, boolean cancelOb, int pageType, AmountListener listener) {
        if (!App.getInstance().requireLogin()) {
            return;
        }
        if (!ShopCartHelper.isClickAllowed()) {
            return;
        }
        if (object == null) {
            if (listener != null) {
                listener.onAmountChanged(false, 0);
            }
            return;
        }
        Commodity commodity = null;
        if (object instanceof Commodity) {
            commodity = (Commodity) object;
        } else if (object instanceof CategoryCommodity) {
            commodity = fromCategoryCommodity((CategoryCommodity) object);
        } else if (object instanceof FlashListBean) {
            commodity = fromFlashListBean((FlashListBean) object);
        } else if (object instanceof OrderDetailItems) {
            commodity = fromOrderDetailItems((OrderDetailItems) object);
        } else if (object instanceof SearchInfo) {
            commodity = fromSearchInfo((SearchInfo) object);
        } else if (object instanceof OrderItems) {
            commodity = fromOrderItems((OrderItems) object);
        } else if (object instanceof HtmlCommodityExtity) {
            commodity = fromHtmlCommodityExtity((HtmlCommodityExtity) object);
        } else if (object instanceof SerialCommodityDetailBean) {
            commodity = fromSerialCommodityDetail((SerialCommodityDetailBean) object);
        } else if (object instanceof CommoditiesBean) {
            commodity = fromCommoditiesBean((CommoditiesBean) object);
        }

        if (commodity == null) {
            if (listener != null) {
                listener.onAmountChanged(false, 0);
            }
            return;
        }
        // Built on AppManager's top activity rather than on a context passed in by the caller.
        CartQuantityDialog.newBuilder(AppManager.getAppManager().getTopActivity())
                .setCommodity(commodity)
                .setView(view)
                .setLifecycleFlag(cancelOb)
                .setShopCartPage(pageType)
                .setCartCallback(listener)
                .build()
                .showDialog();
    }

    /**
     * Sends a minusFromCart request for one sales box of the mapped commodity and applies the
     * response the way postShopCartAdd does. It has no dialog, limit tip, animation or success
     * message. A failed login returns silently; a null or unmapped object, CommoditiesBean
     * included, reports (false, 0).
     */
    public static void updateShopCart(Object object, IView view, boolean cancelOb, AmountListener callbackListener) {
        if (!App.getInstance().requireLogin()) {
            return;
        }
        if (object == null) {
            if (callbackListener != null) {
                callbackListener.onAmountChanged(false, 0);
            }
            return;
        }
        Commodity commodity = null;
        if (object instanceof Commodity) {
            commodity = (Commodity) object;
        } else if (object instanceof CategoryCommodity) {
            commodity = fromCategoryCommodity((CategoryCommodity) object);
        } else if (object instanceof FlashListBean) {
            commodity = fromFlashListBean((FlashListBean) object);
        } else if (object instanceof OrderDetailItems) {
            commodity = fromOrderDetailItems((OrderDetailItems) object);
        } else if (object instanceof SearchInfo) {
            commodity = fromSearchInfo((SearchInfo) object);
        } else if (object instanceof OrderItems) {
            commodity = fromOrderItems((OrderItems) object);
        } else if (object instanceof HtmlCommodityExtity) {
            commodity = fromHtmlCommodityExtity((HtmlCommodityExtity) object);
        } else if (object instanceof SerialCommodityDetailBean) {
            commodity = fromSerialCommodityDetail((SerialCommodityDetailBean) object);
        }
        if (commodity == null) {
            if (callbackListener != null) {
                callbackListener.onAmountChanged(false, 0);
            }
            return;
        }

        Map<String, Object> parmarms = new HashMap<>();
        parmarms.put("commodityType", commodity.getIsThPrice() + 1);
        // The amount goes under quantity here, not appendQuantity as in addToCart. shopId is put
        // in directly because postShopCartAdd is not used.
        parmarms.put("quantity", commodity.getSalesBoxCapacity());
        parmarms.put("commodityId", commodity.getCommodityIdStr());
        parmarms.put("orderTime", App.getInstance().getOrderTime2());
        parmarms.put("shopCartPage", "0");
        parmarms.put("shopId", App.getInstance().getStoreId2());

        Observable observable = App.getInstance().getAppComponent()
                .repositoryManager()
                .obtainRetrofitService(OrderCartApi.class)
                .minusFromCart(parmarms)
                .map(new BaseResponseDataFunction<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The two branches differ only in the binder that ties the subscription to the view, so a
        // change to one handler must also be made in the other.
        if (cancelOb) {
            observable.compose(RxUtils.<ShopCartInfoEntry>bindToView(view)).subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(App.getInstance().getAppComponent().rxErrorHandler()) {
                @Override
                public void onNext(ShopCartInfoEntry shopCartInfoEntry) {
                    // A null response is ignored, so neither the listener nor the App state is
                    // touched.
                    if (shopCartInfoEntry != null) {
                        // Unlike the add path, the stock warning here does not suppress any other
                        // feedback.
                        if (!TextUtils.isEmpty(shopCartInfoEntry.getStockWarningTips())) {
                            ResourceUtils.showMessage(App.getInstance(), shopCartInfoEntry.getStockWarningTips());
                        }
                        if (callbackListener != null && shopCartInfoEntry.getNotShoppingCartPageODTO() != null) {
                            callbackListener.onAmountChanged(true, shopCartInfoEntry.getNotShoppingCartPageODTO().getQuantity());
                        }
                        App.getInstance().setSelectedIndex(shopCartInfoEntry.getVarietySum());
                        EventBusPoster.postShoppingCartQuantity(shopCartInfoEntry.getVarietySum());
                        EventBusPoster.postShoppingCartRefresh();
                        App.getInstance().setReady(shopCartInfoEntry.isThInvalidate());
                        App.getInstance().setChannel(shopCartInfoEntry.getThCategoryTips());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ParseErrorThrowableEntity errorEntity = ApiErrorParser.parseError(e);
                    if (callbackListener != null) {
                        // Same error mapping as postShopCartAdd: XW002 becomes (true, -100000),
                        // and anything else becomes (false, 0).
                        if ("XW002".equals(errorEntity.getCode())) {
                            callbackListener.onAmountChanged(true, -100000);
                        } else {
                            callbackListener.onAmountChanged(false, 0);
                        }
                    }
                    ResourceUtils.showMessage(App.getInstance(), errorEntity.getMsg());
                    super.onError(e);
                }
            });
        } else {
            // Lifecycle-bound copy of the handler above.
            observable.compose(RxLifecycleUtils.<ShopCartInfoEntry>bindToLifecycle(view)).subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(App.getInstance().getAppComponent().rxErrorHandler()) {
                @Override
                public void onNext(ShopCartInfoEntry shopCartInfoEntry) {
                    if (shopCartInfoEntry != null) {
                        if (!TextUtils.isEmpty(shopCartInfoEntry.getStockWarningTips())) {
                            ResourceUtils.showMessage(App.getInstance(), shopCartInfoEntry.getStockWarningTips());
                        }
                        if (callbackListener != null && shopCartInfoEntry.getNotShoppingCartPageODTO() != null) {
                            callbackListener.onAmountChanged(true, shopCartInfoEntry.getNotShoppingCartPageODTO().getQuantity());
                        }
                        App.getInstance().setSelectedIndex(shopCartInfoEntry.getVarietySum());
                        EventBusPoster.postShoppingCartQuantity(shopCartInfoEntry.getVarietySum());
                        EventBusPoster.postShoppingCartRefresh();
                        App.getInstance().setReady(shopCartInfoEntry.isThInvalidate());
                        App.getInstance().setChannel(shopCartInfoEntry.getThCategoryTips());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ParseErrorThrowableEntity errorEntity = ApiErrorParser.parseError(e);
                    if (callbackListener != null) {
                        if ("XW002".equals(errorEntity.getCode())) {
                            callbackListener.onAmountChanged(true, -100000);
                        } else {
                            callbackListener.onAmountChanged(false, 0);
                        }
                    }
                    ResourceUtils.showMessage(App.getInstance(), errorEntity.getMsg());
                    super.onError(e);
                }
            });
        }


    }

}
