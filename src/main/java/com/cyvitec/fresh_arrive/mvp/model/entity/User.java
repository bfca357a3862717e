package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * The logged-in store account, as the login reply gives it. Kept in OrderSession and cached by
 * UserCache (Jackson), so it must stay a plain bean.
 */
@Data
public class User implements Serializable {
    private String loginId;
    private String userName;
    private String phone;
    private String storeId;
    private String storeCode;
    private int businessType;   //10 = 通达（物流）门店
    private int accountNumber;  //最多缓存的账号数
    private int flag;           //1 = 登录后需弹出 message
    private String message;
    private long loginTime;
    /**
     * Address must stay Serializable too, or serializing a User that holds one fails with
     * NotSerializableException.
     */
    private Address lastAddress;
}
