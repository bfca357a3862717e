/*
 * Assembles the SearchAllPresenter that SearchAllFragment receives. Builder keeps an AppComponent
 * and a CommodityView2, build checks both, and the private constructor links them with the
 * inherited providers into one presenter provider. inject reads it through the fragment members
 * injector, so build must come first.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.CommodityView2;
import com.cyvitec.fresh_arrive.mvp.model.SearchAllModel;
import com.cyvitec.fresh_arrive.mvp.presenter.SearchAllPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.SearchAllPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.SearchAllFragment;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for SearchAllFragment, in the shape of PlaceOrderComponent2: one SearchAllModel and one
 * SearchAllPresenter per component, the presenter injected into the fragment.
 */
public final class DaggerSearchAllFragmentComponent extends AppComponentProviders {
  /**
   * Assigned only in the constructor and consumed only by inject.
   */
  private final Provider<SearchAllPresenter> searchAllPresenterProvider;

  private DaggerSearchAllFragmentComponent(AppComponent appComponent, CommodityView2 view) {
    super(appComponent);
    // The lambda inside defers repositoryManagerProvider.get() until a model is actually
    // requested; the view is supplied through a factory that returns the same instance every time.
    searchAllPresenterProvider = scoped(SearchAllPresenterFactory.create(
        scoped(() -> new SearchAllModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Uses the fragment variant of the framework's members injector to place a presenter from the
   * provider on the fragment.
   */
  public void inject(SearchAllFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, searchAllPresenterProvider.get());
  }

  /**
   * Setters reject null with NullPointerException and return the builder; the view setter here is
   * named module, and calling it again replaces the stored view.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private CommodityView2 view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Takes the CommodityView2 that the presenter factory receives as its view; it is the only way
     * to fill this field.
     */
    public Builder module(CommodityView2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Raises IllegalStateException naming the missing type when either field is null, before any
     * provider is built.
     */
    public DaggerSearchAllFragmentComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, CommodityView2.class);
      return new DaggerSearchAllFragmentComponent(appComponent, view);
    }
  }
}
