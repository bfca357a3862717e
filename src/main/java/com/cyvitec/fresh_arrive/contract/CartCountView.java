package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;

public interface CartCountView extends IView {
    /**
     * count is a primitive int, so it can never be null.
     */
    void showCartCount(int count);
}
