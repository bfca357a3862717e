/*
 * Assembles CanApplyActivity's presenter from an AppComponent and an ApplyView: builder(),
 * appComponent(), view(), build(), then inject(activity). No AppComponent method runs during
 * construction, because the provider lambdas call it only on get(). The CanApplyModel is created
 * from the repository manager on its scoped provider's first read, and CanApplyPresenterFactory
 * gets the model provider, the view and the shared providers.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.ApplyView;
import com.cyvitec.fresh_arrive.mvp.model.CanApplyModel;
import com.cyvitec.fresh_arrive.mvp.presenter.CanApplyPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.CanApplyPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.CanApplyActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for CanApplyActivity, in the shape of PlaceOrderComponent2: one CanApplyModel and one
 * CanApplyPresenter per component, the presenter injected into the activity.
 */
public final class CanApplyComponent extends AppComponentProviders {
  private final Provider<CanApplyPresenter> canApplyPresenterProvider;

  private CanApplyComponent(AppComponent appComponent, ApplyView view) {
    super(appComponent);
    // Wrapping the factory in scoped() makes the presenter a single instance per component;
    // without it each inject() would receive a new presenter, though the scoped model would still
    // be shared.
    canApplyPresenterProvider = scoped(CanApplyPresenterFactory.create(
        scoped(() -> new CanApplyModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CanApplyActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, canApplyPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private ApplyView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(ApplyView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public CanApplyComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // build() throws an IllegalStateException if view() was skipped, even when appComponent()
      // was set.
      Preconditions.checkBuilderRequirement(view, ApplyView.class);
      return new CanApplyComponent(appComponent, view);
    }
  }
}
