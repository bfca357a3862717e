package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

/**
 * One HomeTabView tab: its id, the object it shows (a HomeTab), whether it is selected, and the
 * alpha and vertical offset of the collapsing strip.
 */
@Data
public class SelectItem {
    private String id;
    /**
     * Declared as Object, so readers must cast it before use.
     */
    private Object object;
    private boolean selected;
    private float alpha;
    private int verticalOffse;
}
