/*
 * Builds a RechargeConsumePresenter for RechargeConsumeActivity from an AppComponent and a
 * RechargeConsumeModule, the latter used as the presenter's view. The model comes from
 * RechargeConsumeModelFactory, which takes the repository manager, Gson and application providers.
 * That model provider, the view and the inherited shared providers go into
 * RechargeConsumePresenterFactory. inject() sets the presenter on the activity.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.RechargeConsumeModule;
import com.cyvitec.fresh_arrive.mvp.model.RechargeConsumeModelFactory;
import com.cyvitec.fresh_arrive.mvp.presenter.RechargeConsumePresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.RechargeConsumePresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.RechargeConsumeActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for RechargeConsumeActivity, in the shape of PlaceOrderComponent2: one
 * RechargeConsumeModel and one RechargeConsumePresenter per component, the presenter injected into
 * the activity.
 */
public final class RechargeConsumeComponentImpl extends AppComponentProviders {
  private final Provider<RechargeConsumePresenter> rechargeConsumePresenterProvider;

  private RechargeConsumeComponentImpl(AppComponent appComponent, RechargeConsumeModule view) {
    super(appComponent);
    // Providers rather than values are passed, so the model factory decides when the repository
    // manager, Gson and application are read.
    rechargeConsumePresenterProvider = scoped(RechargeConsumePresenterFactory.create(
        scoped(RechargeConsumeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider)),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(RechargeConsumeActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, rechargeConsumePresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private RechargeConsumeModule view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(RechargeConsumeModule view) {
      // The setter here is view(), though the type it stores is a module. A null argument throws
      // NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public RechargeConsumeComponentImpl build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // IllegalStateException here means view() or appComponent() was never called.
      Preconditions.checkBuilderRequirement(view, RechargeConsumeModule.class);
      return new RechargeConsumeComponentImpl(appComponent, view);
    }
  }
}
