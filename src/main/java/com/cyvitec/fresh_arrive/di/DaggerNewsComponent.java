/*
 * Wires a NewsPresenter for NewsActivity from an AppComponent and a NewsView. The required call
 * order is builder(), appComponent(), view(), build(), then inject(). The presenter provider is
 * fixed in the constructor, using providers inherited from AppComponentProviders.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.NewsView;
import com.cyvitec.fresh_arrive.mvp.model.NewsModel;
import com.cyvitec.fresh_arrive.mvp.presenter.NewsPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.NewsPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.NewsActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for NewsActivity, in the shape of PlaceOrderComponent2: one NewsModel and one
 * NewsPresenter per component, the presenter injected into the activity.
 */
public final class DaggerNewsComponent extends AppComponentProviders {
  private final Provider<NewsPresenter> newsPresenterProvider;

  private DaggerNewsComponent(AppComponent appComponent, NewsView view) {
    super(appComponent);
    // The lambda delays building NewsModel, and so reading repositoryManagerProvider, until the
    // model provider's get is called. The view returns the same instance on every get.
    newsPresenterProvider = scoped(NewsPresenterFactory.create(
        scoped(() -> new NewsModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(NewsActivity activity) {
    // Takes a presenter from the provider and places it in the activity with
    // BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectMPresenter(activity, newsPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private NewsView view;

    public Builder appComponent(AppComponent component) {
      // Throws NullPointerException for a null component.
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(NewsView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerNewsComponent build() {
      // Fails with IllegalStateException if appComponent() or view() was never called before
      // build().
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, NewsView.class);
      return new DaggerNewsComponent(appComponent, view);
    }
  }
}
