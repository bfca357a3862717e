/*
 * Puts a HomePresenter into HomeFragment, using an AppComponent and a HomeView for wiring. Like
 * the activity components, it expects builder(), appComponent(), view() and build() before
 * inject(). The presenter provider is built once, in the constructor.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.HomeView;
import com.cyvitec.fresh_arrive.mvp.model.HomeModel;
import com.cyvitec.fresh_arrive.mvp.presenter.HomePresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.HomePresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.HomeFragment;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for HomeFragment, in the shape of PlaceOrderComponent2: one HomeModel and one
 * HomePresenter per component, the presenter injected into the fragment.
 */
public final class DaggerHomeComponent extends AppComponentProviders {
  private final Provider<HomePresenter> homePresenterProvider;

  private DaggerHomeComponent(AppComponent appComponent, HomeView view) {
    super(appComponent);
    // Builds HomeModel lazily in a lambda from repositoryManagerProvider. The remaining providers
    // come from AppComponentProviders, while the view is wrapped by InstanceFactory.
    homePresenterProvider = scoped(HomePresenterFactory.create(
        scoped(() -> new HomeModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(HomeFragment fragment) {
    // This is a fragment, so the presenter goes in through BaseFragment_MembersInjector rather
    // than the activity injector.
    BaseFragment_MembersInjector.injectMPresenter(fragment, homePresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private HomeView view;

    public Builder appComponent(AppComponent component) {
      // A null AppComponent causes NullPointerException here.
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(HomeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerHomeComponent build() {
      // Both checks throw IllegalStateException for a missing input, so no component is ever
      // constructed half-configured.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, HomeView.class);
      return new DaggerHomeComponent(appComponent, view);
    }
  }
}
