/*
 * Describes one section of a home page list for a multi-type adapter: type picks the layout, and
 * the other fields carry that section's pictures, label, items and commodities.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class Model implements MultiItemEntity, Serializable {
    /**
     * Layout codes to store in type; all eleven values differ, so each code selects one layout.
     */
    public static final int TYPE_VIEW_PAGER=1001;//轮播图
    public static final int TYPE_DOUBLE_IMG=1011;//双图
    //广告位
    public static final int TYPE_ICONS=201;
    //分类广告
    public static final int TYPE_COLUMN=501;
    //猜你喜欢
    public static final int TYPE_RECOMMEND=401;
    //清货专场
    public static final int TYPE_FEATURED=303;
   //限时特价
    public static final int TYPE_FLASH_SALE=701;
    //新品上市
    public static final int TYPE_MODEL_02=302;
    //潮流风向标
    public static final int TYPE_MODEL_01=301;
    public static final int TYPE_MODEL_IMAGE=602;
    public static final int TYPE_BANNER=101;


    /**
     * getItemType returns this unchanged, and the adapter uses it to choose the view for this
     * section.
     */
    private int type;


    private List<ModelItem> items;

    private String picUrl;
    private String label;
    private List<Commodity> list;
    private long currentTime;
    private long beginTime;
    private long endTime;
    private List<HomeTab> favorXPositionList;//猜你喜欢的tab

    @Override
    public int getItemType() {
        return type;
    }
}
