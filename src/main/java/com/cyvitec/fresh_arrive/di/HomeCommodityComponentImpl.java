/*
 * Builds the HomeCommodityPresenter that HomeCommodityFragment receives, behind the
 * HomeCommodityFragmentComponent interface. builder hands back the interface type, the setters
 * store an AppComponent and a CommodityListView, build checks both and calls the private
 * constructor, and inject draws a presenter from the resulting provider. Because builder and the
 * Builder methods are declared on the interface, callers can swap this class out without changing
 * their own code.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.CommodityListView;
import com.cyvitec.fresh_arrive.mvp.model.HomeCommodityModel;
import com.cyvitec.fresh_arrive.mvp.presenter.HomeCommodityPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.HomeCommodityPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.HomeCommodityFragment;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for HomeCommodityFragment, in the shape of PlaceOrderComponent2: one HomeCommodityModel
 * and one HomeCommodityPresenter per component, the presenter injected into the fragment.
 */
public final class HomeCommodityComponentImpl extends AppComponentProviders implements HomeCommodityFragmentComponent {
  /**
   * Created once in the constructor and read only by inject.
   */
  private final Provider<HomeCommodityPresenter> homeCommodityPresenterProvider;

  private HomeCommodityComponentImpl(AppComponent appComponent, CommodityListView view) {
    super(appComponent);
    // The model lambda asks for the repository manager only when invoked, so that call is
    // deferred; the CommodityListView reaches the factory as a fixed-instance provider.
    homeCommodityPresenterProvider = scoped(HomeCommodityPresenterFactory.create(
        scoped(() -> new HomeCommodityModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Declared to return the interface's Builder type, so callers see only the interface methods
   * even though a concrete Builder is created.
   */
  public static HomeCommodityFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Implements the interface method; each call sets a presenter from the provider on the fragment
   * through the fragment members injector.
   */
  @Override
  public void inject(HomeCommodityFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, homeCommodityPresenterProvider.get());
  }

  /**
   * Implements the interface's builder; every setter throws NullPointerException on null, returns
   * this, and replaces any earlier value.
   */
  public static final class Builder implements HomeCommodityFragmentComponent.Builder {
    private AppComponent appComponent;
    private CommodityListView view;

    @Override
    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Supplies the CommodityListView used as the presenter's view; here the setter is named
     * module.
     */
    @Override
    public Builder module(CommodityListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Narrows the return type to HomeCommodityComponentImpl; throws IllegalStateException naming
     * the missing type if either field is unset.
     */
    @Override
    public HomeCommodityComponentImpl build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, CommodityListView.class);
      return new HomeCommodityComponentImpl(appComponent, view);
    }
  }
}
