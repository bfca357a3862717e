/*
 * View contract for the shopping cart with two error callbacks, one general and one for cart
 * updates. It also has separate callbacks for an updated cart and for the full cart, both given a
 * ShopCartInfoEntry.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.CreateOrderBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ShopCartInfoEntry;

import java.util.List;

public interface ShopCartView extends IView {
    void showUpdatedCart(ShopCartInfoEntry date);
    void showError(ParseErrorThrowableEntity result);
    void showUpdateError(ParseErrorThrowableEntity result);
    void showCreateOrder(CreateOrderBean date);
    void showDeliveryTimes(List<DeliveryTime> data);
    void showShopCart(ShopCartInfoEntry data);
}
