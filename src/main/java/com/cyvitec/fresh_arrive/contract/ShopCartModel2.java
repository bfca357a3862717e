/*
 * Model contract for the shopping cart. Adding, subtracting, deleting and refreshing each emit a
 * ShopCartInfoEntry. Creating an order and loading delivery times emit their own types. Only
 * fetchDeliveryTimes and createOrder lack the loading flag.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.CreateOrderBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.ShopCartDeleteBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ShopCartInfoEntry;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ShopCartModel2 extends IModel {
    Observable<ShopCartInfoEntry> addToCart(Map map, boolean loading);
    Observable<ShopCartInfoEntry> deleteShopCart(ShopCartDeleteBean bean, boolean loading);
    Observable<CreateOrderBean> createOrder(Map map);
    Observable<List<DeliveryTime>> fetchDeliveryTimes();
    Observable<ShopCartInfoEntry> minusFromCart(Map map, boolean loading);
    /**
     * Refresh is keyed by an order time string rather than a parameter Map.
     */
    Observable<ShopCartInfoEntry> refreshCart(String orderTime, boolean loading);
}
