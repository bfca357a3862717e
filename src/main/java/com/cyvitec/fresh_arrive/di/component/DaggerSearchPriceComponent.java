/*
 * Builds the object graph for SearchPriceFragment from the app-wide AppComponent and a
 * CommodityGridView. The constructor wires a SearchPricePresenter from a SearchPriceModel, that
 * view and the shared providers inherited from AppComponentProviders. Callers go through
 * builder(), set both inputs, call build(), then injectSearchPriceFragment, which stores the
 * presenter in the fragment's mPresenter field.
 */
package com.cyvitec.fresh_arrive.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.CommodityGridView;
import com.cyvitec.fresh_arrive.di.AppComponentProviders;
import com.cyvitec.fresh_arrive.mvp.model.SearchPriceModel;
import com.cyvitec.fresh_arrive.mvp.presenter.SearchPricePresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.SearchPricePresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.SearchPriceFragment;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for SearchPriceFragment, in the shape of PlaceOrderComponent2: one SearchPriceModel and
 * one SearchPricePresenter per component, the presenter injected into the fragment.
 */
public final class DaggerSearchPriceComponent extends AppComponentProviders {
  private final Provider<SearchPricePresenter> searchPricePresenterProvider;

  private DaggerSearchPriceComponent(AppComponent appComponent, CommodityGridView view) {
    super(appComponent);
    // The model is made inside the lambda, so the repository manager is asked for only when the
    // presenter factory first needs a model, not when the component is built.
    searchPricePresenterProvider = scoped(SearchPricePresenterFactory.create(
        scoped(() -> new SearchPriceModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void injectSearchPriceFragment(SearchPriceFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, searchPricePresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private CommodityGridView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(CommodityGridView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Both inputs are checked here because the setters only reject null, so a builder on which
     * either setter was never called fails at build() instead of during injection.
     */
    public DaggerSearchPriceComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, CommodityGridView.class);
      return new DaggerSearchPriceComponent(appComponent, view);
    }
  }
}
