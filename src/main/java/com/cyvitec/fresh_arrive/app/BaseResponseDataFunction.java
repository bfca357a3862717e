package com.cyvitec.fresh_arrive.app;

import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;

import io.reactivex.functions.Function;

/**
 * Unwraps the envelope: passes on getData() when result.success is true, else throws
 * ApiResultException carrying the response.
 */
public class BaseResponseDataFunction<T> implements Function<BaseResponse<T>, T> {
    @Override
    public T apply(BaseResponse<T> response) {
        // A failed result ends the Rx chain in onError with ApiResultException instead of emitting
        // data.
        if (!response.getResult().success) {
            throw new ApiResultException(response);
        }
        return response.getData();
    }
}
