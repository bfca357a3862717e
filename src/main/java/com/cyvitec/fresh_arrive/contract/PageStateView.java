package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;

/**
 * Pay password screen callbacks; parse errors arrive as ParseErrorThrowableEntity.
 */
public interface PageStateView extends IView {
    void showPasswordSet();
    void showCodeSent();
    void showParseError(ParseErrorThrowableEntity pe);
}
