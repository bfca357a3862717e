/*
 * Problem data for an activity from QaApi. fetchProblems loads the list with listProblems, and
 * fetchProblem loads one entry by id with getProblemDetail. Both map the reply through
 * BaseResponseDataFunction, so a list screen and a detail screen can share this model.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.ProblemListModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.QaApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.Problem;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class ProblemListModel extends BaseModel implements ProblemListModel2 {

    Gson helper;
    Application application;

    public ProblemListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<Problem>> fetchProblems() {
        // No parameters are sent, so every call asks for the same list.
        return mRepositoryManager.obtainRetrofitService(QaApi.class)
                .listProblems(
                )
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.helper = null;
        this.application = null;
    }

    @Override
    public Observable<Problem> fetchProblem(String id) {
        // The id string is forwarded unchanged, and the result is a single Problem.
        return mRepositoryManager
                .obtainRetrofitService(QaApi.class)
                .getProblemDetail(id)
                .map(new BaseResponseDataFunction<>());
    }
}
