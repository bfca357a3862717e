/*
 * Supplies ApplyFgtDaiFragment with its presenter, built from an AppComponent and an
 * ApplyPersonListView that callers pass through builder(), appComponent() and view() before
 * build(); inject(fragment) then sets it. AppComponent lookups are deferred in provider lambdas,
 * so the ApplyFgtDaiModel is built from the repository manager only on its scoped provider's first
 * read. A null from the AppComponent throws at that moment.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.ApplyPersonListView;
import com.cyvitec.fresh_arrive.mvp.model.ApplyFgtDaiModel;
import com.cyvitec.fresh_arrive.mvp.presenter.ApplyFgtDaiPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.ApplyFgtDaiPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.ApplyFgtDaiFragment;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for ApplyFgtDaiFragment, in the shape of PlaceOrderComponent2: one ApplyFgtDaiModel and
 * one ApplyFgtDaiPresenter per component, the presenter injected into the fragment.
 */
public final class DaggerApplyFgtDaiComponent extends AppComponentProviders {
  private final Provider<ApplyFgtDaiPresenter> applyFgtDaiPresenterProvider;

  private DaggerApplyFgtDaiComponent(AppComponent appComponent, ApplyPersonListView view) {
    super(appComponent);
    // Scoped providers at both levels mean at most one model and one presenter per component, so a
    // fragment injected again from the same component shares the earlier presenter.
    applyFgtDaiPresenterProvider = scoped(ApplyFgtDaiPresenterFactory.create(
        scoped(() -> new ApplyFgtDaiModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(ApplyFgtDaiFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, applyFgtDaiPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private ApplyPersonListView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(ApplyPersonListView view) {
      // Rejects null immediately with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerApplyFgtDaiComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ApplyPersonListView.class);
      // Reached only after both requirements pass.
      return new DaggerApplyFgtDaiComponent(appComponent, view);
    }
  }
}
