/*
 * Lombok holder that bundles a token, shop id, home address, user name and coordinates, all kept
 * as strings.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ToHtml {
    private String token;
    private String shopId;
    private String homeAddress;
    private String userName;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 经度
     */
    private String longitude;
}
