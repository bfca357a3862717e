/*
 * Serializable Lombok holder bundling a list of CategoryBean entries with one DefaultCommodity
 * block.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class FirstCategory implements Serializable {

    private List<CategoryBean> categoryList;
    private DefaultCommodity commodityODTO;
}
