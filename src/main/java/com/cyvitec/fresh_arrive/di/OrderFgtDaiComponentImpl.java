/*
 * Builds an OrderFgtDaiPresenter for OrderFgtDaiFragment from an AppComponent and an
 * OrderListStatusView. The constructor links a lazily built OrderFgtDaiModel and the view into
 * OrderFgtDaiPresenter_Factory, each wrapped by the inherited scoped() helper. inject() reads the
 * presenter provider and sets the result on the fragment through the base fragment's members
 * injector.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.OrderListStatusView;
import com.cyvitec.fresh_arrive.mvp.model.OrderFgtDaiModel;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderFgtDaiPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderFgtDaiPresenter_Factory;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.OrderFgtDaiFragment;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for OrderFgtDaiFragment, in the shape of PlaceOrderComponent2: one OrderFgtDaiModel and
 * one OrderFgtDaiPresenter per component, the presenter injected into the fragment.
 */
public final class OrderFgtDaiComponentImpl extends AppComponentProviders {
  private final Provider<OrderFgtDaiPresenter> orderFgtDaiPresenterProvider;

  private OrderFgtDaiComponentImpl(AppComponent appComponent, OrderListStatusView view) {
    super(appComponent);
    // repositoryManagerProvider and the remaining providers passed here are inherited from
    // AppComponentProviders, which receives the AppComponent through super().
    orderFgtDaiPresenterProvider = scoped(OrderFgtDaiPresenter_Factory.create(
        scoped(() -> new OrderFgtDaiModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(OrderFgtDaiFragment fragment) {
    // build() never calls get() on this provider, so the presenter is first requested here.
    BaseFragment_MembersInjector.injectMPresenter(fragment, orderFgtDaiPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private OrderListStatusView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(OrderListStatusView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public OrderFgtDaiComponentImpl build() {
      // Both checks throw IllegalStateException naming the missing type. The setters may be called
      // in either order, and a later call replaces an earlier value.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, OrderListStatusView.class);
      return new OrderFgtDaiComponentImpl(appComponent, view);
    }
  }
}
