/*
 * Wires an OrderFgtChuPresenter for OrderFgtChuFragment from an AppComponent and an
 * OrderStatusView. Its builder is obtained with newBuilder() rather than builder(), and is then
 * given appComponent() and view() before build(). inject() can only be called on the built
 * component.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.OrderStatusView;
import com.cyvitec.fresh_arrive.mvp.model.OrderFgtChuModel;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderFgtChuPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderFgtChuPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.OrderFgtChuFragment;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for OrderFgtChuFragment, in the shape of PlaceOrderComponent2: one OrderFgtChuModel and
 * one OrderFgtChuPresenter per component, the presenter injected into the fragment.
 */
public final class DaggerOrderFgtChuComponent extends AppComponentProviders {
  private final Provider<OrderFgtChuPresenter> orderFgtChuPresenterProvider;

  private DaggerOrderFgtChuComponent(AppComponent appComponent, OrderStatusView view) {
    super(appComponent);
    // The OrderFgtChuModel lambda calls repositoryManagerProvider.get() only when the model is
    // requested. InstanceFactory returns the same OrderStatusView on every get.
    orderFgtChuPresenterProvider = scoped(OrderFgtChuPresenterFactory.create(
        scoped(() -> new OrderFgtChuModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Returns a fresh Builder on each call, so separate components never share builder state.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  public void inject(OrderFgtChuFragment fragment) {
    // Gets the presenter and writes it into the fragment through BaseFragment_MembersInjector.
    BaseFragment_MembersInjector.injectMPresenter(fragment, orderFgtChuPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private OrderStatusView view;

    public Builder appComponent(AppComponent component) {
      // A null AppComponent throws NullPointerException here.
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(OrderStatusView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerOrderFgtChuComponent build() {
      // Both inputs must be set, or build() throws IllegalStateException before the constructor
      // runs.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, OrderStatusView.class);
      return new DaggerOrderFgtChuComponent(appComponent, view);
    }
  }
}
