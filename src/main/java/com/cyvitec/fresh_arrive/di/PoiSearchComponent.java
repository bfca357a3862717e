/*
 * Builds a PoiSearchPresenter for PoiSearchActivity out of an AppComponent and a BlankView. The
 * Builder stores the two inputs and build() verifies them. The private constructor hands a
 * PoiSearchModel provider, the view and the inherited app-wide providers to
 * PoiSearchPresenterFactory. inject() gets the presenter and assigns it through the base
 * activity's members injector.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.BlankView;
import com.cyvitec.fresh_arrive.mvp.model.PoiSearchModel;
import com.cyvitec.fresh_arrive.mvp.presenter.PoiSearchPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.PoiSearchPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.PoiSearchActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for PoiSearchActivity, in the shape of PlaceOrderComponent2: one PoiSearchModel and one
 * PoiSearchPresenter per component, the presenter injected into the activity.
 */
public final class PoiSearchComponent extends AppComponentProviders {
  private final Provider<PoiSearchPresenter> poiSearchPresenterProvider;

  private PoiSearchComponent(AppComponent appComponent, BlankView view) {
    super(appComponent);
    // new PoiSearchModel runs inside the lambda, only when a model is requested, not while the
    // component is constructed.
    poiSearchPresenterProvider = scoped(PoiSearchPresenterFactory.create(
        scoped(() -> new PoiSearchModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(PoiSearchActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, poiSearchPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private BlankView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(BlankView view) {
      // Rejects null at once with NullPointerException, so build() can fail only for a view that
      // was never set.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public PoiSearchComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, BlankView.class);
      // Each call creates a separate component from the same stored inputs.
      return new PoiSearchComponent(appComponent, view);
    }
  }
}
