/*
 * Builds an OrderFgtZhongPresenter for OrderFgtZhongFragment from an AppComponent and an
 * OrderCountView. Its builder takes the AppComponent through a method named initialize rather than
 * appComponent, so the chain is builder(), initialize(), view(), build(), then inject(). The
 * presenter provider is created once in the constructor.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.OrderCountView;
import com.cyvitec.fresh_arrive.mvp.model.OrderFgtZhongModel;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderFgtZhongPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.OrderFgtZhongPresenter_Factory;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.OrderFgtZhongFragment;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for OrderFgtZhongFragment, in the shape of PlaceOrderComponent2: one OrderFgtZhongModel
 * and one OrderFgtZhongPresenter per component, the presenter injected into the fragment.
 */
public final class DaggerOrderFgtZhongFragmentComponent extends AppComponentProviders {
  private final Provider<OrderFgtZhongPresenter> orderFgtZhongPresenterProvider;

  private DaggerOrderFgtZhongFragmentComponent(AppComponent appComponent, OrderCountView view) {
    super(appComponent);
    // The OrderFgtZhongModel lambda defers the repository manager lookup until the model provider
    // is called. The OrderCountView is wrapped so that each get returns it.
    orderFgtZhongPresenterProvider = scoped(OrderFgtZhongPresenter_Factory.create(
        scoped(() -> new OrderFgtZhongModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(OrderFgtZhongFragment fragment) {
    // Assigns the presenter from the provider to the fragment via BaseFragment_MembersInjector.
    BaseFragment_MembersInjector.injectMPresenter(fragment, orderFgtZhongPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private OrderCountView view;

    public Builder initialize(AppComponent component) {
      // The AppComponent setter is named initialize; a null argument throws NullPointerException.
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(OrderCountView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerOrderFgtZhongFragmentComponent build() {
      // Throws IllegalStateException naming AppComponent if initialize() was never called, and the
      // next line does the same for the OrderCountView.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, OrderCountView.class);
      return new DaggerOrderFgtZhongFragmentComponent(appComponent, view);
    }
  }
}
