/*
 * Builds a CategoryPresenter for CategoryFragment from an AppComponent and a CategoryView. The
 * constructor defines a model provider whose lambda creates a CategoryModel, fills its cache and
 * application members, and returns it as a CategoryModel2. That provider, the view and the
 * inherited providers go into CategoryPresenterFactory. inject() sets the presenter on the
 * fragment.
 */
package com.cyvitec.fresh_arrive.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.CategoryModel2;
import com.cyvitec.fresh_arrive.contract.CategoryView;
import com.cyvitec.fresh_arrive.di.AppComponentProviders;
import com.cyvitec.fresh_arrive.mvp.model.CategoryModel;
import com.cyvitec.fresh_arrive.mvp.model.CategoryModelMembersInjector;
import com.cyvitec.fresh_arrive.mvp.presenter.CategoryPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.CategoryPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.CategoryFragment;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for CategoryFragment, in the shape of PlaceOrderComponent2: one CategoryModel and one
 * CategoryPresenter per component, the presenter injected into the fragment.
 */
public final class DaggerCategoryComponent extends AppComponentProviders {
  private final Provider<CategoryPresenter> categoryPresenterProvider;

  private DaggerCategoryComponent(AppComponent appComponent, CategoryView view) {
    super(appComponent);
    // The provider is typed by CategoryModel2, so the presenter factory sees the model only
    // through that type.
    Provider<CategoryModel2> categoryModelProvider = scoped(() -> {
      CategoryModel model = new CategoryModel(repositoryManagerProvider.get());
      // Both member injections run before the return, so no caller receives a model without its
      // Gson cache and application set.
      CategoryModelMembersInjector.injectCache(model, gsonProvider.get());
      CategoryModelMembersInjector.injectApplication(model, applicationProvider.get());
      return model;
    });
    // categoryModelProvider is already wrapped by scoped(), so it is passed on directly.
    categoryPresenterProvider = scoped(CategoryPresenterFactory.create(
        categoryModelProvider,
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CategoryFragment fragment) {
    // The presenter is fetched at this call, not at build().
    BaseFragment_MembersInjector.injectMPresenter(fragment, categoryPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private CategoryView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(CategoryView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerCategoryComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Throws IllegalStateException if view() was never called.
      Preconditions.checkBuilderRequirement(view, CategoryView.class);
      return new DaggerCategoryComponent(appComponent, view);
    }
  }
}
