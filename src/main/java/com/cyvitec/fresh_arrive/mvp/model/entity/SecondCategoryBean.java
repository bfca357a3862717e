/*
 * Pairs a second-level category title and id text with its commodity list; no accessors are
 * declared.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.List;

public class SecondCategoryBean {
    //二级分类标题
    private String xdaCategoryName;

    //二级分类下的子类列表
    private List<Commodity> secondCategoryList;

    private String xdaCategoryIdStr;
}
