/*
 * Two view callbacks: one shows a parsed error entity, the other, resetState, takes no arguments.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;

public interface ErrorResetView extends IView {
    void showError(ParseErrorThrowableEntity e);

    void resetState();
}
