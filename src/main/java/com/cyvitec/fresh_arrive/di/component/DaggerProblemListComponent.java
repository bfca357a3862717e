/*
 * Builds a ProblemListPresenter for ProblemListActivity from an AppComponent and a
 * ProblemListView. Its model provider creates a ProblemListModel with the repository manager, sets
 * its cache from Gson and its application, and hands it out as a ProblemListModel2. The presenter
 * factory combines that provider with the view and the inherited providers. injectMembers() sets
 * the presenter on the activity.
 */
package com.cyvitec.fresh_arrive.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.ProblemListModel2;
import com.cyvitec.fresh_arrive.contract.ProblemListView;
import com.cyvitec.fresh_arrive.di.AppComponentProviders;
import com.cyvitec.fresh_arrive.mvp.model.ProblemListModel;
import com.cyvitec.fresh_arrive.mvp.model.ProblemListModelMembersInjector;
import com.cyvitec.fresh_arrive.mvp.presenter.ProblemListPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.ProblemListPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.ProblemListActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for ProblemListActivity, in the shape of PlaceOrderComponent2: one ProblemListModel and
 * one ProblemListPresenter per component, the presenter injected into the activity.
 */
public final class DaggerProblemListComponent extends AppComponentProviders {
  private final Provider<ProblemListPresenter> problemListPresenterProvider;

  private DaggerProblemListComponent(AppComponent appComponent, ProblemListView view) {
    super(appComponent);
    // Declared as ProblemListModel2, so the presenter factory receives the model only through that
    // type.
    Provider<ProblemListModel2> problemListModelProvider = scoped(() -> {
      ProblemListModel model = new ProblemListModel(repositoryManagerProvider.get());
      // Both setters run inside the lambda before the return, so every model it produces already
      // has its Gson and application assigned.
      ProblemListModelMembersInjector.injectCache(model, gsonProvider.get());
      ProblemListModelMembersInjector.injectApplication(model, applicationProvider.get());
      return model;
    });
    problemListPresenterProvider = scoped(ProblemListPresenterFactory.create(
        problemListModelProvider,
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Named injectMembers; this class has no inject() method.
   */
  public void injectMembers(ProblemListActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, problemListPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private ProblemListView view;

    public Builder appComponent(AppComponent component) {
      // A null argument fails here with NullPointerException; a repeat call overwrites the stored
      // value.
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(ProblemListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerProblemListComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Throws IllegalStateException if view() was skipped.
      Preconditions.checkBuilderRequirement(view, ProblemListView.class);
      return new DaggerProblemListComponent(appComponent, view);
    }
  }
}
