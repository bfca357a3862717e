package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;

/**
 * Implemented by PayResultActivity, which shows 1 as paid and any other value as waiting.
 */
public interface PayStatusView extends IView {
    /**
     * status is a primitive int, so it can never be null.
     */
    void showPayStatus(int status);
}
