package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

/**
 * Paging state of a list: the page to ask for next, its size and whether more pages exist.
 */
@Data
public class PageInfo {
    /**
     * All three start at 0, 0 and false; nothing here checks ranges.
     */
    private int pageNum;
    private int pageSize;
    private boolean hasNextPage;
}
