package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class CreateOrderBean {
  /**
   * Amounts are kept as strings, and couponAmount can be empty, so parse them only after checking
   * for an empty value.
   */
  private String actuallyPaid;//	实付金额	string
  private String currentAmount;// 当前账户余额	string
  private String deliveryAddress;//配送地址	string
  private String linkmanMobile;//商店电话	string
  private String orderTime;//下单时间	string
  private String remark;//订单备注	string
  private String storeLinkman;//联系方式	string
  private String storeName;//商店名称	string
  private String storeType;//商店类型	string
  private String totalOriginPrice;//总计(原价)	string
  private String varietySum;//品种数	string
  private String minRechargeMoney;//最低充值金额	string
  private List<CommoditiesOrderBean> commodities;//商品列表
  private String discountTotal;//	优惠合计	string
  private String freightAmount;//物流费用	string
  private List<PayTypeBean> payTypeList;
  /**
   * Left unset, this int stays 0, which means no reservation.
   */
  private int xdaPreOrder;//	是否选择向达安预约配送	integer(int32)	0-不预约，1-预约
  private String activityDiscount;//	活动优惠金额	string	元
  private String couponAmount;//	优惠券优惠金额	string	没选择优惠券返回空字符串
  private int couponAvailableNumber;//	可用优惠券券张数	integer(int32)
  private int couponSelectedNumber;//	本次满足优惠券份数	integer(int32)
  private String couponUserId;// 优惠券绑定	string

  /**
   * Lombok drops the "is" prefix for a boolean field, so the accessors are isGiftExceedLimit() and
   * setGiftExceedLimit().
   */
  private boolean isGiftExceedLimit;//	赠品是否超限	boolean
  private List<CommoditiesOrderBean> giftExceedLimitCommodities;//	本次赠品超限的商品列表
  private String notEnoughGiftItemTips;//	赠品集合中，第一个是否足额（商品库存不足时会返回赠品不足）	string	提示信息，null（空字符串）表示无提示
  private String deliveryTimeRange;//送货时间

}
