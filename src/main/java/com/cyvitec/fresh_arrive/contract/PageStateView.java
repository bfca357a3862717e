package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;

/**
 * Page state callbacks; parse errors arrive as ParseErrorThrowableEntity.
 */
public interface PageStateView extends IView {
    void hideEmpty();
    void showRetry();
    void showParseError(ParseErrorThrowableEntity pe);
}
