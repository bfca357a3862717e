package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.RegisterBean;

/**
 * showCodeSent, the SMS code sent, is a separate callback from the result and error callbacks.
 */
public interface RegisterView extends IView {
    void showError(ParseErrorThrowableEntity t);

    void showRegisterResult(RegisterBean registerBean);

    void showCodeSent();
}
