/*
 * Fetches help problems for an activity-scoped view, either a single Problem by id for the detail
 * view or the whole list for a refreshable list. Both requests run on the io scheduler, deliver on
 * the Android main thread, are bound to the view's lifecycle through RxUtils, and use an
 * ApiErrorSubscriber built on the injected errorHandler. The two methods share no state, so a
 * detail load and a list refresh may be in flight at once.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.ProblemListModel2;
import com.cyvitec.fresh_arrive.contract.ProblemListView;
import com.cyvitec.fresh_arrive.mvp.model.entity.Problem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads one problem by id or the full list. Failures go to showEmpty or
 * finishRefresh without the throwable, so the view gets no error detail.
 */
@ActivityScope
public class ProblemListPresenter extends BasePresenter<ProblemListModel2, ProblemListView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public ProblemListPresenter(ProblemListModel2 model, ProblemListView view) {
        super(model, view);
    }

    /**
     * The Id is passed to the model as given; this method does not check it.
     */
    public void fetchProblem(String Id){
        mModel.fetchProblem(Id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<Problem>(errorHandler) {
                    @Override
                    public void onNext(Problem problem) {
                        mRootView.showProblemDetail(problem);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showEmpty();
                    }
                });
    }

    public void fetchProblemList(){
        mModel.fetchProblems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<Problem>>(errorHandler) {
                    // On failure the view is only told to finish refreshing; the list is not
                    // replaced or cleared here.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.finishRefresh();
                    }
                    @Override
                    public void onNext(List<Problem> problems) {
                      // The list goes to showProblems as emitted, empty lists included, so showing
                      // an empty state for zero problems is up to the view.
                      mRootView.showProblems(problems);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after base cleanup; a later fetch would give its subscriber a null errorHandler.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
