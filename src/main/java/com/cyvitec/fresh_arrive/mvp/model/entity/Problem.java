/*
 * A titled text entry with an id. Lombok's @Data supplies the getters, setters, equals, hashCode
 * and toString.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class Problem implements Serializable {
    private String id;
    /**
     * title 标题
     */
    private String title;
    /**
     * content 内容
     */
    private String content;
}
