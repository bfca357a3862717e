/*
 * Reads paging data from a BaseResponse. A missing response or missing paging data is treated as
 * page 1 with no next page. hasMorePage is the null guard that the other methods share.
 */
package com.cyvitec.fresh_arrive.app.util;

import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;

public class PageUtils {

    /**
     * 当前页
     *
     */
    public static int getCurrentPage(BaseResponse response) {
        if (hasMorePage(response)) {
            return response.getMorePage().currentPage;
        } else {
            return 1;
        }
    }

    /**
     * 下一页
     *
     */
    public static int getNextPageNumber(BaseResponse response) {
        if (hasMorePage(response)) {
            // For example, currentPage 3 gives 4; without paging data it gives 1, so the first
            // page is asked for.
            return response.getMorePage().currentPage + 1;
        } else {
            return 1;
        }
    }

    /**
     * 是否有下一页
     *
     */
    public static boolean hasNextPage(BaseResponse response) {

        // The short-circuit keeps getMorePage() from being dereferenced when it is null.
        return hasMorePage(response) && response.getMorePage().hasNextPage;
    }

    /**
     * 是否有分页信息
     *
     */
    public static boolean hasMorePage(BaseResponse response) {

        return (response != null && response.getMorePage() != null);
    }
}
