package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;

/**
 * Message screen callbacks: a retry prompt with text, or a parsed error.
 */
public interface MessageView extends IView {

    void showRetry(String message);

    void showError(ParseErrorThrowableEntity error);

}
