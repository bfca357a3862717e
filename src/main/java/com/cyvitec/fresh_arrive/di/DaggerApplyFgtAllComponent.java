/*
 * Builds the presenter for ApplyFgtAllFragment from an AppComponent and an ApplyPersonView:
 * builder(), appComponent(), view(), build(), then injectApplyFgtAllFragment(fragment), whose name
 * differs from the plain inject() of most siblings. The ApplyFgtAllModel is constructed from the
 * repository manager when its scoped provider is first read. The presenter factory receives it
 * together with the view and the AppComponent providers.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.ApplyPersonView;
import com.cyvitec.fresh_arrive.mvp.model.ApplyFgtAllModel;
import com.cyvitec.fresh_arrive.mvp.presenter.ApplyFgtAllPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.ApplyFgtAllPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.ApplyFgtAllFragment;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for ApplyFgtAllFragment, in the shape of PlaceOrderComponent2: one ApplyFgtAllModel and
 * one ApplyFgtAllPresenter per component, the presenter injected into the fragment.
 */
public final class DaggerApplyFgtAllComponent extends AppComponentProviders {
  private final Provider<ApplyFgtAllPresenter> applyFgtAllPresenterProvider;

  private DaggerApplyFgtAllComponent(AppComponent appComponent, ApplyPersonView view) {
    super(appComponent);
    applyFgtAllPresenterProvider = scoped(ApplyFgtAllPresenterFactory.create(
        scoped(() -> new ApplyFgtAllModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void injectApplyFgtAllFragment(ApplyFgtAllFragment fragment) {
    // Goes through the fragment injector, which assigns the cached presenter to the fragment; the
    // same instance is reused on every call.
    BaseFragment_MembersInjector.injectMPresenter(fragment, applyFgtAllPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private ApplyPersonView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(ApplyPersonView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerApplyFgtAllComponent build() {
      // Either unset value makes build() throw an IllegalStateException naming AppComponent or
      // ApplyPersonView, so the private constructor is never reached with a missing value.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ApplyPersonView.class);
      return new DaggerApplyFgtAllComponent(appComponent, view);
    }
  }
}
