package com.cyvitec.fresh_arrive.app;

import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Like BaseResponseDataFunction, but passes on the whole BaseResponse (list and morePage) when
 * result.success is true, else throws ApiResultException carrying the response.
 */
public class BaseResponseListFunction<T> implements Function<BaseResponse<List<T>>, BaseResponse<List<T>>> {
    @Override
    public BaseResponse<List<T>> apply(BaseResponse<List<T>> response) {
        // Same check as BaseResponseDataFunction, but the envelope goes on unchanged so callers
        // can still read morePage for paging.
        if (!response.getResult().success) {
            throw new ApiResultException(response);
        }
        return response;
    }
}
