/*
 * Declares Retrofit endpoints for the shopping cart and order screens: adding, subtracting,
 * setting a quantity, clearing and refreshing the cart, plus the pre-order item list and an
 * order's detail. Cart calls return updated cart info, and order calls return an item list, each
 * wrapped in the shared response envelope as an RxJava Observable. Every call carries the same
 * Domain-Name header. As with any Retrofit Observable, no request goes out until subscription.
 */
package com.cyvitec.fresh_arrive.mvp.model.api.service;

import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderGoodsListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ShopCartDeleteBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ShopCartInfoEntry;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderCartApi {
    /**
     * The body is a raw Map, so its field names and value types are not checked at compile time.
     */
    @Headers("Domain-Name: search")
    @POST("/gateXdaApi/order/xda/orderV4/preOrderViewCommodityListV4")
    Observable<BaseResponse<OrderGoodsListBean>> queryPreOrderCommodityList(
            @Body Map map);

    /**
     * Adding, subtracting and setting a quantity all return the whole updated cart, which callers
     * can show without a separate refresh.
     */
    @Headers("Domain-Name: search")
    @POST("/gateXdaApi/order/xda/shoppingCartV4/addV4")
    Observable<BaseResponse<ShopCartInfoEntry>> addToCart(
            @Body Map map);

    /**
     * Unlike the other cart writes, this one takes a typed bean as the body instead of a Map.
     */
    @Headers("Domain-Name: search")
    @POST("/gateXdaApi/order/xda/shoppingCartV4/clearV4")
    Observable<BaseResponse<ShopCartInfoEntry>> clearCart(
            @Body ShopCartDeleteBean goodsBean);

    @Headers("Domain-Name: search")
    @POST("/gateXdaApi/order/xda/shoppingCartV4/setNumV4")
    Observable<BaseResponse<ShopCartInfoEntry>> setCartItemNum(
            @Body Map map);

    /**
     * This is the only GET call. The delivery date is sent as the orderDate query parameter.
     */
    @GET("/gateXdaApi/order/xda/shoppingCartV4/refreshV4")
    @Headers("Domain-Name: search")
    Observable<BaseResponse<ShopCartInfoEntry>> refreshCart(@Query("orderDate") String deliveryDate);

    @Headers("Domain-Name: search")
    @POST("/gateXdaApi/order/xda/shoppingCartV4/minusV4")
    Observable<BaseResponse<ShopCartInfoEntry>> minusFromCart(
            @Body Map map);

    /**
     * Although this is a POST, the order code travels as a query parameter, and no body is sent.
     */
    @Headers("Domain-Name: search")
    @POST("/gateXdaApi/order/xda/orderV4/queryXdaOrderDetailV4")
    Observable<BaseResponse<OrderGoodsListBean>> queryOrderDetail(@Query("orderCode") String orderCode);
}
