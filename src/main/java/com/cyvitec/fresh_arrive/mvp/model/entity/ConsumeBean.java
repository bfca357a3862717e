package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * setList is still generated and can store null; the hand-written getList replaces that null on
 * the next read.
 */
@Data
public class ConsumeBean {

    private boolean hasNextPage;
    private boolean hasPreviousPage;

    private int size;
    private int startRow;
    private int total;

    private List<ConsumeItem> list;

    // Lazily creates an empty list so callers never get null
    public List<ConsumeItem> getList() {
        if (null==list){
            list=new ArrayList<>();
        }
        return list;
    }
}
