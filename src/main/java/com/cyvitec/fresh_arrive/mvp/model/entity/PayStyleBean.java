/*
 * Holds what a payment-method chooser shows: the prompt text, the amount due and the available
 * methods.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class PayStyleBean {
    private String explainTitle;//提示主标题
    private List<String> explainDetail;//提示副标题
    private String money;//待支付金额
    private List<PayTypeBean> payTypeList;//支付方式列表
}
