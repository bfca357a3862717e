package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors and also equals and hashCode over every field, including UI state
 * such as isSelect and isEdit. Toggling those changes a bean's hash, so don't change them while
 * the bean is a key in a hash-based set or map.
 */
@Data
public class CommoditiesBean {
    private boolean ableAdd;                        //加购按钮是否可加购，可：true，不可：false，若为false需置灰
    private String boxWarningTips;                  //整箱按钮出现的提示语，为空不用展示
    private String commodityCode;                   //商品编码
    private String commodityId;                     //商品id
    private String commodityIdStr;                  //改变相同商品颜色
    private String commodityName;                   //商品名称
    private String commodityPrice;                  //商品价格
    private String commoditySpec;                   //商品规格
    private String imageUrl;                        //商品图片
    /**
     * Lombok drops the "is" prefix of boolean fields, so the accessors are isCanOrder() and
     * setCanOrder(), and bean-based mappers see "canOrder". The same applies to isSelect, isEdit,
     * isGift and the other booleans. Int fields such as isLimit keep getIsLimit().
     */
    private boolean isCanOrder;                     //商品加购状态根据商品加购状态展示 true:正常 false:下架和结束营业
    private int isLimit;                            //是否出现限购数 0不出现，1出现 当isCanOrder为false时，需要设置为0
    private String isQuickFreeze;                   //是否出现冻结  0非冻品 1是冻品
    private String isSpecialPrice;                  //是否是特价商品  0不是特价 1是特价
    private double limitNumber;                     //当isLimit=1时可用 限购数
    private String quantity;                        //修改后的整箱数
    private double salesBoxCapacity;                //整箱按钮一次修改的加购数
    private String shoppingCartId;                  //购物车id，编辑或删除商品时需要传此参数
    private String specialPrice;                    //当isSpecialPrice=1时才可使用，0则显示价格为上商品价格
    private String deliveryPrice;
    private String stockWarningTips;                //增减按钮出现的提示语，为空不用展示
    private String commodityUnitName;
    private boolean isSelect;                      //是否选中
    private boolean isEdit;                       //是否在编辑中
    private int isFreezeRoundingGroup;                 //是否出现取整分组 0 不出现 1间接推购商品
    private int isFreezeRoundingGroupMultiple;         //是否出现取整分组 0不出现 1直接推购商品
    private int isThPrice;                             //是否出现客户专享价商品标识 0不出现 1出现标识
    private double specialPriceLimit;                  //专享价每次购买数量限制 即整箱倍数 警告：若显示会与limitNumber冲突 不出现逻辑待定
    private String thFullPrice;                        //商品满减文案 若isThPrice为1时可按需显示
    private double thLimitNumber;                      //商品专享价限购数 限购部分为专享价 超出部分为商品原价
    private String thPrice;                            //商品专享价 若isThPrice为1时可按需显示
    private String commodityPackageSpec;
    private String commodityNum;
    private String realDeliveryQuantity;
    private String realPrice;
    private String originalPrice;
    private boolean isGift;                     //是否是赠品 false 不是 true是
    private boolean isInvalidate;               //是否失效 true失效 false正常
    private int  indexType;                     //用于编辑状态，记录当前位置
    private String groupTitle;                  //商品分组标题
    private String groupName;                   //商品分组名
    private boolean isAllInvalidate;            //用于判断该商品是否之前已经失效过，已完成数据置灰，不参与选中相关
    private PromotionBean promotionInfoBean;  //商品活动信息

    private List<CommodityTag> tagV2List;

    private double specialQuantity;             //特价商品数量
    private double normalQuantity;              //非特价商品数量
}
