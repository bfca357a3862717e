/*
 * Bill summary for a store. Both amount getters replace the Lombok ones so that an empty amount
 * reads as "0.00".
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import com.cyvitec.fresh_arrive.app.CommonUtils;

import lombok.Data;

/**
 * 账单汇总
 */
@Data
public class BillSumBean {

    private String storeId;//门店Id
    private String arAmount;//应收金额
    private String paAmount;//账单已支付金额(已核销)
    private int billCount;//账单对账条数

    /**
     * An empty value, as judged by CommonUtils.isEmpty, is overwritten in the field itself, so
     * every later read also returns "0.00".
     */
    public String getArAmount() {
        if (CommonUtils.isEmpty(arAmount))
            arAmount = "0.00";
        return arAmount;
    }

    public String getPaAmount() {
        if (CommonUtils.isEmpty(paAmount))
            paAmount = "0.00";
        return paAmount;
    }
}
