/*
 * Creates ApplyTypeActivity's presenter from an AppComponent and a BaseHomeView, following
 * builder(), appComponent(), module(), build() and inject(activity) in that order. The
 * ApplyTypeModel is built from the repository manager only when its scoped provider is first read.
 * ApplyTypePresenterFactory receives it with the view and the shared AppComponent providers, all
 * of which defer their lookups until get().
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.BaseHomeView;
import com.cyvitec.fresh_arrive.mvp.model.ApplyTypeModel;
import com.cyvitec.fresh_arrive.mvp.presenter.ApplyTypePresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.ApplyTypePresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.ApplyTypeActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for ApplyTypeActivity, in the shape of PlaceOrderComponent2: one ApplyTypeModel and one
 * ApplyTypePresenter per component, the presenter injected into the activity.
 */
public final class ApplyTypeComponentImpl extends AppComponentProviders {
  private final Provider<ApplyTypePresenter> applyTypePresenterProvider;

  private ApplyTypeComponentImpl(AppComponent appComponent, BaseHomeView view) {
    super(appComponent);
    applyTypePresenterProvider = scoped(ApplyTypePresenterFactory.create(
        scoped(() -> new ApplyTypeModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(ApplyTypeActivity activity) {
    // Every call reuses the cached presenter; only a new component produces a different one.
    BaseActivity_MembersInjector.injectMPresenter(activity, applyTypePresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private BaseHomeView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * This setter is called module() where the sibling builders say view(); it still stores the
     * view and rejects null with a NullPointerException.
     */
    public Builder module(BaseHomeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public ApplyTypeComponentImpl build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, BaseHomeView.class);
      return new ApplyTypeComponentImpl(appComponent, view);
    }
  }
}
