/*
 * Wires an OrderDetailPagePresenter for OrderDetailPageActivity from an AppComponent and a view
 * typed OrderDetailView2. Like the order detail component, it gets its model from a model factory
 * given the repository manager, Gson and Application providers. The sequence is builder(),
 * appComponent(), view(), build(), and only then inject().
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.OrderDetailView2;
import com.cyvitec.fresh_arrive.mvp.model.OrderDetailPageModelFactory;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderDetailPagePresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderDetailPagePresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.OrderDetailPageActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for OrderDetailPageActivity, in the shape of PlaceOrderComponent2: one
 * OrderDetailPageModel and one OrderDetailPagePresenter per component, the presenter injected into
 * the activity.
 */
public final class DaggerOrderDetailPageComponent extends AppComponentProviders {
  private final Provider<OrderDetailPagePresenter> orderDetailPagePresenterProvider;

  private DaggerOrderDetailPageComponent(AppComponent appComponent, OrderDetailView2 view) {
    super(appComponent);
    // OrderDetailPageModelFactory is handed the providers themselves and resolves them when the
    // model is requested. The same applicationProvider is also passed separately to the presenter
    // factory.
    orderDetailPagePresenterProvider = scoped(OrderDetailPagePresenterFactory.create(
        scoped(OrderDetailPageModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider)),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(OrderDetailPageActivity activity) {
    // Assigns the presenter from its provider to the activity's presenter field through
    // BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectMPresenter(activity, orderDetailPagePresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private OrderDetailView2 view;

    public Builder appComponent(AppComponent component) {
      // NullPointerException on null, so the failure shows up at the setter rather than at
      // build().
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(OrderDetailView2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerOrderDetailPageComponent build() {
      // Throws IllegalStateException naming AppComponent or OrderDetailView2 if that input was
      // never supplied.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, OrderDetailView2.class);
      return new DaggerOrderDetailPageComponent(appComponent, view);
    }
  }
}
