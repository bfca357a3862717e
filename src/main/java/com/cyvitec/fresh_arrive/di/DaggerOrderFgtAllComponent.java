/*
 * Provides OrderFgtAllFragment with an OrderFgtAllPresenter wired from an AppComponent and an
 * OrderListView. In this builder the view setter is named viewModule rather than view, so callers
 * chain builder(), appComponent(), viewModule(), build(), then inject().
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.OrderListView;
import com.cyvitec.fresh_arrive.mvp.model.OrderFgtAllModel;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderFgtAllPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderFgtAllPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.OrderFgtAllFragment;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for OrderFgtAllFragment, in the shape of PlaceOrderComponent2: one OrderFgtAllModel and
 * one OrderFgtAllPresenter per component, the presenter injected into the fragment.
 */
public final class DaggerOrderFgtAllComponent extends AppComponentProviders {
  private final Provider<OrderFgtAllPresenter> orderFgtAllPresenterProvider;

  private DaggerOrderFgtAllComponent(AppComponent appComponent, OrderListView view) {
    super(appComponent);
    // OrderFgtAllModel is built inside a lambda, so the repository manager is read only when the
    // model provider is called. The view is wrapped by InstanceFactory.
    orderFgtAllPresenterProvider = scoped(OrderFgtAllPresenterFactory.create(
        scoped(() -> new OrderFgtAllModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(OrderFgtAllFragment fragment) {
    // Assigns the presenter from the provider to the fragment through
    // BaseFragment_MembersInjector.
    BaseFragment_MembersInjector.injectMPresenter(fragment, orderFgtAllPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private OrderListView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Despite its name, this takes the OrderListView itself and stores it after a null check that
     * throws NullPointerException.
     */
    public Builder viewModule(OrderListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerOrderFgtAllComponent build() {
      // Throws IllegalStateException if appComponent() or viewModule() was skipped, checking them
      // in that order.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, OrderListView.class);
      return new DaggerOrderFgtAllComponent(appComponent, view);
    }
  }
}
