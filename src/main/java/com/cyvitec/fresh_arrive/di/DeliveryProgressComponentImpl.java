/*
 * Connects DeliveryProgressPresenter to DeliveryProgressActivity. Builder collects an AppComponent
 * and a DeliveryProgressModule instance, build confirms both, and the private constructor combines
 * them with the inherited application providers into one presenter provider. inject reads that
 * provider, so callers go builder, both setters, build, then inject; the class name ends in Impl
 * but the flow is the same.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.DeliveryProgressModule;
import com.cyvitec.fresh_arrive.mvp.model.DeliveryProgressModel;
import com.cyvitec.fresh_arrive.mvp.presenter.DeliveryProgressPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.DeliveryProgressPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.DeliveryProgressActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for DeliveryProgressActivity, in the shape of PlaceOrderComponent2: one
 * DeliveryProgressModel and one DeliveryProgressPresenter per component, the presenter injected
 * into the activity.
 */
public final class DeliveryProgressComponentImpl extends AppComponentProviders {
  /**
   * Built once in the constructor and read only by inject.
   */
  private final Provider<DeliveryProgressPresenter> deliveryProgressPresenterProvider;

  private DeliveryProgressComponentImpl(AppComponent appComponent, DeliveryProgressModule view) {
    super(appComponent);
    // The DeliveryProgressModule instance is passed as the presenter's view through a constant
    // factory, and the model lambda reads repositoryManagerProvider only when called, so the
    // repository manager is not requested at this point.
    deliveryProgressPresenterProvider = scoped(DeliveryProgressPresenterFactory.create(
        scoped(() -> new DeliveryProgressModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes a presenter from the provider and sets it on the activity through the generated members
   * injector.
   */
  public void inject(DeliveryProgressActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, deliveryProgressPresenterProvider.get());
  }

  /**
   * Setters throw NullPointerException on null and return the builder for chaining; the value from
   * the latest call is kept.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private DeliveryProgressModule view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(DeliveryProgressModule view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Raises IllegalStateException with the missing type named when either field is unset, so the
     * private constructor always receives both values.
     */
    public DeliveryProgressComponentImpl build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, DeliveryProgressModule.class);
      return new DeliveryProgressComponentImpl(appComponent, view);
    }
  }
}
