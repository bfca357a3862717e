/*
 * Exception that carries a server response whose result marked a failure. The constructor pulls
 * the result object and its message out of the payload so subscribers can branch on the code.
 */
package com.cyvitec.fresh_arrive.app;

import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.SecondCategoryResponse;

public class ApiResultException extends IllegalStateException {
    private BaseResponse.Result result;
    private String message;
    private Object payload;

    public ApiResultException(Object payload) {
        this.payload = payload;
        // Defaults are set first, so a null or unrecognised payload leaves result null and message
        // empty.
        message= "";
        result = null;
          parseResult();


    }

    private void parseResult() {
        if (payload == null) {
            return ;
        }

        // Only these two response types are read; for any other payload type, or one whose result
        // is null, the defaults stay.
        if (payload instanceof BaseResponse) {
            BaseResponse response = (BaseResponse) payload;
            if (response.getResult() != null) {
                result = response.getResult();
                message = response.getResult().msg;
            }
        }
        else if (payload instanceof SecondCategoryResponse){
            SecondCategoryResponse response = (SecondCategoryResponse) payload;
            if (response.getResult() != null) {
                result = response.getResult();
                message = response.getResult().msg;
            }
        }
    }

    public BaseResponse.Result getResult() {
        return result;
    }

    /**
     * Returns the parsed server message, since nothing is passed to the superclass. It is empty
     * when nothing was parsed and null if the result had no msg.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
