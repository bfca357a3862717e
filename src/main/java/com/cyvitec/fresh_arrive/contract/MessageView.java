package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;

/**
 * Complaint submit screen callbacks: the submit result text, or a parsed error.
 */
public interface MessageView extends IView {

    void showSubmitResult(String message);

    void showError(ParseErrorThrowableEntity error);

}
