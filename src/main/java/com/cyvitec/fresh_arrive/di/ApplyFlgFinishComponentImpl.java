/*
 * Builds the presenter for ApplyFlgFinishFragment from an AppComponent and an
 * ApplyPersonDetailView; callers set both through builder(), appComponent() and view() before
 * build(), and inject(fragment) then hands the presenter over. The AppComponent is held only
 * inside provider lambdas, so its objects are fetched only when a provider's get() runs. A null
 * returned there throws at that moment, not during build().
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.ApplyPersonDetailView;
import com.cyvitec.fresh_arrive.mvp.model.ApplyFlgFinishModel;
import com.cyvitec.fresh_arrive.mvp.presenter.ApplyFlgFinishPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.ApplyFlgFinishPresenter_Factory;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.ApplyFlgFinishFragment;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for ApplyFlgFinishFragment, in the shape of PlaceOrderComponent2: one
 * ApplyFlgFinishModel and one ApplyFlgFinishPresenter per component, the presenter injected into
 * the fragment.
 */
public final class ApplyFlgFinishComponentImpl extends AppComponentProviders {
  private final Provider<ApplyFlgFinishPresenter> applyFlgFinishPresenterProvider;

  private ApplyFlgFinishComponentImpl(AppComponent appComponent, ApplyPersonDetailView view) {
    super(appComponent);
    // The scoped model provider sits inside the scoped presenter provider, so each component makes
    // at most one ApplyFlgFinishModel and one presenter; building another component yields a fresh
    // pair.
    applyFlgFinishPresenterProvider = scoped(ApplyFlgFinishPresenter_Factory.create(
        scoped(() -> new ApplyFlgFinishModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(ApplyFlgFinishFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, applyFlgFinishPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private ApplyPersonDetailView view;

    public Builder appComponent(AppComponent component) {
      // A null argument throws a NullPointerException here, before build() is reached.
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(ApplyPersonDetailView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public ApplyFlgFinishComponentImpl build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ApplyPersonDetailView.class);
      return new ApplyFlgFinishComponentImpl(appComponent, view);
    }
  }
}
