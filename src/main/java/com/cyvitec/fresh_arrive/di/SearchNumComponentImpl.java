/*
 * Builds a SearchNumPresenter for SearchNumFragment from an AppComponent and a CommodityListView2.
 * The Builder holds the two inputs until build() checks them. The private constructor combines a
 * SearchNumModel provider, the view wrapped by InstanceFactory and the inherited shared providers
 * in SearchNumPresenterFactory. inject() places the presenter on the fragment through the base
 * fragment's injector.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.CommodityListView2;
import com.cyvitec.fresh_arrive.mvp.model.SearchNumModel;
import com.cyvitec.fresh_arrive.mvp.presenter.SearchNumPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.SearchNumPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.SearchNumFragment;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for SearchNumFragment, in the shape of PlaceOrderComponent2: one SearchNumModel and one
 * SearchNumPresenter per component, the presenter injected into the fragment.
 */
public final class SearchNumComponentImpl extends AppComponentProviders {
  private final Provider<SearchNumPresenter> searchNumPresenterProvider;

  private SearchNumComponentImpl(AppComponent appComponent, CommodityListView2 view) {
    super(appComponent);
    // InstanceFactory turns the already-checked view into a provider that returns that same
    // instance on every get().
    searchNumPresenterProvider = scoped(SearchNumPresenterFactory.create(
        scoped(() -> new SearchNumModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(SearchNumFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, searchNumPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private CommodityListView2 view;

    public Builder appComponent(AppComponent component) {
      // A null component fails here with NullPointerException instead of later.
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(CommodityListView2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public SearchNumComponentImpl build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, CommodityListView2.class);
      // Reached only after both checks pass, so the constructor always receives non-null inputs.
      return new SearchNumComponentImpl(appComponent, view);
    }
  }
}
