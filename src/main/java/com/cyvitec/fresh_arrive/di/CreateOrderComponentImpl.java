/*
 * Produces CreateOrderActivity's presenter from an AppComponent and a CreateOrderModule view,
 * through builder(), appComponent(), view(), build() and then inject(activity). The
 * CreateOrderModel comes from CreateOrderModelFactory, fed with the repository manager, Gson and
 * Application providers. Each of these calls the AppComponent only on get(), so a null it returns
 * throws a NullPointerException then, not at build().
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.CreateOrderModule;
import com.cyvitec.fresh_arrive.mvp.model.CreateOrderModelFactory;
import com.cyvitec.fresh_arrive.mvp.presenter.CreateOrderPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.CreateOrderPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.CreateOrderActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for CreateOrderActivity, in the shape of PlaceOrderComponent2: one CreateOrderModel and
 * one CreateOrderPresenter per component, the presenter injected into the activity.
 */
public final class CreateOrderComponentImpl extends AppComponentProviders {
  private final Provider<CreateOrderPresenter> createOrderPresenterProvider;

  private CreateOrderComponentImpl(AppComponent appComponent, CreateOrderModule view) {
    super(appComponent);
    // Both providers are wrapped in scoped(), so one component never holds more than one model or
    // presenter; a second component gets its own pair.
    createOrderPresenterProvider = scoped(CreateOrderPresenterFactory.create(
        scoped(CreateOrderModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider)),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CreateOrderActivity activity) {
    // The activity receives whatever instance the cached provider holds, created on the first
    // call.
    BaseActivity_MembersInjector.injectMPresenter(activity, createOrderPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private CreateOrderModule view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(CreateOrderModule view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public CreateOrderComponentImpl build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, CreateOrderModule.class);
      return new CreateOrderComponentImpl(appComponent, view);
    }
  }
}
