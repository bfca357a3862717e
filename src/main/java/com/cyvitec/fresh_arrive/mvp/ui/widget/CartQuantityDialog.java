/*
 * Shows a modal dialog where the user types a cart quantity for one commodity and submits it to
 * the cart API. A Builder collects the commodity, view, lifecycle flag, cart page value and amount
 * listener, and the private constructor copies them into fields. On submit, initViews packs the
 * typed quantity, commodity data and app-wide order data into a map and passes it to the static
 * requestCartUpdate. That method adds the shop id and runs the request off the main thread. On the
 * result it shows warnings, dismisses the dialog, informs the listener, and updates global cart
 * state and events.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lonn.core.utils.PriceFormatter;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.app.util.ApiErrorParser;
import com.cyvitec.fresh_arrive.app.util.EventBusPoster;
import com.cyvitec.fresh_arrive.app.util.MathUtils;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.AmountListener;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ShopCartInfoEntry;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderCartApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class CartQuantityDialog extends Dialog {

    /**
     * Told of the new amount after a request. It may be null, in which case no callback is made.
     */
    private final AmountListener cartCallback;
    private Context context;
    private Commodity commodity;
    private IView view;
    /**
     * Shared by all instances and set once in the static initializer below.
     */
    private static DecimalFormat quantityFormat;
    /**
     * Picks which RxJava transformer wraps the request in requestCartUpdate.
     */
    private boolean lifecycleFlag;
    /**
     * Sent unchanged as the shopCartPage request parameter.
     */
    private int shopCartPage;

    public CartQuantityDialog showDialog() {
        show();
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_cart_quantity);
        setCanceledOnTouchOutside(false);
        Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
        ImageView ivClear = (ImageView) findViewById(R.id.ivClear);
        EditText etQuantity = (EditText) findViewById(R.id.etQuantity);
        TextView tvWarning = (TextView) findViewById(R.id.tvWarning);
        TextView tvUnit = (TextView) findViewById(R.id.tvUnit);
        // commodity must be set on the Builder before the dialog is shown, because it is read here
        // without a null check.
        tvUnit.setText(commodity.getCommodityUnitName());
        etQuantity.setFilters(new InputFilter[]{new DecimalInputFilter(4, 3)});
        // The pattern drops trailing zeros and keeps up to five decimals, so 2.50 shows as 2.5 and
        // 3.0 shows as 3.
        etQuantity.setText(quantityFormat.format(commodity.getShoppingCartQuantity()));
        // The cursor goes to the end so that typing appends to the current quantity.
        etQuantity.setSelection(etQuantity.getText().length());
        etQuantity.setFocusable(true);
        etQuantity.setFocusableInTouchMode(true);
        etQuantity.requestFocus();
        etQuantity.setCursorVisible(true);
        // Tapping anywhere on the quantity row refocuses the field and toggles the soft keyboard.
        findViewById(R.id.ll_quantity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etQuantity.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        btnSubmit.setOnClickListener(v -> {
            String quantityStr = etQuantity.getText().toString().trim();
            // A blank field does nothing and leaves the dialog open.
            if (TextUtils.isEmpty(quantityStr)) {
                return;
            }
            // The typed value is sent as entered, so input 7 sends 7.
            double quantity = Double.valueOf(quantityStr);
            Map<String, Object> cartItemParams = new HashMap<>();
            // commodityType is getIsThPrice() plus one, so a value of 0 is sent as 1.
            cartItemParams.put("commodityType", commodity.getIsThPrice() + 1);
            cartItemParams.put("quantity", quantity);
            cartItemParams.put("commodityId", commodity.getCommodityIdStr());
            cartItemParams.put("orderTime", App.getInstance().getOrderTime2());
            cartItemParams.put("shopCartPage", shopCartPage);
            // The dialog itself is passed so the async callbacks can dismiss it or write into its
            // warning text.
            requestCartUpdate(this, tvWarning, cartItemParams, view, lifecycleFlag, cartCallback);
        });
        ivClear.setOnClickListener(v -> {
            onCancelClick(v);
        });
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Static, so everything the subscriber needs arrives as arguments rather than instance fields.
     */
    private static void requestCartUpdate(Dialog dialog, TextView tvWarningView, Map<String, Object> cartItemParams, IView view, boolean lifecycleFlag, AmountListener cartCallback) {
        // A null map skips the shop id and is passed to the API as it is.
        if (cartItemParams != null) {
            cartItemParams.put("shopId", App.getInstance().getStoreId2());
        }

        // Runs the network call on the IO scheduler and delivers results on the main thread, after
        // BaseResponseDataFunction maps the raw response.
        Observable observable = App.getInstance()
                .getAppComponent()
                .repositoryManager()
                .obtainRetrofitService(OrderCartApi.class)
                .setCartItemNum(cartItemParams)
                .map(new BaseResponseDataFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Observable transformer;
        // When true the stream is wrapped with RxUtils.applySchedulers(view). When false it is
        // bound to the view's lifecycle through RxLifecycleUtils.
        if (lifecycleFlag) {
            transformer = observable.compose(RxUtils.applySchedulers(view));
        } else {
            transformer = observable.compose(RxLifecycleUtils.bindToLifecycle(view));
        }
        transformer.subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(App.getInstance().getAppComponent().rxErrorHandler()) {
            @Override
            public void onError(Throwable t) {
                // On failure the dialog closes before the listener runs and before the error
                // message is shown.
                if (dialog != null) {
                    dialog.dismiss();
                }
                ParseErrorThrowableEntity errorThrowableEntity = ApiErrorParser.parseError(t);
                if (cartCallback != null) {
                    // Error code XW002 reports a change with the fixed amount -100000.0. Any other
                    // error reports no change with 0.
                    if ("XW002".equals(errorThrowableEntity.getCode())) {
                        cartCallback.onAmountChanged(true, -100000.0d);
                    } else {
                        cartCallback.onAmountChanged(false, 0.0d);
                    }
                }
                ResourceUtils.showMessage(App.getInstance(), errorThrowableEntity.getMsg());
                // The error is still forwarded to the base subscriber, which is built on the app's
                // rxErrorHandler.
                super.onError(t);
            }

            @Override
            public void onNext(ShopCartInfoEntry entry) {
                if (!CommonUtils.isEmpty(entry.getSpecialLimitWarningTips())) {
                    ToastUtils.showToast(dialog.getContext(), entry.getSpecialLimitWarningTips());
                }
                // A stock warning keeps the dialog open and shows the tip in tvWarning. Without
                // one, the dialog closes.
                if (!TextUtils.isEmpty(entry.getStockWarningTips())) {
                    if (tvWarningView != null) {
                        tvWarningView.setVisibility(View.VISIBLE);
                        tvWarningView.setText(entry.getStockWarningTips());
                    }
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                if (cartCallback != null) {
                    // The listener is called only when the response carries the non-cart-page
                    // block, and it receives that block's quantity.
                    if (entry.getNotShoppingCartPageODTO() != null) {
                        cartCallback.onAmountChanged(true, entry.getNotShoppingCartPageODTO().getQuantity());
                    }
                }
                // Global cart state and EventBus notices are updated on every success, whether or
                // not the dialog stayed open.
                App.getInstance().setSelectedIndex(entry.getVarietySum());
                EventBusPoster.postShoppingCartQuantity(entry.getVarietySum());
                EventBusPoster.postShoppingCartRefresh();
                App.getInstance().setReady(entry.isThInvalidate());
                App.getInstance().setChannel(entry.getThCategoryTips());
            }
        });
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private CartQuantityDialog(@NonNull Context context, Commodity commodity, IView view, boolean lifecycleFlag, int shopCartPage, AmountListener cartCallback) {
        super(context, R.style.dialog);
        this.context = context;
        this.cartCallback = cartCallback;
        this.commodity = commodity;
        this.view = view;
        this.shopCartPage = shopCartPage;
        this.lifecycleFlag = lifecycleFlag;
    }


    public static class Builder {

        private Commodity commodity;
        private IView view;
        private boolean lifecycleFlag;
        private AmountListener cartCallback;
        private Context context;
        private int shopCartPage;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Fields that were never set pass through as null, false or 0.
         */
        public CartQuantityDialog build() {
            return new CartQuantityDialog(context, commodity, view, lifecycleFlag, shopCartPage, cartCallback);
        }

        public Builder setCartCallback(AmountListener cartCallback) {
            this.cartCallback = cartCallback;
            return this;
        }

        public Builder setCommodity(Commodity commodity) {
            this.commodity = commodity;
            return this;
        }

        public Builder setView(IView view) {
            this.view = view;
            return this;
        }

        public Builder setShopCartPage(int shopCartPage) {
            this.shopCartPage = shopCartPage;
            return this;
        }

        public Builder setLifecycleFlag(boolean lifecycleFlag) {
            this.lifecycleFlag = lifecycleFlag;
            return this;
        }
    }

    static {
        // The pattern shows three integer places, but DecimalFormat still prints larger whole
        // parts in full, so 1234.5 prints as 1234.5.
        quantityFormat = new DecimalFormat("##0.#####");
    }

    /**
     * Entry point for building the dialog: chain the setters, then call build and showDialog.
     */
    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }
}
