/*
 * Serializable Lombok holder of an id, title, content, an untyped payload and an arrow flag, built
 * with all-args or no-args constructors.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class TitleMsg  implements Serializable{
    private String id;
    private String title;
    private String content;
    /**
     * Serializing this object fails unless the value stored here is itself serializable.
     */
    private Object data;
    private boolean hasArrow;
}
