/*
 * Lombok data holder for one commodity's names, price, special price, spec, picture URL and
 * position, plus a list of Process entries; @Data supplies the accessors, equals, hashCode and
 * toString.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class HtmlCommodityExtity {
    private String commodityIdStr;
    private String commodityName;
    private String commodityAppName;
    private double commodityPrice;
    private String commoditySpec;
    private String defaultPicUrl;
    private int promation;
    private double specialPrice;

    private double posX;
    private double poxY;
    private double salesBoxCapacity;

    private List<Process> processList;


}
