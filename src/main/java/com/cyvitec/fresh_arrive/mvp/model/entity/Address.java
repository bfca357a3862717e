/*
 * Holds one address for lists and for the user record: type gives the adapter its row type, and
 * two helpers build display strings from the region fields.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

/**
 * A located or searched address; type picks the AddressAdapter row (0 full card, 1 one line).
 */
@Data
public class Address implements MultiItemEntity, Serializable {
    private int type;
    private int isTop;          //在分组中的位置 1 顶 2 中 3/4 底
    private int deliveryFlag;
    private Integer addressTag; //AddressAdapter 标签下标
    private String poiTitle;
    private String address;     //详细地址
    private String provinceName;
    private String cityName;
    private String districtName;
    private String receiveMan;
    private String mobile;
    private double baiduLatitude;
    private double baiduLongitude;
    private double latitude;
    private double longitude;

    @Override
    public int getItemType() {
        return type;
    }

    /** 省市区 + 详细地址 */
    public String getWholeAddress() {
        return join(provinceName, cityName, districtName, address);
    }

    /** 省市区 + 地点名，不含详细地址 */
    public String getWholeAddressNoXX() {
        return join(provinceName, cityName, districtName, poiTitle);
    }

    /**
     * Concatenates the parts with no separator and skips null ones, so province "A", city null,
     * district "C" and address "D" give "ACD"; when all parts are null the result is an empty
     * string.
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
