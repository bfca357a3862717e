/*
 * Provides TouSuApplyActivity with a TouSuApplyPresenter. Builder stores the AppComponent and a
 * MessageView, build refuses to continue unless both are set, and the private constructor joins
 * them with the inherited providers into a single presenter provider. inject draws from it, so it
 * depends on a component returned by build.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.MessageView;
import com.cyvitec.fresh_arrive.mvp.model.TouSuApplyModel;
import com.cyvitec.fresh_arrive.mvp.presenter.TouSuApplyPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.TouSuApplyPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.TouSuApplyActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for TouSuApplyActivity, in the shape of PlaceOrderComponent2: one TouSuApplyModel and
 * one TouSuApplyPresenter per component, the presenter injected into the activity.
 */
public final class DaggerTouSuApplyComponent extends AppComponentProviders {
  /**
   * Holds the presenter provider built in the constructor; only inject reads it.
   */
  private final Provider<TouSuApplyPresenter> touSuApplyPresenterProvider;

  private DaggerTouSuApplyComponent(AppComponent appComponent, MessageView view) {
    super(appComponent);
    // The model lambda asks repositoryManagerProvider for the repository manager only when called,
    // so that lookup happens on demand; the MessageView reaches the factory as a constant
    // provider.
    touSuApplyPresenterProvider = scoped(TouSuApplyPresenterFactory.create(
        scoped(() -> new TouSuApplyModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Hands a presenter from the provider to the activity through the framework's members injector.
   */
  public void inject(TouSuApplyActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, touSuApplyPresenterProvider.get());
  }

  /**
   * Setters throw NullPointerException immediately on null and return the builder; a repeated call
   * overwrites the stored value.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private MessageView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(MessageView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type when a setter was skipped; the private
     * constructor is reached only through here.
     */
    public DaggerTouSuApplyComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, MessageView.class);
      return new DaggerTouSuApplyComponent(appComponent, view);
    }
  }
}
