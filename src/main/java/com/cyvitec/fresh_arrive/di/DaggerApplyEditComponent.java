/*
 * Builds ApplyEditActivity's presenter from an AppComponent and an ApplyEditModule view. The names
 * differ from most sibling components: the view setter is applyEditModule() and injection is
 * injectApplyEditActivity(), so callers use
 * builder().appComponent(...).applyEditModule(...).build() and then that method. The model comes
 * from ApplyEditModelFactory, given the repository manager, Gson and Application providers, which
 * query the AppComponent only when read.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.ApplyEditModule;
import com.cyvitec.fresh_arrive.mvp.model.ApplyEditModelFactory;
import com.cyvitec.fresh_arrive.mvp.presenter.ApplyEditPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.ApplyEditPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.ApplyEditActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for ApplyEditActivity, in the shape of PlaceOrderComponent2: one ApplyEditModel and one
 * ApplyEditPresenter per component, the presenter injected into the activity.
 */
public final class DaggerApplyEditComponent extends AppComponentProviders {
  private final Provider<ApplyEditPresenter> applyEditPresenterProvider;

  private DaggerApplyEditComponent(AppComponent appComponent, ApplyEditModule view) {
    super(appComponent);
    // Scoping both the model and the presenter provider keeps one of each per component; every
    // injection returns the instance made the first time.
    applyEditPresenterProvider = scoped(ApplyEditPresenterFactory.create(
        scoped(ApplyEditModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider)),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void injectApplyEditActivity(ApplyEditActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, applyEditPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private ApplyEditModule view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Stores the view and throws a NullPointerException on null; build() requires that this was
     * called.
     */
    public Builder applyEditModule(ApplyEditModule view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerApplyEditComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ApplyEditModule.class);
      return new DaggerApplyEditComponent(appComponent, view);
    }
  }
}
