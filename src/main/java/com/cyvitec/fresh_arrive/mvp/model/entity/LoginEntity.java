/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for these six login
 * request fields.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class LoginEntity {
    private String phone;
    private String code;
    private String loginId;
    private String loginType;
    private String password;
    private String userName;
}
