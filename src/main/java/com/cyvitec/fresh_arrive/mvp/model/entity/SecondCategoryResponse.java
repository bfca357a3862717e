/*
 * Wraps a list of second-level categories with paging and result status; its constructors build
 * either a success or an error reply.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse.MorePage;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse.Result;

import java.io.Serializable;
import java.util.List;

public class SecondCategoryResponse implements Serializable {
    private List<SecondCategory> data;
    private MorePage morePage;
    private Result result;

    public List<SecondCategory> getData() {
        return data;
    }

    public void setData(List<SecondCategory> data) {
        this.data = data;
    }

    public MorePage getMorePage() {
        return morePage;
    }

    public void setMorePage(MorePage morePage) {
        this.morePage = morePage;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Error reply: data stays null and Result gets false with the given code and message; morePage
     * is left null.
     */
    public SecondCategoryResponse(String code,String massage){
        this.data = null;
        this.result = new Result(false,code,massage);
    }

    /**
     * Success reply: Result gets true with null code and message, and morePage is left null.
     */
    public SecondCategoryResponse(List<SecondCategory> data){
        this.data = data;
        this.result = new Result(true,null,null);
    }
    /**
     * Leaves every field null.
     */
    public SecondCategoryResponse(){

    }

}
