/*
 * Builds an OrderPresenter for OrderFragment out of an AppComponent and an OrderView. The Builder
 * gathers both inputs, and build() checks them and calls the private constructor. The constructor
 * feeds a model provider and the view into the presenter factory. inject() then fetches the
 * presenter and places it on the fragment.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.OrderView;
import com.cyvitec.fresh_arrive.mvp.model.OrderModel;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.OrderFragment;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for OrderFragment, in the shape of PlaceOrderComponent2: one OrderModel and one
 * OrderPresenter per component, the presenter injected into the fragment.
 */
public final class OrderComponent extends AppComponentProviders {
  private final Provider<OrderPresenter> orderPresenterProvider;

  private OrderComponent(AppComponent appComponent, OrderView view) {
    super(appComponent);
    // The lambda defers the model, so the repository manager is read only when the presenter
    // factory asks for a model. The other providers are inherited from AppComponentProviders.
    orderPresenterProvider = scoped(OrderPresenterFactory.create(
        scoped(() -> new OrderModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(OrderFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, orderPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private OrderView view;

    public Builder initialize(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(OrderView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public OrderComponent build() {
      // Throws IllegalStateException if initialize() or view() was never called. A null argument
      // already fails in the setter with NullPointerException.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, OrderView.class);
      return new OrderComponent(appComponent, view);
    }
  }
}
