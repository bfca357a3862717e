/*
 * Supplies MainActivity with a MainPresenter. Builder stores an AppComponent and an EmptyView,
 * build checks both, and the private constructor joins them with the inherited application
 * providers into one presenter provider. inject reads from it, so it must follow a successful
 * build.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.EmptyView;
import com.cyvitec.fresh_arrive.mvp.model.MainModel;
import com.cyvitec.fresh_arrive.mvp.presenter.MainPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.MainPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for MainActivity, in the shape of PlaceOrderComponent2: one MainModel and one
 * MainPresenter per component, the presenter injected into the activity.
 */
public final class MainComponent2 extends AppComponentProviders {
  /**
   * Assigned once in the constructor; only inject reads it.
   */
  private final Provider<MainPresenter> mainPresenterProvider;

  private MainComponent2(AppComponent appComponent, EmptyView view) {
    super(appComponent);
    // The model lambda calls repositoryManagerProvider.get() only when a model is requested, and
    // the EmptyView is given to the factory as a provider of a single instance.
    mainPresenterProvider = scoped(MainPresenterFactory.create(
        scoped(() -> new MainModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Places a presenter from the provider on the activity via the framework's generated members
   * injector.
   */
  public void inject(MainActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, mainPresenterProvider.get());
  }

  /**
   * Each setter throws NullPointerException on null and returns the builder; the last value set is
   * the one kept.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private EmptyView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(EmptyView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * If appComponent or view is missing, throws IllegalStateException naming the type, before the
     * private constructor runs.
     */
    public MainComponent2 build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, EmptyView.class);
      return new MainComponent2(appComponent, view);
    }
  }
}
