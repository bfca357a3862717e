/*
 * Builds a UserInfoPresenter for UserInfoActivity from an AppComponent and a BaseSearchView. The
 * Builder null-checks each input as it is set, and build() checks that both were set. The private
 * constructor chains a lazily built UserInfoModel and the view into UserInfoPresenter_Factory with
 * the inherited providers. inject() sets the presenter on the activity.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.BaseSearchView;
import com.cyvitec.fresh_arrive.mvp.model.UserInfoModel;
import com.cyvitec.fresh_arrive.mvp.presenter.UserInfoPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.UserInfoPresenter_Factory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.UserInfoActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for UserInfoActivity, in the shape of PlaceOrderComponent2: one UserInfoModel and one
 * UserInfoPresenter per component, the presenter injected into the activity.
 */
public final class UserInfoComponentImpl extends AppComponentProviders {
  private final Provider<UserInfoPresenter> userInfoPresenterProvider;

  private UserInfoComponentImpl(AppComponent appComponent, BaseSearchView view) {
    super(appComponent);
    // The lambda body runs only when get() is called on it.
    userInfoPresenterProvider = scoped(UserInfoPresenter_Factory.create(
        scoped(() -> new UserInfoModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(UserInfoActivity activity) {
    // The presenter provider's get() is called here, once per inject() call.
    BaseActivity_MembersInjector.injectMPresenter(activity, userInfoPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private BaseSearchView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(BaseSearchView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public UserInfoComponentImpl build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Throws IllegalStateException if no view was set.
      Preconditions.checkBuilderRequirement(view, BaseSearchView.class);
      return new UserInfoComponentImpl(appComponent, view);
    }
  }
}
