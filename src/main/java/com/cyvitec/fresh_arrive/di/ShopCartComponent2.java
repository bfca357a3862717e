/*
 * Builds a ShopCartPresenter for ShopCartFragment from an AppComponent and a ShopCartView. The
 * model provider comes from ShopCartModelFactory, given the repository manager, Gson and
 * application providers. The presenter factory joins it with the view and the inherited error
 * handler, image loader and app manager providers. inject() sets the presenter on the fragment.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.ShopCartView;
import com.cyvitec.fresh_arrive.mvp.model.ShopCartModelFactory;
import com.cyvitec.fresh_arrive.mvp.presenter.ShopCartPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.ShopCartPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.ShopCartFragment;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for ShopCartFragment, in the shape of PlaceOrderComponent2: one ShopCartModel and one
 * ShopCartPresenter per component, the presenter injected into the fragment.
 */
public final class ShopCartComponent2 extends AppComponentProviders {
  private final Provider<ShopCartPresenter> shopCartPresenterProvider;

  private ShopCartComponent2(AppComponent appComponent, ShopCartView view) {
    super(appComponent);
    // The same applicationProvider feeds both the model factory and the presenter factory.
    shopCartPresenterProvider = scoped(ShopCartPresenterFactory.create(
        scoped(ShopCartModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider)),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(ShopCartFragment fragment) {
    // build() leaves the presenter provider untouched, so the presenter is first requested by this
    // call.
    BaseFragment_MembersInjector.injectMPresenter(fragment, shopCartPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private ShopCartView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(ShopCartView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public ShopCartComponent2 build() {
      // Either missing input throws IllegalStateException; the order of the setter calls does not
      // matter.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ShopCartView.class);
      return new ShopCartComponent2(appComponent, view);
    }
  }
}
