/*
 * Builds a RechargeAllPresenter for RechargeAllFragment from an AppComponent and a
 * RechargeAllModule, which is passed in as the presenter's view. The model comes from
 * RechargeAllModelFactory, fed with the repository manager, Gson and application providers. The
 * presenter factory combines that model provider with the view and the inherited providers.
 * injectMembers() gets the presenter and sets it on the fragment.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.RechargeAllModule;
import com.cyvitec.fresh_arrive.mvp.model.RechargeAllModelFactory;
import com.cyvitec.fresh_arrive.mvp.presenter.RechargeAllPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.RechargeAllPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.RechargeAllFragment;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for RechargeAllFragment, in the shape of PlaceOrderComponent2: one RechargeAllModel and
 * one RechargeAllPresenter per component, the presenter injected into the fragment.
 */
public final class RechargeAllComponentImpl extends AppComponentProviders {
  private final Provider<RechargeAllPresenter> rechargeAllPresenterProvider;

  private RechargeAllComponentImpl(AppComponent appComponent, RechargeAllModule view) {
    super(appComponent);
    rechargeAllPresenterProvider = scoped(RechargeAllPresenterFactory.create(
        scoped(RechargeAllModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider)),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Callers use this name, because this class has no inject() method.
   */
  public void injectMembers(RechargeAllFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, rechargeAllPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private RechargeAllModule view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * The setter is named module(), but it fills the same slot that build() checks as
     * RechargeAllModule.
     */
    public Builder module(RechargeAllModule view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public RechargeAllComponentImpl build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Throws IllegalStateException when module() was skipped.
      Preconditions.checkBuilderRequirement(view, RechargeAllModule.class);
      return new RechargeAllComponentImpl(appComponent, view);
    }
  }
}
