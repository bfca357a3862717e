/*
 * Supplies TrialActivity with its TrialPresenter. Builder takes an AppComponent and a
 * BaseMenuView, build verifies both, and the private constructor combines them with the inherited
 * providers into one presenter provider. inject draws from that provider, so builder, setters and
 * build must run before it.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.BaseMenuView;
import com.cyvitec.fresh_arrive.mvp.model.TrialModel;
import com.cyvitec.fresh_arrive.mvp.presenter.TrialPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.TrialPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.TrialActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for TrialActivity, in the shape of PlaceOrderComponent2: one TrialModel and one
 * TrialPresenter per component, the presenter injected into the activity.
 */
public final class DaggerTrialComponent extends AppComponentProviders {
  /**
   * Set only in the constructor; inject is the only code that reads it.
   */
  private final Provider<TrialPresenter> trialPresenterProvider;

  private DaggerTrialComponent(AppComponent appComponent, BaseMenuView view) {
    super(appComponent);
    // The repository manager is requested inside the model lambda, so it is fetched only when a
    // model is needed; the view travels as a fixed-instance factory.
    trialPresenterProvider = scoped(TrialPresenterFactory.create(
        scoped(() -> new TrialModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gets a presenter from the provider and sets it on the activity via the generated members
   * injector.
   */
  public void inject(TrialActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, trialPresenterProvider.get());
  }

  /**
   * Setters reject null with NullPointerException and return the builder; a later call replaces
   * the earlier value.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private BaseMenuView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(BaseMenuView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Missing fields raise IllegalStateException naming the unset type; only when both are present
     * is the component constructed.
     */
    public DaggerTrialComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, BaseMenuView.class);
      return new DaggerTrialComponent(appComponent, view);
    }
  }
}
