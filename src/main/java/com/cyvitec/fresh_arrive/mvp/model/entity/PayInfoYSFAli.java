package com.cyvitec.fresh_arrive.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * 阿里支付业务数据协议
 */
@Data
public class PayInfoYSFAli implements Serializable {

    /**
     * 小程序用户标识
     */
    private String miniuser;

    /**
     * 消息类型
     */
    private String msgType;

    /**
     * package参数，序列化名为 "package"
     */
    @SerializedName("package")
    private String mPackage;

    /**
     * 小程序路径
     */
    private String minipath;

    /**
     * appScheme
     */
    private String appScheme;

    /**
     * 签名
     */
    private String sign;

    /**
     * 预支付id
     */
    private String prepayid;

    /**
     * 随机字符串
     */
    private String noncestr;

    /**
     * 时间戳
     */
    private String timestamp;
}
