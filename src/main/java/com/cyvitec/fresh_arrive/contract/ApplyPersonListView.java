/*
 * Callbacks for a presenter to deliver a list of ApplyPersonBean through showPersons, a plain text
 * tip, or a parsed error entity.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyPersonBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;

import java.util.List;

public interface ApplyPersonListView extends IView {
    void showPersons(List<ApplyPersonBean> applyPersonBeans);

    void showTip(String message);

    void showError(ParseErrorThrowableEntity e);
}
