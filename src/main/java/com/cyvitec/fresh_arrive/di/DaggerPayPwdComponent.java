/*
 * Builds the PayPwdPresenter that PayPwdActivity receives. The Builder collects an AppComponent
 * and a PageStateView, build checks both and calls the private constructor, and the constructor
 * chains the inherited application-level providers into one presenter provider. inject draws from
 * that provider, so callers must run builder, both setters and build before inject.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.PageStateView;
import com.cyvitec.fresh_arrive.mvp.model.PayPwdModel;
import com.cyvitec.fresh_arrive.mvp.presenter.PayPwdPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.PayPwdPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.PayPwdActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for PayPwdActivity, in the shape of PlaceOrderComponent2: one PayPwdModel and one
 * PayPwdPresenter per component, the presenter injected into the activity.
 */
public final class DaggerPayPwdComponent extends AppComponentProviders {
  /**
   * Assigned once in the constructor and read only by inject; every other dependency reaches the
   * presenter through this provider rather than being held as a field.
   */
  private final Provider<PayPwdPresenter> payPwdPresenterProvider;

  private DaggerPayPwdComponent(AppComponent appComponent, PageStateView view) {
    super(appComponent);
    // The model lambda reads repositoryManagerProvider only when it is invoked, so the repository
    // manager is fetched when a model is requested rather than at this point; the view is passed
    // as a fixed-instance factory.
    payPwdPresenterProvider = scoped(PayPwdPresenterFactory.create(
        scoped(() -> new PayPwdModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes a presenter from the provider and sets it on the activity through the framework's
   * generated members injector.
   */
  public void inject(PayPwdActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, payPwdPresenterProvider.get());
  }

  /**
   * Fluent builder: each setter rejects null at once with a NullPointerException, and calling a
   * setter twice keeps the later value.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private PageStateView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(PageStateView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if either setter was skipped, so no
     * component is built half-configured.
     */
    public DaggerPayPwdComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, PageStateView.class);
      return new DaggerPayPwdComponent(appComponent, view);
    }
  }
}
