/*
 * Holds one recipe entry for a discovery list. Lombok @Data generates the accessors, but the
 * hand-written size getters replace a zero picture width or height with 200.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

/**
 * @Purpose :菜谱发现
 */
@Data
public class DiscoveryFragmentData {
    private String categoryId;
    private String categoryName;
    private String cookbookCode;
    private String cookbookId;
    private String cookbookName;
    private int defaultPicType;
    private String defaultPicUrl;
    private String defaultVideoUrl;
    private int defaultPicWidth;
    private int defaultPicHeight;
    private int isCollect;

    /**
     * A zero size is treated as never set, so the caller gets 200 instead. For example, an entry
     * with width 0 and height 0 reports 200 by 200.
     */
    public int getDefaultPicHeight() {
        return defaultPicHeight == 0 ? 200 : defaultPicHeight;
    }

    public int getDefaultPicWidth() {
        return defaultPicWidth == 0 ? 200 : defaultPicWidth;
    }

    /**
     * This constructor sets only the picture, recipe name and category, so both sizes then read
     * back as 200.
     */
    public DiscoveryFragmentData(String defaultPicUrl, String cookbookName, String categoryName) {
        this.categoryName = categoryName;
        this.cookbookName = cookbookName;
        this.defaultPicUrl = defaultPicUrl;
    }
}
