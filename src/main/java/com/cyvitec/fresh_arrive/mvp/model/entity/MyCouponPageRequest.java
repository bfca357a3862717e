/*
 * Builds a paged coupon query that adds a status, a type and a store id to the page fields kept by
 * PageRequest.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import com.cyvitec.fresh_arrive.app.App;

import lombok.Getter;
import lombok.Setter;

public class MyCouponPageRequest extends PageRequest {
    @Getter
    @Setter
    private int status;
    /**
     * Has no getter or setter, so only the four-argument constructor sets it.
     */
    private String type;
    @Setter
    @Getter
    private String shopId;

    /**
     * 分页请求
     *
     * @param status   查询状态
     * @param page     当前页码
     * @param pageSize 单页数量
     */
    public MyCouponPageRequest(int status,String type, int page, int pageSize) {
        super(page,pageSize);
        this.status = status;
        this.type = type;
        // Read from the App singleton once, when the request is built.
        this.shopId = App.getInstance().getStoreId2();
    }

    /**
     * Leaves status at 0 and type and shopId null until set.
     */
    public MyCouponPageRequest() {
    }
}
