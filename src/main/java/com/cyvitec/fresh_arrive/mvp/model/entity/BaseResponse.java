/*
 * Generic envelope for a server reply that carries a payload, optional paging info and a Result
 * holding a success flag, message and code. The data constructor marks success with a null message
 * and code. The message-and-code constructor marks failure and nulls the payload. The no-arg
 * constructor leaves all three fields null, so callers may get null from getResult.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

/**
 * ================================================
 * 用于框架内部使用的实体类，此类是对 {@link #data} 字段类型不明时的封装
 * ================================================
 */
public class BaseResponse<T> implements Serializable {

    private T data;

    private MorePage morePage;

    private Result result;

    public T getData() {
        return data;
    }

    public MorePage getMorePage() {
        return morePage;
    }

    public Result getResult() {
        return result;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMorePage(MorePage morePage) {
        this.morePage = morePage;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public BaseResponse(T data) {
        this.data = data;
        this.result = new Result(true,null,null);
    }

    /**
     * Neither this nor the data constructor sets morePage, so paging stays null unless setMorePage
     * is called.
     */
    public BaseResponse(String msg,String code){
        this.data = null;
        this.result = new Result(false,msg,code);
    }

    public BaseResponse(){

    }

    /**
     * Being a non-static inner class, a MorePage can only be created through an existing
     * BaseResponse instance, for example response.new MorePage(1, true).
     */
    public class MorePage{
        public MorePage(){

        }

        public MorePage(int currentpage,boolean hasNextPage){
            this.currentPage = currentpage;
            this.hasNextPage = hasNextPage;
        }

        public int currentPage;
        public boolean hasNextPage;
    }

    /**
     * Static, so it can be built on its own. The no-arg constructor leaves success false and msg
     * and code null.
     */
    public static class Result{
        public Result(){

        }

        public Result(boolean success,String msg,String code){
            this.success = success;
            this.msg = msg;
            this.code = code;
        }

        public String msg;
        public String code;
        public boolean success;
    }
}
