package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class CookbookGroupCommodityEntry {

    private String commodityName; // 商品名称
    private String commodityId;   // 商品编号
    private double price;         // 商品价格
    private int commoditySortNum; // 商品排序
    private String commoditySpec; // 商品规格
    private String imageUrl;      // 商品配图
    private int isPromotion;      // 是否特价，0 非特价，1 特价
    private double specialPrice;  // 特价价格
    private String memberPrice;   // 查看会员价
    private boolean newCommodity; // 是否新品
    private String promotionTips; // 特价优惠类别 X件X折
    private int soldOut;          // 是否沽清(0 上架，1下架)

    /**
     * For a boolean named isNew, Lombok generates isNew() and setNew(), not isIsNew().
     */
    private boolean isNew;
    private int isProcess;        // 是否支持加工

    /**
     * These lists get no default and stay null until set.
     */
    private List<Process> processList;
    private List<CommodityTag> tagList;
}
