/*
 * Builds AccountSecurityActivity's presenter from an AppComponent and an AccountSecurityRepository
 * view, set through builder(), appComponent(), view() and build(); inject(activity) then delivers
 * it. The model provider comes from AccountSecurityModelFactory, fed with the repository manager,
 * Gson and Application providers, and is typed as the AccountSecurityModel2 contract. The
 * presenter is made in a scoped lambda that constructs it from the model and view, then sets its
 * remaining fields one by one.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.AccountSecurityModel2;
import com.cyvitec.fresh_arrive.contract.AccountSecurityRepository;
import com.cyvitec.fresh_arrive.mvp.model.AccountSecurityModelFactory;
import com.cyvitec.fresh_arrive.mvp.presenter.AccountSecurityPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.AccountSecurityPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.presenter.AccountSecurityPresenterMembersInjector;
import com.cyvitec.fresh_arrive.mvp.ui.activity.AccountSecurityActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for AccountSecurityActivity, in the shape of PlaceOrderComponent2: one
 * AccountSecurityModel and one AccountSecurityPresenter per component, the presenter injected into
 * the activity. The presenter's factory takes the model and view themselves, so its members are
 * injected here.
 */
public final class DaggerAccountSecurityComponent extends AppComponentProviders {
  private final Provider<AccountSecurityPresenter> accountSecurityPresenterProvider;

  private DaggerAccountSecurityComponent(AppComponent appComponent, AccountSecurityRepository view) {
    super(appComponent);
    // Kept local because only the presenter lambda below captures it; scoping makes that lambda
    // read one shared model.
    Provider<AccountSecurityModel2> modelProvider = scoped(
        AccountSecurityModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    accountSecurityPresenterProvider = scoped(() -> {
      // The model is fetched here, so it is created during the first inject(), not when the
      // component is built.
      AccountSecurityPresenter presenter = AccountSecurityPresenterFactory.create(modelProvider.get(), view);
      // These four setters run after construction, so the error handler, application, image loader
      // and app manager are not yet set while the presenter's constructor runs. Each get() here
      // throws if the AppComponent returns null.
      AccountSecurityPresenterMembersInjector.injectErrorHandler(presenter, rxErrorHandlerProvider.get());
      AccountSecurityPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
      AccountSecurityPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
      AccountSecurityPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
      return presenter;
    });
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(AccountSecurityActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, accountSecurityPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private AccountSecurityRepository view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(AccountSecurityRepository view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerAccountSecurityComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, AccountSecurityRepository.class);
      return new DaggerAccountSecurityComponent(appComponent, view);
    }
  }
}
