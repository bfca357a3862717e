/*
 * A request body that pairs a phone number with the business type a verification code is for. The
 * constants give the accepted values of code.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class PhoneCodeEntity {
    public static final String XDA_LOGIN_CODE = "XDA_LOGIN_CODE";
    public static final String XDA_REGIST_CODE = "XDA_REGIST_CODE";
    public static final String XDA_PASSWORD_CODE = "XDA_PASSWORD_CODE";
    public static final String XDA_PAY_PASSWORD_CODE = "XDA_PAY_PASSWORD_CODE";

    private String code;// 业务类型编码(XDA_LOGIN_CODE:登陆,XDA_REGIST_CODE:注册,XDA_PASSWORD_CODE:重置密码,XDA_PAY_PASSWORD_CODE:修改支付密码)
    private String phone;// 手机号码
}
