/*
 * Supplies FindPasswordActivity with a FindPasswordPresenter built from an AppComponent and an
 * ErrorResetView. The builder has to receive both inputs before build(), and the component has to
 * be built before inject() is called. The presenter provider is assembled a single time in the
 * constructor, from providers held by AppComponentProviders.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.ErrorResetView;
import com.cyvitec.fresh_arrive.mvp.model.FindPasswordModel;
import com.cyvitec.fresh_arrive.mvp.presenter.FindPasswordPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.FindPasswordPresenter_Factory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.FindPasswordActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for FindPasswordActivity, in the shape of PlaceOrderComponent2: one FindPasswordModel
 * and one FindPasswordPresenter per component, the presenter injected into the activity.
 */
public final class DaggerFindPasswordComponent extends AppComponentProviders {
  private final Provider<FindPasswordPresenter> findPasswordPresenterProvider;

  private DaggerFindPasswordComponent(AppComponent appComponent, ErrorResetView view) {
    super(appComponent);
    // The model lambda defers the repositoryManagerProvider.get() call until the model is
    // requested. The other five arguments are providers passed as they are, apart from the view,
    // which InstanceFactory wraps.
    findPasswordPresenterProvider = scoped(FindPasswordPresenter_Factory.create(
        scoped(() -> new FindPasswordModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(FindPasswordActivity activity) {
    // Gets the presenter from its provider and writes it into the activity through the base
    // activity's members injector.
    BaseActivity_MembersInjector.injectMPresenter(activity, findPasswordPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private ErrorResetView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(ErrorResetView view) {
      // Here the view type is ErrorResetView rather than a type named after the screen; any null
      // is refused with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerFindPasswordComponent build() {
      // build() fails with IllegalStateException naming the missing class when appComponent() or
      // view() was skipped.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ErrorResetView.class);
      return new DaggerFindPasswordComponent(appComponent, view);
    }
  }
}
