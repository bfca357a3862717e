/*
 * Supplies MyCouponFragment with a MyCouponPresenter built from an AppComponent and a CouponView.
 * Its injection method is named injectMyCouponFragment rather than inject, so callers must use
 * that name after builder(), appComponent(), view() and build(). The constructor wires the
 * presenter provider once.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.CouponView;
import com.cyvitec.fresh_arrive.mvp.model.MyCouponModel;
import com.cyvitec.fresh_arrive.mvp.presenter.MyCouponPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.MyCouponPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.MyCouponFragment;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for MyCouponFragment, in the shape of PlaceOrderComponent2: one MyCouponModel and one
 * MyCouponPresenter per component, the presenter injected into the fragment.
 */
public final class DaggerMyCouponFragmentComponent extends AppComponentProviders {
  private final Provider<MyCouponPresenter> myCouponPresenterProvider;

  private DaggerMyCouponFragmentComponent(AppComponent appComponent, CouponView view) {
    super(appComponent);
    // The MyCouponModel lambda gets the repository manager only when the model provider is called.
    // The CouponView is wrapped so that each get returns it.
    myCouponPresenterProvider = scoped(MyCouponPresenterFactory.create(
        scoped(() -> new MyCouponModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void injectMyCouponFragment(MyCouponFragment fragment) {
    // Assigns the presenter from the provider to the fragment through
    // BaseFragment_MembersInjector. The component has to exist first.
    BaseFragment_MembersInjector.injectMPresenter(fragment, myCouponPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private CouponView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(CouponView view) {
      // Null views are rejected here with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerMyCouponFragmentComponent build() {
      // Throws IllegalStateException if either setter was skipped, checking the AppComponent
      // before the CouponView.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, CouponView.class);
      return new DaggerMyCouponFragmentComponent(appComponent, view);
    }
  }
}
