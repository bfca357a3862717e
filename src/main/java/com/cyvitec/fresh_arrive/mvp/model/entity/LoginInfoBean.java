/*
 * Holds saved login details and two flags; @Data generates accessors, and Serializable lets the
 * object be stored or passed in serialized form.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class LoginInfoBean implements Serializable {

    private String userName;
    private String passWord;
    // 自动登录
    private boolean autoLogin;
    // 最近一次登录账号
    private boolean LastAcc;

}
