/*
 * Holds one bill entry as a Serializable Lombok @Data bean; ConsumeBean carries a page of these in
 * its list.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ConsumeItem implements Serializable{

    private String amount;//金额
    private String billRemark;//备注
    private int billType;
    private String createTime;//时间
    private String id;
    private String storeBalance;
    private String storeId;
    private String tab;//标签 例如：返
}
