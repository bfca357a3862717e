/*
 * Wires LoginPresenter into LoginActivity. Builder accepts an AppComponent and a LoginView, build
 * makes sure both are set, and the private constructor chains them with the inherited providers
 * into one presenter provider. inject reads that provider, so the expected order is builder,
 * setters, build, inject.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.LoginView;
import com.cyvitec.fresh_arrive.mvp.model.LoginModel;
import com.cyvitec.fresh_arrive.mvp.presenter.LoginPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.LoginPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.LoginActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for LoginActivity, in the shape of PlaceOrderComponent2: one LoginModel and one
 * LoginPresenter per component, the presenter injected into the activity.
 */
public final class LoginComponent2 extends AppComponentProviders {
  /**
   * Set only in the constructor and read only by inject.
   */
  private final Provider<LoginPresenter> loginPresenterProvider;

  private LoginComponent2(AppComponent appComponent, LoginView view) {
    super(appComponent);
    // The repository manager is fetched inside the model lambda, so it is looked up only when a
    // model is requested; the LoginView is wrapped as a constant factory.
    loginPresenterProvider = scoped(LoginPresenterFactory.create(
        scoped(() -> new LoginModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fetches a presenter from the provider and sets it on the activity through the generated
   * members injector.
   */
  public void inject(LoginActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, loginPresenterProvider.get());
  }

  /**
   * Setters throw NullPointerException on null and return the builder; when a setter is called
   * twice, the later value is kept.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private LoginView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(LoginView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type when either field is null; otherwise it
     * creates the component.
     */
    public LoginComponent2 build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, LoginView.class);
      return new LoginComponent2(appComponent, view);
    }
  }
}
