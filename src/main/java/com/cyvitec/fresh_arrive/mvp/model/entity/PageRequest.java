/*
 * Lombok bean carrying a page number and page size, with a no-argument constructor and one that
 * sets both.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页请求参数
 */
@NoArgsConstructor
@Data
public class PageRequest {
    /**
     * 当前页
     */
    protected int pageNo;
    /**
     * 页面大小
     */
    protected int pageSize;

    /**
     * Stores both values as given, with no range checks.
     */
    public PageRequest(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
