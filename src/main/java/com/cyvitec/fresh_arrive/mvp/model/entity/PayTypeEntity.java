/*
 * Records one payment choice, with a selected flag, a type and hint lines. The hand-written
 * getTips takes the place of the generated getter.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 支付方式
 */
@Data
public class PayTypeEntity  implements Serializable {
    private int isSelected;//是否选中
    private int payType;// 支付方式
    private List<String> tips;

    /**
     * The first call replaces a null list with an empty one and stores it, so callers can iterate
     * or append without checks.
     */
    public List<String> getTips() {
        if (tips == null) {
            tips = new ArrayList<>();
        }
        return tips;
    }
}
