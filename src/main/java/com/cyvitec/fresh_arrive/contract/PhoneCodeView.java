package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;

/**
 * showCodeVerified takes a boxed Boolean, so implementations can receive null.
 */
public interface PhoneCodeView extends IView {

    /**
     * Implementations must handle null; unboxing a null Boolean throws NullPointerException.
     */
    void showCodeVerified(Boolean successful);

    void showError(ParseErrorThrowableEntity e);

    void showCodeSent();
}
