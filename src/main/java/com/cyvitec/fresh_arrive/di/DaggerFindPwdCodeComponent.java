/*
 * Creates the FindPwdCodePresenter for FindPwdCodeActivity out of an AppComponent and a
 * PhoneCodeView, then injects it. The expected sequence is builder(), appComponent(), view(),
 * build(), inject(). Everything the presenter needs, apart from the view and the model, comes from
 * fields of AppComponentProviders.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.PhoneCodeView;
import com.cyvitec.fresh_arrive.mvp.model.FindPwdCodeModel;
import com.cyvitec.fresh_arrive.mvp.presenter.FindPwdCodePresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.FindPwdCodePresenter_Factory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.FindPwdCodeActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for FindPwdCodeActivity, in the shape of PlaceOrderComponent2: one FindPwdCodeModel and
 * one FindPwdCodePresenter per component, the presenter injected into the activity.
 */
public final class DaggerFindPwdCodeComponent extends AppComponentProviders {
  private final Provider<FindPwdCodePresenter> findPwdCodePresenterProvider;

  private DaggerFindPwdCodeComponent(AppComponent appComponent, PhoneCodeView view) {
    super(appComponent);
    // The FindPwdCodeModel is constructed inside a lambda, so the repository manager is fetched
    // only when the model's provider is called. The view, wrapped by InstanceFactory, is returned
    // unchanged on each get.
    findPwdCodePresenterProvider = scoped(FindPwdCodePresenter_Factory.create(
        scoped(() -> new FindPwdCodeModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(FindPwdCodeActivity activity) {
    // Pulls a presenter from the provider field and assigns it with
    // BaseActivity_MembersInjector.injectMPresenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, findPwdCodePresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private PhoneCodeView view;

    public Builder appComponent(AppComponent component) {
      // The null check throws NullPointerException immediately, instead of leaving a null for
      // build() to catch later.
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(PhoneCodeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerFindPwdCodeComponent build() {
      // Each requirement check throws IllegalStateException if its field is still null; the
      // AppComponent is checked before the PhoneCodeView.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, PhoneCodeView.class);
      return new DaggerFindPwdCodeComponent(appComponent, view);
    }
  }
}
