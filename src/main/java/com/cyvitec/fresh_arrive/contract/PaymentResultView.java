package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;

/**
 * showPaySuccess takes a boxed Boolean, so implementations can receive null.
 */
public interface PaymentResultView extends IView {

    void showPaySuccess(Boolean successful);

    void showError(ParseErrorThrowableEntity e);

    void onPayFinish();
}
