/*
 * Wires SettingPresenter into SettingActivity. Builder accepts an AppComponent and a SettingModule
 * instance, build verifies both, and the private constructor builds one presenter provider from
 * them plus the inherited application providers. The required order is builder, the two setters,
 * build, then inject.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.SettingModule;
import com.cyvitec.fresh_arrive.mvp.model.SettingModel;
import com.cyvitec.fresh_arrive.mvp.presenter.SettingPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.SettingPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SettingActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for SettingActivity, in the shape of PlaceOrderComponent2: one SettingModel and one
 * SettingPresenter per component, the presenter injected into the activity.
 */
public final class DaggerSettingComponent extends AppComponentProviders {
  /**
   * Final, set only in the constructor, and read only by inject.
   */
  private final Provider<SettingPresenter> settingPresenterProvider;

  private DaggerSettingComponent(AppComponent appComponent, SettingModule view) {
    super(appComponent);
    // The SettingModule instance becomes the presenter's view argument through a fixed-instance
    // factory; the model lambda obtains the repository manager only when invoked.
    settingPresenterProvider = scoped(SettingPresenterFactory.create(
        scoped(() -> new SettingModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Retrieves a presenter from the provider and gives it to the activity through the framework's
   * generated members injector.
   */
  public void inject(SettingActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, settingPresenterProvider.get());
  }

  /**
   * Each setter throws NullPointerException on null and returns the builder for chaining; the last
   * value set wins.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private SettingModule view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(SettingModule view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * If either field is null, IllegalStateException is raised with the missing type named;
     * otherwise the private constructor runs.
     */
    public DaggerSettingComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, SettingModule.class);
      return new DaggerSettingComponent(appComponent, view);
    }
  }
}
