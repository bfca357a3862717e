/*
 * Callbacks for showing a list of ApplyPersonBean through showApplyPersons, a plain text tip, or a
 * parsed error; they have the same shapes as ApplyPersonListView's callbacks.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyPersonBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;

import java.util.List;

public interface ApplyPersonView extends IView {

    void showApplyPersons(List<ApplyPersonBean> applyPersonBeans);

    void showTip(String message);

    void showError(ParseErrorThrowableEntity e);
}
