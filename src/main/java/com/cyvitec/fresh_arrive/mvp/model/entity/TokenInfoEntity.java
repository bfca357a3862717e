/*
 * Lombok holder for a token string and three long time values.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class TokenInfoEntity {

    private String token;
    private long expireTime;
    private long expires;
    private long endTime;

}
