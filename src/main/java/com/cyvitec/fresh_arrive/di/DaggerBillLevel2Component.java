/*
 * Wires a BillLevel2Presenter for BillLevel2Activity from an AppComponent and a BillLevel2View.
 * Calls go in this order: builder(), appComponent(), view(), build(), then inject(). The
 * constructor builds the presenter provider once, from providers inherited from
 * AppComponentProviders.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.BillLevel2View;
import com.cyvitec.fresh_arrive.mvp.model.BillLevel2Model;
import com.cyvitec.fresh_arrive.mvp.presenter.BillLevel2Presenter;
import com.cyvitec.fresh_arrive.mvp.presenter.BillLevel2PresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.BillLevel2Activity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for BillLevel2Activity, in the shape of PlaceOrderComponent2: one BillLevel2Model and
 * one BillLevel2Presenter per component, the presenter injected into the activity.
 */
public final class DaggerBillLevel2Component extends AppComponentProviders {
  private final Provider<BillLevel2Presenter> billLevel2PresenterProvider;

  private DaggerBillLevel2Component(AppComponent appComponent, BillLevel2View view) {
    super(appComponent);
    // The model lambda reads repositoryManagerProvider only when its own get runs, not during
    // construction. InstanceFactory hands back the same view on every get.
    billLevel2PresenterProvider = scoped(BillLevel2PresenterFactory.create(
        scoped(() -> new BillLevel2Model(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(BillLevel2Activity activity) {
    // Calls get on the presenter provider and stores the result in the activity's presenter field
    // through the base activity's members injector.
    BaseActivity_MembersInjector.injectMPresenter(activity, billLevel2PresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private BillLevel2View view;

    public Builder appComponent(AppComponent component) {
      // A null component throws NullPointerException here, before build() is ever reached.
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(BillLevel2View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerBillLevel2Component build() {
      // Throws IllegalStateException if appComponent() was never called; the next line applies the
      // same rule to view().
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, BillLevel2View.class);
      return new DaggerBillLevel2Component(appComponent, view);
    }
  }
}
