/*
 * Holds one product or advert row for the app's lists, and is carried whole between screens
 * through Serializable. Lombok's @Data generates the accessors, equals, hashCode and toString for
 * every field. The hand-written getters for the three tag lists replace Lombok's versions, so
 * those lists are never returned as null. getItemType lets a multi-type list adapter choose a row
 * layout directly from the isAd field.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import android.text.SpannableString;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 商品数据
 */
@Data
public class Commodity implements Serializable, MultiItemEntity {

    /**
     * These view-type values match what getItemType returns: an isAd of 0 equals TYPE_COMMODITY
     * and an isAd of 1 equals TYPE_AD.
     */
    public static final int TYPE_COMMODITY = 0;
    public static final int TYPE_AD = 1;

    private int indexType;      //首页精选数据类型
    private String commodityIdStr;     //商品ID

    private String commodityCode;        //商品销售编码

    private String commodityName;        //商品主名

    private String commoditySubName;    //商品副名

    private String commoditySpec;       //商品销售规格

    private String commodityUnitName;    //商品销售单位
    private int isWeight;   //是否称重
    private String commodityWeight;   //商品重量

    private String storageCondition;   //储藏条件
    private String qualityDays;    //保质期
    private String commodityPackageSpec;    //包装描述

    private double salesBoxCapacity;

    /**
     * For primitive boolean fields whose names start with "is", Lombok drops the prefix, giving
     * isNew() and setNew(); int flags such as isWeight get getIsWeight() and setIsWeight()
     * instead.
     */
    private boolean isNew;  //是否新商品

    private boolean isCanOrder;    //是否可以下单

    private int salesStatus;    //销售状态

    private int lootedSize; //抢购商品起售数量
    private int normalSize; //常规商品起售数量
    private int appStatus;  //商品上架状态
    private String thirdCategoryId;  //三级分类ID
    private String imageUrl;  //商品头像
    private String[] imageUrlList;
    private List<ImageInfo> longPicList;  //长图列表
    private int isVideo;    //是否是视频商品
    private String videoUrl;    //视频地址
    private String positionInfoIdStr;   //促销标签Id
    private double commodityPrice;   //商品销售价
    private double memberPrice; //商品会员价
    private int isPromotion;    //是否有促销活动价格
    private double specialPrice;    //当前商品促销活动价
    private int isQuickFreeze; //是否使用快速冷冻
    private int isSpecialPrice; //是否开启特价
    private int isLimit;        //是否限购
    private int isSerial;       //是否搭配商品
    private double limitNumber; //限购数量
    private int isProcess;      //是否可以加工
    private List<Process> processList;  //商品可加工项目列表

    private List<CommodityTag> tagList;//商品标签
    private List<CommodityPromotions> promotionList;  //商品参与的活动list

    private List<String> distributionTipList;  //商品配送时效说明

    private int isCollect;   //是否收藏
    private double shoppingCartQuantity;   //购物车数量

    private String xdaFirstCategoryId;   //无代收一级分类Id
    private String xdaSecondCategoryId;   //无代收二级分类Id

    private List<SerialCommodityDetailBean> serialCommodityDetailList; //搭配购列表（多商品）
    private String serialCommodityPrice;    //搭配购商品（单商品）价格
    private String serialCommoditySpec;     //搭配购商品（单商品）规格

    private String firstLevel;  //首页精选数据标题
    private int isAd;//首页精选数据appIndexListCommodityInfo===》广告数据
    private String picUrl;//首页精选数据appIndexListCommodityInfo===》广告数据
    private String positionId;//首页精选数据appIndexListCommodityInfo===》广告数据  广告分组ID
    private String realHeight;//首页精选数据appIndexListCommodityInfo===》广告数据
    private String realWidth;//首页精选数据appIndexListCommodityInfo===》广告数据
    private String secondLevel;//首页精选数据appIndexListCommodityInfo===》广告数据
    private int targetType;//首页精选数据appIndexListCommodityInfo===》广告数据
    private String targetTypeId;//首页精选数据appIndexListCommodityInfo===》广告数据
    private String targetTypeUrl;//首页精选数据appIndexListCommodityInfo===》广告数据

    //冻品约冰属性
    private String isFreezeRoundingGroup;   //是否启用约冰分组
    private String isFreezeRoundingGroupMultiple;   //冻品分组起售数倍数
    //-----------

    //抢购属性
    private boolean isInvalidate;
    //-----------

    //头装属性
    private double thFullPrice; // 头装商品对应的整装价
    private double thPrice; // 头装商品对应的零售价
    private String headerId;
    private String headerName;
    private int headerSort;
    //-----------

    private transient SpannableString tagStr = null;  //对应SpannableString

    private int totalTagLine;  //商品描述实际总行数
    private int status; //加载状态

    private boolean isExpanded;    //是否展开

    private int isThPrice;

    private int isFreezeRounding;

    private int isFreezeRoundingMultiple;   //是否起售数倍数

    private List<CommodityTag> tagV2List; // 商品标签V2
    private List<CommodityTag> listTagList; // 角标列表

    private double thLimitNumber;   //头装商品（单商品）整装限购数量

    private String thTipsDetails; //头装商品说明

    private boolean openStatus; //商品可售状态，true可售，false返回列表

    private String priceLabel;  //精选限购-价格标签
    private PromotionBean promotion;  //精选限购

    //冻品-不支持这件商品
    private boolean notSupported;   //是否不支持

    //平台券使用设置
    private String enableCoupon;

    // 列表为空时创建并保存新列表
    public List<CommodityTag> getTagList() {
        // The first call on a null field creates an empty list and stores it, so every later call
        // returns that same instance. Items a caller adds to the returned list stay on this
        // object, and an object deserialized with no tags still gives an empty list rather than
        // null.
        if (tagList == null) {
            tagList = new ArrayList<>();
        }
        return tagList;
    }

    public List<CommodityTag> getTagV2List() {
        // Same lazy creation as getTagList, applied to the V2 tag field.
        if (tagV2List == null) {
            tagV2List = new ArrayList<>();
        }
        return tagV2List;
    }

    public List<CommodityTag> getListTagList() {
        // Same lazy creation, applied to the corner-label list.
        if (listTagList == null) {
            listTagList = new ArrayList<>();
        }
        return listTagList;
    }

    /**
     * The row type is the raw isAd value with no mapping, so for example isAd = 1 selects the
     * layout registered for TYPE_AD. Any value other than 0 or 1 becomes a view type of its own.
     */
    @Override
    public int getItemType() {
        return isAd;
    }
}
