/*
 * Builds a RechargePresenter for RechargeActivity from an AppComponent and a PaymentView. The
 * builder collects both inputs, and build() validates them and calls the private constructor.
 * There, a RechargeModel provider and the view are combined in RechargePresenterFactory with the
 * inherited error handler, application, image loader and app manager providers. inject() assigns
 * the resulting presenter to the activity.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.PaymentView;
import com.cyvitec.fresh_arrive.mvp.model.RechargeModel;
import com.cyvitec.fresh_arrive.mvp.presenter.RechargePresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.RechargePresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.RechargeActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for RechargeActivity, in the shape of PlaceOrderComponent2: one RechargeModel and one
 * RechargePresenter per component, the presenter injected into the activity.
 */
public final class RechargeComponentImpl extends AppComponentProviders {
  private final Provider<RechargePresenter> rechargePresenterProvider;

  private RechargeComponentImpl(AppComponent appComponent, PaymentView view) {
    super(appComponent);
    // The model lambda runs only when the presenter factory asks for a model.
    rechargePresenterProvider = scoped(RechargePresenterFactory.create(
        scoped(() -> new RechargeModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(RechargeActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, rechargePresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private PaymentView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(PaymentView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public RechargeComponentImpl build() {
      // Fails with IllegalStateException if appComponent() or view() was not called before
      // build().
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, PaymentView.class);
      // The builder keeps its values, so calling build() again yields another, independent
      // component.
      return new RechargeComponentImpl(appComponent, view);
    }
  }
}
