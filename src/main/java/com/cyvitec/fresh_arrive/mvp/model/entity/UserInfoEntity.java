/*
 * Carries a store owner's profile as string fields, with Lombok's @Data generating all accessors,
 * equals, hashCode and toString.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class UserInfoEntity {

    private String phone;
    private String code;
    private String contacts;
    private String operationStatus;
    private String storeProvince;
    private String storeCity;
    private String storeRegion;
    private String storeAddress;
    private String storeName;
    private String storePhotosUrl;
    private String businessLicenseUrl;
    private String deliveryTime;
    private String inviteCode;
    /**
     * Latitude and longitude are strings, so callers must parse them before any numeric use.
     */
    private String latitude;
    private String longitude;

    private String storeAddressAbbr;
    private String storeTown;
}
