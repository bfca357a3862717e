/*
 * Model contract for a problem list: one call loads all problems without parameters, and another
 * loads one problem by id.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.Problem;

import io.reactivex.Observable;

import java.util.List;

public interface ProblemListModel2 extends IModel {
    Observable<List<Problem>> fetchProblems();

    Observable<Problem> fetchProblem(String id);
}
