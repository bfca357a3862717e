/*
 * Builds the TouSuEditPresenter injected into TouSuEditActivity. Builder keeps an AppComponent and
 * a BaseLoadingView, build checks both, and the private constructor chains them with the inherited
 * application providers into one presenter provider. inject reads that provider, so call it only
 * after build.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.BaseLoadingView;
import com.cyvitec.fresh_arrive.mvp.model.TouSuEditModel;
import com.cyvitec.fresh_arrive.mvp.presenter.TouSuEditPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.TouSuEditPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.TouSuEditActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for TouSuEditActivity, in the shape of PlaceOrderComponent2: one TouSuEditModel and one
 * TouSuEditPresenter per component, the presenter injected into the activity.
 */
public final class DaggerTouSuEditComponent extends AppComponentProviders {
  /**
   * Written once by the constructor and read only by inject.
   */
  private final Provider<TouSuEditPresenter> touSuEditPresenterProvider;

  private DaggerTouSuEditComponent(AppComponent appComponent, BaseLoadingView view) {
    super(appComponent);
    // Until a model is requested, the lambda does not touch repositoryManagerProvider; the
    // BaseLoadingView is handed over through a factory that always yields the same object.
    touSuEditPresenterProvider = scoped(TouSuEditPresenterFactory.create(
        scoped(() -> new TouSuEditModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Places a presenter from the provider on the activity using the framework's generated members
   * injector.
   */
  public void inject(TouSuEditActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, touSuEditPresenterProvider.get());
  }

  /**
   * Both setters throw NullPointerException on null and return the builder; calling one twice
   * keeps the newer argument.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private BaseLoadingView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(BaseLoadingView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Checks that both fields were set, throwing IllegalStateException with the missing type
     * otherwise, before the constructor runs.
     */
    public DaggerTouSuEditComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, BaseLoadingView.class);
      return new DaggerTouSuEditComponent(appComponent, view);
    }
  }
}
