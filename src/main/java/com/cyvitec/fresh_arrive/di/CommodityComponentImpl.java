/*
 * Builds CommodityActivity's presenter from an AppComponent and a CommodityView; the call order is
 * builder(), appComponent(), view(), build(), inject(activity). Unlike the components that
 * construct their model in a lambda, this one takes its model from CommodityModelFactory. That
 * factory is given the repository manager, Gson and Application providers rather than their
 * values, so those lookups wait until the factory reads them.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.CommodityView;
import com.cyvitec.fresh_arrive.mvp.model.CommodityModelFactory;
import com.cyvitec.fresh_arrive.mvp.presenter.CommodityPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.CommodityPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.CommodityActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for CommodityActivity, in the shape of PlaceOrderComponent2: one CommodityModel and one
 * CommodityPresenter per component, the presenter injected into the activity.
 */
public final class CommodityComponentImpl extends AppComponentProviders {
  private final Provider<CommodityPresenter> commodityPresenterProvider;

  private CommodityComponentImpl(AppComponent appComponent, CommodityView view) {
    super(appComponent);
    // Scoping the model factory means at most one CommodityModel per component, however often the
    // presenter factory reads it.
    commodityPresenterProvider = scoped(CommodityPresenterFactory.create(
        scoped(CommodityModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider)),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CommodityActivity activity) {
    // Repeated calls inject the same cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, commodityPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private CommodityView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(CommodityView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public CommodityComponentImpl build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A missing view fails here with an IllegalStateException naming CommodityView.
      Preconditions.checkBuilderRequirement(view, CommodityView.class);
      return new CommodityComponentImpl(appComponent, view);
    }
  }
}
