/*
 * Produces the ReturnReasonPresenter injected into ReturnReasonActivity. Builder holds the
 * AppComponent and a BaseEmptyView until build confirms both, and the private constructor then
 * combines them with the inherited providers into one presenter provider. inject consumes that
 * provider, so the sequence is builder, appComponent, view, build, inject.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.BaseEmptyView;
import com.cyvitec.fresh_arrive.mvp.model.ReturnReasonModel;
import com.cyvitec.fresh_arrive.mvp.presenter.ReturnReasonPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.ReturnReasonPresenter_Factory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.ReturnReasonActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for ReturnReasonActivity, in the shape of PlaceOrderComponent2: one ReturnReasonModel
 * and one ReturnReasonPresenter per component, the presenter injected into the activity.
 */
public final class DaggerReturnReasonComponent extends AppComponentProviders {
  /**
   * Final and assigned in the constructor, so every inject call on this component draws from the
   * same provider object.
   */
  private final Provider<ReturnReasonPresenter> returnReasonPresenterProvider;

  private DaggerReturnReasonComponent(AppComponent appComponent, BaseEmptyView view) {
    super(appComponent);
    // Uses the underscore-named ReturnReasonPresenter_Factory; the model lambda calls
    // repositoryManagerProvider.get() only when a model is requested, and the view becomes a
    // constant factory.
    returnReasonPresenterProvider = scoped(ReturnReasonPresenter_Factory.create(
        scoped(() -> new ReturnReasonModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Pulls a presenter from the provider and stores it on the activity through the generated
   * members injector.
   */
  public void inject(ReturnReasonActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, returnReasonPresenterProvider.get());
  }

  /**
   * Both setters throw NullPointerException on null input and return the builder for chaining;
   * repeating a setter replaces the earlier value.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private BaseEmptyView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(BaseEmptyView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Fails with IllegalStateException if appComponent or view is still unset, naming the missing
     * type, before the constructor is reached.
     */
    public DaggerReturnReasonComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, BaseEmptyView.class);
      return new DaggerReturnReasonComponent(appComponent, view);
    }
  }
}
