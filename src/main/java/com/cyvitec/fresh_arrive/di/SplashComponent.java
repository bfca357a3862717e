/*
 * Builds a SplashPresenter for SplashActivity from an AppComponent and a SplashView.
 * SplashModelFactory makes the model from the repository manager, Gson and application providers.
 * That model provider, the view and the remaining inherited providers go into
 * SplashPresenterFactory. inject() gets the presenter and assigns it through the base activity's
 * members injector.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.SplashView;
import com.cyvitec.fresh_arrive.mvp.model.SplashModelFactory;
import com.cyvitec.fresh_arrive.mvp.presenter.SplashPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.SplashPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SplashActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for SplashActivity, in the shape of PlaceOrderComponent2: one SplashModel and one
 * SplashPresenter per component, the presenter injected into the activity.
 */
public final class SplashComponent extends AppComponentProviders {
  private final Provider<SplashPresenter> splashPresenterProvider;

  private SplashComponent(AppComponent appComponent, SplashView view) {
    super(appComponent);
    // The inherited providers are passed along as providers, not as their values.
    splashPresenterProvider = scoped(SplashPresenterFactory.create(
        scoped(SplashModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider)),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(SplashActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, splashPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private SplashView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(SplashView view) {
      // A null view throws NullPointerException; a second call replaces the stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public SplashComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Throws IllegalStateException if either setter was skipped.
      Preconditions.checkBuilderRequirement(view, SplashView.class);
      // Each call makes a new component, and the builder keeps its fields.
      return new SplashComponent(appComponent, view);
    }
  }
}
