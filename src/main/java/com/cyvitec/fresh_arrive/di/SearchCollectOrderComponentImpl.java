/*
 * Implements SearchCollectOrderActivityComponent and builds a SearchCollectOrderPresenter for
 * SearchCollectOrderActivity from an AppComponent and a CommodityPageView. Callers see only the
 * interface builder returned by builder(). Its setters store the inputs, and build() checks them
 * and calls the private constructor. The constructor puts a lazily made model, the view and the
 * inherited providers into SearchCollectOrderPresenterFactory, and inject() sets the presenter on
 * the activity.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.CommodityPageView;
import com.cyvitec.fresh_arrive.mvp.model.SearchCollectOrderModel;
import com.cyvitec.fresh_arrive.mvp.presenter.SearchCollectOrderPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.SearchCollectOrderPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SearchCollectOrderActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for SearchCollectOrderActivity, in the shape of PlaceOrderComponent2: one
 * SearchCollectOrderModel and one SearchCollectOrderPresenter per component, the presenter injected
 * into the activity.
 */
public final class SearchCollectOrderComponentImpl extends AppComponentProviders implements SearchCollectOrderActivityComponent {
  private final Provider<SearchCollectOrderPresenter> searchCollectOrderPresenterProvider;

  private SearchCollectOrderComponentImpl(AppComponent appComponent, CommodityPageView view) {
    super(appComponent);
    searchCollectOrderPresenterProvider = scoped(SearchCollectOrderPresenterFactory.create(
        scoped(() -> new SearchCollectOrderModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The declared return type is the interface Builder, so callers reach only the methods that
   * interface declares.
   */
  public static SearchCollectOrderActivityComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchCollectOrderActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, searchCollectOrderPresenterProvider.get());
  }

  public static final class Builder implements SearchCollectOrderActivityComponent.Builder {
    private AppComponent appComponent;
    private CommodityPageView view;

    @Override
    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder module(CommodityPageView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SearchCollectOrderComponentImpl build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, CommodityPageView.class);
      return new SearchCollectOrderComponentImpl(appComponent, view);
    }
  }
}
