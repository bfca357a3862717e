/*
 * Holds the parameters for launching a WeChat payment, plus mini-program fields, as read from
 * JSON; Lombok's @Data generates the accessors.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayInfoYSFWechat implements Serializable {

    private String miniuser;
    /**
     * "package" is a Java keyword and cannot be a field name, so this field is bound to that JSON
     * key instead.
     */
    @SerializedName("package")
    private String mPackage;
    private String minipath;
    private String appid;
    private String sign;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
}
