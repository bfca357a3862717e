/*
 * View contract for the problem list: shows the list or one problem's detail, ends a refresh, or
 * shows an empty state.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.Problem;

import java.util.List;

public interface ProblemListView extends IView {
    void showProblems(List<Problem> problems);

    void showProblemDetail(Problem problem);

    void finishRefresh();

    void showEmpty();
}
