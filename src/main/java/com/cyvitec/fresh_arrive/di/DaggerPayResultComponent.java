/*
 * Supplies PayResultActivity with its PayResultPresenter. Builder gathers the AppComponent and a
 * PayStatusView, build verifies both are present, and the private constructor links the inherited
 * providers, a lazily created model and the view into a single presenter provider. inject reads
 * that provider, so it works only on a component obtained from build.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.PayStatusView;
import com.cyvitec.fresh_arrive.mvp.model.PayResultModel;
import com.cyvitec.fresh_arrive.mvp.presenter.PayResultPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.PayResultPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.PayResultActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for PayResultActivity, in the shape of PlaceOrderComponent2: one PayResultModel and one
 * PayResultPresenter per component, the presenter injected into the activity.
 */
public final class DaggerPayResultComponent extends AppComponentProviders {
  /**
   * Set exactly once during construction; inject is its sole reader.
   */
  private final Provider<PayResultPresenter> payResultPresenterProvider;

  private DaggerPayResultComponent(AppComponent appComponent, PayStatusView view) {
    super(appComponent);
    // Nothing inside the model lambda runs during construction; repositoryManagerProvider.get() is
    // called only when the presenter factory asks for a model, while the view is wrapped as a
    // provider that always returns the same instance.
    payResultPresenterProvider = scoped(PayResultPresenterFactory.create(
        scoped(() -> new PayResultModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call fetches a presenter from the provider and assigns it to the activity via the
   * framework's members injector.
   */
  public void inject(PayResultActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, payResultPresenterProvider.get());
  }

  /**
   * Setters fail fast with NullPointerException on a null argument; a second call to the same
   * setter overwrites the first.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private PayStatusView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(PayStatusView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Both fields must have been set, otherwise checkBuilderRequirement throws
     * IllegalStateException and no component is created.
     */
    public DaggerPayResultComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, PayStatusView.class);
      return new DaggerPayResultComponent(appComponent, view);
    }
  }
}
