/*
 * Creates the UserPresenter that UserFragment receives. Builder holds an AppComponent and a
 * MyInfoView, build checks both, and the private constructor joins them with the inherited
 * providers into one presenter provider. inject goes through the fragment members injector and
 * needs a component returned by build.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.MyInfoView;
import com.cyvitec.fresh_arrive.mvp.model.UserModel;
import com.cyvitec.fresh_arrive.mvp.presenter.UserPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.UserPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.UserFragment;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for UserFragment, in the shape of PlaceOrderComponent2: one UserModel and one
 * UserPresenter per component, the presenter injected into the fragment.
 */
public final class DaggerUserComponent extends AppComponentProviders {
  /**
   * Assigned in the constructor only and consumed only by inject.
   */
  private final Provider<UserPresenter> userPresenterProvider;

  private DaggerUserComponent(AppComponent appComponent, MyInfoView view) {
    super(appComponent);
    // The model lambda calls repositoryManagerProvider.get() only when invoked, deferring that
    // lookup; the MyInfoView is passed as a provider of one fixed instance.
    userPresenterProvider = scoped(UserPresenterFactory.create(
        scoped(() -> new UserModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Uses the fragment members injector to set a presenter from the provider on the fragment.
   */
  public void inject(UserFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, userPresenterProvider.get());
  }

  /**
   * Setters throw NullPointerException on null and return the builder; repeating one replaces what
   * was stored.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private MyInfoView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(MyInfoView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if appComponent or view is null;
     * otherwise it returns a new component.
     */
    public DaggerUserComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, MyInfoView.class);
      return new DaggerUserComponent(appComponent, view);
    }
  }
}
