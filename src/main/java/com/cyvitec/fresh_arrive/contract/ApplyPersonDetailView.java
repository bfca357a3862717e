/*
 * Callbacks through which a presenter hands this view a list of ApplyPersonBean, a plain text tip,
 * or a parsed ParseErrorThrowableEntity error.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyPersonBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;

import java.util.List;

public interface ApplyPersonDetailView extends IView {

    void showApplyDetails(List<ApplyPersonBean> applyPersonBeans);

    void showTip(String message);

    void showError(ParseErrorThrowableEntity e);
}
