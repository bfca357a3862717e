/*
 * Plain data holder whose getters, setters, equals, hashCode and toString come from Lombok @Data.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

/**
 * 描述:新闻
 */
@Data
public class NewsEntity {
    private String content; //内容
    private String createTime; //创建时间
    private String title; //标题
    private int msgId;
    private int status; //已读为1 未读为2
    private int typeId;
    private String typeName;
    private String picUrl;
    /**
     * Both URL fields are kept as raw strings with no parsing or checking.
     */
    private String targetUrl;

}
