/*
 * Declares the Retrofit order, payment, complaint and account-ledger calls: pre-order and order
 * creation, online Xf orders and their status, recharge and its bill status, cancellation,
 * coupons, the reason dictionary, ledger entries and sums, arrival pictures, PDFs and logistics.
 * Most requests send an untyped Map as the JSON body, so the keys each endpoint expects are set by
 * the caller and not checked here; GET lookups that take an identifier pass it as a query or path
 * value instead. Retrofit's RxJava adapter issues a request on each subscription, so checking an
 * order or recharge status again means subscribing again.
 */
package com.cyvitec.fresh_arrive.mvp.model.api.service;

import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyCanBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyPersonBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillSumBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ConsumeBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.CreateOrderBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryInfoBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTimeRange;
import com.cyvitec.fresh_arrive.mvp.model.entity.IsPayReq;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderDetailBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderJuanEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.PDFInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayStyleBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.SeeDetailBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.XfOrderStatusBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderApi {
    //取消订单
    @POST("gateXdaApi/order/xda/orderV4/cancelOrderV4")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<String>> cancelOrder(@Body Map params);
    //获取订单详情
    @Headers({"Domain-Name: search"})
    @GET("/gateXdaApi/order/xda/orderV4/queryOrderDetailByCodeV4")
    Observable<BaseResponse<OrderDetailBean>> queryOrderDetail(@Query("orderCode") String orderCode);

    //预售订单去支付
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/order/xfOrder/api/preOrderGoPay")
    Observable<BaseResponse<PayInfo>> preOrderGoPay(@Body Map params);

    //再来一单
    @Headers({"Domain-Name: search"})
    @GET("/gateXdaApi/order/xda/orderV4/copyOrderByIdXdaAppV4")
    Observable<BaseResponse<String>> copyOrder(@Query("orderId") String orderId, @Query("orderDate") String orderDate);

    //创建充值订单(线上支付)
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/order/recharge/xdaAppRecharge")
    Observable<BaseResponse<PayInfo>> recharge(@Body Map params);

    //创建订单(线上支付)
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/order/xfOrder/api/createXfOrder")
    Observable<BaseResponse<PayInfo>> createXfOrder(@Body Map params);

    //查询线上订单状态
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/order/xfOrder/api/selectXfOrderStatus")
    Observable<BaseResponse<XfOrderStatusBean>> getXfOrderStatus(@Body Map params);

    //商品投诉
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/order/xda/complaint/saveComplaintCommodity")
    Observable<BaseResponse<String>> saveComplaintCommodity(@Body ApplyCanBean complaintBean);

    //商品投诉列表
    @Headers({"Domain-Name: search"})
    @GET("/gateXdaApi/order/xda/complaint/queryComplaintCommodityList/{complaintType}")
    Observable<BaseResponse<ApplyCanBean>> queryComplaintCommodities(@Path("complaintType") String complaintType, @Query("deliveryDate") String deliveryDate);

    //查询可用红包
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/order/xda/orderV4/xdaOrderCouponList")
    Observable<BaseResponse<OrderJuanEntity>> queryOrderCoupons(@Body Map params);

    //查询原因字典
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/common/dictionary/list")
    Observable<BaseResponse<List<ReasonBean>>> queryReasons(@Body Map params);

    //查询充值订单状态
    @GET("/gateXdaApi/order/recharge/queryBillStatus/{billCode}")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<Integer>> queryBillStatus(@Path("billCode") String id);

    //查询账户余额
    @GET("/gateXdaApi/order/recharge/getPrePay")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<PayInfo>> getPrePay();

    //查询账户流水
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/store/orderBill/findOrderBillByParams")
    Observable<BaseResponse<ConsumeBean>> findOrderBills(@Body Map params);

    //查询投诉订单日期
    @GET("/gateXdaApi/order/xda/complaint/selectComplaintDeliveryDate")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<List<String>>> queryComplaintDeliveryDates();

    //查询流水汇总
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/store/orderBill/findOrderBillSumByParams")
    Observable<BaseResponse<BillSumBean>> findOrderBillSum(@Body Map params);

    //订单列表
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/order/xda/orderV4/listV4")
    Observable<BaseResponse<List<OrderListBean>>> listOrders(@Body Map params);

    //查询订单图片
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/common/appOrderPic/selectAppArrivalPic")
    Observable<BaseResponse<SeeDetailBean>> getArrivalPic(@Body Map params);

    //预下单
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/order/xda/orderV4/preOrderV4")
    Observable<BaseResponse<CreateOrderBean>> preOrder(@Body Map params);

    //创建订单
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/order/xda/orderV4/creatOrderV4")
    Observable<BaseResponse<IsPayReq>> createOrder(@Body Map params);

    //查询投诉订单列表
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/order/xda/complaint/queryComplaintOrderList")
    Observable<BaseResponse<List<ApplyPersonBean>>> queryComplaintOrders(@Body Map params);

    //查询投诉配送日期范围
    @GET("/gateXdaApi/order/xda/complaint/selectComplaintDeliveryDateRange")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<List<DeliveryTimeRange>>> queryComplaintDeliveryDateRanges();

    //取消投诉订单
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/order/xda/complaint/cancelComplaintOrder")
    Observable<BaseResponse<String>> cancelComplaint(@Body Map params);

    //获取支持的支付方式
    @Headers({"Domain-Name: search"})
    @GET("/gateXdaApi/order/recharge/queryValidPayMethodAndTip")
    Observable<BaseResponse<PayStyleBean>> queryPayMethods();

    //查询PDF
    @Headers({"Domain-Name: search"})
    @GET("/gateXdaApi/order/xda/order/queryOrderPdfFile")
    Observable<BaseResponse<PDFInfo>> queryOrderPdf(@Query("orderId") String orderId);

    //预售取消订单
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/order/xda/orderV4/cancelXdaPreOrder")
    Observable<BaseResponse<String>> cancelPreOrder(@Body Map params);

    //查询物流信息
    @Headers({"Domain-Name: search"})
    @GET("/gateXdaApi/order/xda/orderV4/queryLogisticsByOrderId")
    Observable<BaseResponse<DeliveryInfoBean>> queryLogistics(@Query("orderId") String orderId);

}
