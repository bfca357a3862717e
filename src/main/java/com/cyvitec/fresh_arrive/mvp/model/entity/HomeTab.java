package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @id	:	ID
 * @idStr	:	ID 字符串
 * @positionId	:	广告位ID
 * @title	:	主标题
 * @subTitle	:	副标题
 * @termType	:	0无时间 1有时间 2有商品
 * @beginTime	:	时间
 * @endTime	:	时间
 * @shopId	:	商品ID
 */
@Data
@EqualsAndHashCode
@ToString
public class HomeTab implements Serializable {
    public static final String KEY = "Bean_HomeTab";
    private String id;
    private String idStr;
    private String positionId;
    private String title;
    private String subTitle;
    private int termType;
    private long beginTime;
    private long endTime;
    private String shopId;

    /**
     * Declaring the three-argument constructor removes the implicit no-argument one, so it is
     * written out.
     */
    public HomeTab() {}

    /**
     * Other fields stay null or 0, so termType is 0, meaning no time.
     */
    public HomeTab(String id, String title, String subTitle) {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
    }
}
