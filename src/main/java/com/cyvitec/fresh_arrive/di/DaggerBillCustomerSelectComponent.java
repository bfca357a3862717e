/*
 * Builds BillCustomerSelectActivity's presenter from an AppComponent and a StoreView; the expected
 * calls are builder(), appComponent(), view(), build() and inject(activity). The constructor only
 * links providers. The BillCustomerSelectModel is created from the repository manager on its
 * scoped provider's first read. BillCustomerSelectPresenterFactory receives that provider along
 * with the view and the AppComponent-backed providers.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.StoreView;
import com.cyvitec.fresh_arrive.mvp.model.BillCustomerSelectModel;
import com.cyvitec.fresh_arrive.mvp.presenter.BillCustomerSelectPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.BillCustomerSelectPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.BillCustomerSelectActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for BillCustomerSelectActivity, in the shape of PlaceOrderComponent2: one
 * BillCustomerSelectModel and one BillCustomerSelectPresenter per component, the presenter injected
 * into the activity.
 */
public final class DaggerBillCustomerSelectComponent extends AppComponentProviders {
  private final Provider<BillCustomerSelectPresenter> billCustomerSelectPresenterProvider;

  private DaggerBillCustomerSelectComponent(AppComponent appComponent, StoreView view) {
    super(appComponent);
    // The outer scoped() caches the presenter and the inner one caches the model, so the presenter
    // factory may read the model repeatedly and still get one object.
    billCustomerSelectPresenterProvider = scoped(BillCustomerSelectPresenterFactory.create(
        scoped(() -> new BillCustomerSelectModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(BillCustomerSelectActivity activity) {
    // The first call here creates the presenter; later calls receive that same one.
    BaseActivity_MembersInjector.injectMPresenter(activity, billCustomerSelectPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private StoreView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(StoreView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerBillCustomerSelectComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Throws an IllegalStateException naming StoreView if view() was not called.
      Preconditions.checkBuilderRequirement(view, StoreView.class);
      return new DaggerBillCustomerSelectComponent(appComponent, view);
    }
  }
}
