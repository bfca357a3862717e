/*
 * Wires an OrderGoodsListPresenter for OrderGoodsListActivity from an AppComponent and an
 * OrderGoodsView. The builder has to be given both inputs before build(), and the built
 * component's inject() then sets the activity's presenter. Shared dependencies come from the
 * providers inherited from AppComponentProviders.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.OrderGoodsView;
import com.cyvitec.fresh_arrive.mvp.model.OrderGoodsListModel;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderGoodsListPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderGoodsListPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.OrderGoodsListActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for OrderGoodsListActivity, in the shape of PlaceOrderComponent2: one
 * OrderGoodsListModel and one OrderGoodsListPresenter per component, the presenter injected into
 * the activity.
 */
public final class DaggerOrderGoodsListComponent extends AppComponentProviders {
  private final Provider<OrderGoodsListPresenter> orderGoodsListPresenterProvider;

  private DaggerOrderGoodsListComponent(AppComponent appComponent, OrderGoodsView view) {
    super(appComponent);
    // OrderGoodsListModel is created in a lambda, so repositoryManagerProvider is read only when
    // the model provider's get runs. The view is wrapped by InstanceFactory.
    orderGoodsListPresenterProvider = scoped(OrderGoodsListPresenterFactory.create(
        scoped(() -> new OrderGoodsListModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(OrderGoodsListActivity activity) {
    // Takes a presenter from the provider and assigns it to the activity through
    // BaseActivity_MembersInjector. This needs a component built with both inputs.
    BaseActivity_MembersInjector.injectMPresenter(activity, orderGoodsListPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private OrderGoodsView view;

    public Builder appComponent(AppComponent component) {
      // A null component is rejected with NullPointerException.
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(OrderGoodsView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerOrderGoodsListComponent build() {
      // Throws IllegalStateException if either input is missing, checking the AppComponent before
      // the OrderGoodsView.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, OrderGoodsView.class);
      return new DaggerOrderGoodsListComponent(appComponent, view);
    }
  }
}
