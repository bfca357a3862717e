/*
 * Gives MyInfoActivity a MyInfoPresenter wired from an AppComponent and a view of type RegionView.
 * The builder needs both inputs before build(), and inject() can only run on a built component.
 * Shared providers come from AppComponentProviders.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.RegionView;
import com.cyvitec.fresh_arrive.mvp.model.MyInfoModel;
import com.cyvitec.fresh_arrive.mvp.presenter.MyInfoPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.MyInfoPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MyInfoActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for MyInfoActivity, in the shape of PlaceOrderComponent2: one MyInfoModel and one
 * MyInfoPresenter per component, the presenter injected into the activity.
 */
public final class DaggerMyInfoComponent extends AppComponentProviders {
  private final Provider<MyInfoPresenter> myInfoPresenterProvider;

  private DaggerMyInfoComponent(AppComponent appComponent, RegionView view) {
    super(appComponent);
    // MyInfoModel is constructed lazily inside a lambda that calls
    // repositoryManagerProvider.get(). The RegionView is wrapped by InstanceFactory.
    myInfoPresenterProvider = scoped(MyInfoPresenterFactory.create(
        scoped(() -> new MyInfoModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(MyInfoActivity activity) {
    // Sets the activity's presenter field to the value from the presenter provider, via the base
    // activity's members injector.
    BaseActivity_MembersInjector.injectMPresenter(activity, myInfoPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private RegionView view;

    public Builder appComponent(AppComponent component) {
      // NullPointerException here keeps a null component from reaching build().
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(RegionView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerMyInfoComponent build() {
      // Missing inputs cause IllegalStateException, with the AppComponent checked first and the
      // RegionView second.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, RegionView.class);
      return new DaggerMyInfoComponent(appComponent, view);
    }
  }
}
