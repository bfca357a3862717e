/*
 * Assembles an OrderDetailPresenter for OrderDetailActivity from an AppComponent and an
 * OrderDetailView. Unlike most of these components, it builds its model through
 * OrderDetailModelFactory, which also receives the Gson and Application providers. Callers run
 * builder(), appComponent(), view(), build(), and then inject().
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.OrderDetailView;
import com.cyvitec.fresh_arrive.mvp.model.OrderDetailModelFactory;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderDetailPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderDetailPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.OrderDetailActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for OrderDetailActivity, in the shape of PlaceOrderComponent2: one OrderDetailModel and
 * one OrderDetailPresenter per component, the presenter injected into the activity.
 */
public final class DaggerOrderDetailComponent extends AppComponentProviders {
  private final Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private DaggerOrderDetailComponent(AppComponent appComponent, OrderDetailView view) {
    super(appComponent);
    // OrderDetailModelFactory receives three providers (repository manager, Gson and Application)
    // rather than their values, so it resolves them itself when asked for a model. The view is
    // wrapped by InstanceFactory.
    orderDetailPresenterProvider = scoped(OrderDetailPresenterFactory.create(
        scoped(OrderDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider)),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(OrderDetailActivity activity) {
    // Gets the presenter and assigns it to the activity through the base activity's members
    // injector. This only works once the component has been built.
    BaseActivity_MembersInjector.injectMPresenter(activity, orderDetailPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private OrderDetailView view;

    public Builder appComponent(AppComponent component) {
      // A null component triggers NullPointerException at once.
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(OrderDetailView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerOrderDetailComponent build() {
      // Both requirement checks throw IllegalStateException for an unset field, the AppComponent
      // first and then the OrderDetailView.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, OrderDetailView.class);
      return new DaggerOrderDetailComponent(appComponent, view);
    }
  }
}
