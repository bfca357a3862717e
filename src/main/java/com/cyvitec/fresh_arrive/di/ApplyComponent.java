/*
 * Wires ApplyActivity's presenter from an AppComponent and an ApplyModule view; callers run
 * builder(), set both values, call build() and then inject(activity). The constructor only links
 * provider chains, so nothing is read from the AppComponent at build time. The ApplyModel is made
 * from the repository manager when its scoped provider is first read. ApplyPresenter_Factory gets
 * that provider along with the view and the shared AppComponent providers.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.ApplyModule;
import com.cyvitec.fresh_arrive.mvp.model.ApplyModel;
import com.cyvitec.fresh_arrive.mvp.presenter.ApplyPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.ApplyPresenter_Factory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.ApplyActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for ApplyActivity (the after-sale records), in the shape of PlaceOrderComponent2: one
 * ApplyModel and one ApplyPresenter per component, the presenter injected into the activity.
 */
public final class ApplyComponent extends AppComponentProviders {
  private final Provider<ApplyPresenter> applyPresenterProvider;

  private ApplyComponent(AppComponent appComponent, ApplyModule view) {
    super(appComponent);
    applyPresenterProvider = scoped(ApplyPresenter_Factory.create(
        scoped(() -> new ApplyModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(ApplyActivity activity) {
    // Because the provider is scoped, a second inject(), even into another activity, gets the same
    // presenter rather than a new one.
    BaseActivity_MembersInjector.injectMPresenter(activity, applyPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private ApplyModule view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(ApplyModule view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public ApplyComponent build() {
      // Both checks fail with an IllegalStateException naming the type whose setter was never
      // called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ApplyModule.class);
      return new ApplyComponent(appComponent, view);
    }
  }
}
