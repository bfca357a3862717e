/*
 * Builds the object graph for SearchShopNewActivity from the app-wide AppComponent and a HotView.
 * The constructor hands SearchShopNewPresenterFactory a SearchShopNewModel supplier, the view and
 * the shared providers inherited from AppComponentProviders. Call builder(), set appComponent and
 * view, call build(), then injectSearchShopNewActivity, which puts the presenter into the
 * activity's mPresenter field.
 */
package com.cyvitec.fresh_arrive.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.HotView;
import com.cyvitec.fresh_arrive.di.AppComponentProviders;
import com.cyvitec.fresh_arrive.mvp.model.SearchShopNewModel;
import com.cyvitec.fresh_arrive.mvp.presenter.SearchShopNewPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.SearchShopNewPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SearchShopNewActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for SearchShopNewActivity, in the shape of PlaceOrderComponent2: one SearchShopNewModel
 * and one SearchShopNewPresenter per component, the presenter injected into the activity.
 */
public final class DaggerSearchShopNewComponent2 extends AppComponentProviders {
  private final Provider<SearchShopNewPresenter> searchShopNewPresenterProvider;

  private DaggerSearchShopNewComponent2(AppComponent appComponent, HotView view) {
    super(appComponent);
    // Creating the model in a lambda delays the repository manager lookup until the presenter
    // factory first asks for a model.
    searchShopNewPresenterProvider = scoped(SearchShopNewPresenterFactory.create(
        scoped(() -> new SearchShopNewModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void injectSearchShopNewActivity(SearchShopNewActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, searchShopNewPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private HotView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Null is rejected at once with a NullPointerException, so a missing view fails where it was
     * passed rather than during injection.
     */
    public Builder view(HotView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Fails when appComponent or view was never set, since the constructor needs both.
     */
    public DaggerSearchShopNewComponent2 build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, HotView.class);
      return new DaggerSearchShopNewComponent2(appComponent, view);
    }
  }
}
