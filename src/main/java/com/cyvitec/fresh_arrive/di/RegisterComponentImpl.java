/*
 * Builds a RegisterPresenter for RegisterActivity out of an AppComponent and a RegisterView.
 * Inputs pass through the Builder: the setters null-check them and build() checks that both are
 * present. The private constructor then links a lazily constructed RegisterModel, the view and the
 * inherited providers into RegisterPresenterFactory. inject() hands the presenter to the activity.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.RegisterView;
import com.cyvitec.fresh_arrive.mvp.model.RegisterModel;
import com.cyvitec.fresh_arrive.mvp.presenter.RegisterPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.RegisterPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.RegisterActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for RegisterActivity, in the shape of PlaceOrderComponent2: one RegisterModel and one
 * RegisterPresenter per component, the presenter injected into the activity.
 */
public final class RegisterComponentImpl extends AppComponentProviders {
  private final Provider<RegisterPresenter> registerPresenterProvider;

  private RegisterComponentImpl(AppComponent appComponent, RegisterView view) {
    super(appComponent);
    // The RegisterModel receives only the repository manager, which is read inside the lambda each
    // time the lambda runs.
    registerPresenterProvider = scoped(RegisterPresenterFactory.create(
        scoped(() -> new RegisterModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(RegisterActivity activity) {
    // get() is called at this point; build() never touches the presenter provider.
    BaseActivity_MembersInjector.injectMPresenter(activity, registerPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private RegisterView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(RegisterView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public RegisterComponentImpl build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Throws IllegalStateException if view() was omitted, even when appComponent() was set.
      Preconditions.checkBuilderRequirement(view, RegisterView.class);
      return new RegisterComponentImpl(appComponent, view);
    }
  }
}
