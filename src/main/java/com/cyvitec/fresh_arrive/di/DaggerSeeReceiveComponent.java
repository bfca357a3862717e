/*
 * Connects SeeReceivePresenter to SeeReceiveActivity. Builder collects an AppComponent and a
 * SeeReceiveModule instance, build confirms both, and the private constructor wires them with the
 * inherited providers into one presenter provider. Injection goes through
 * injectSeeReceiveActivity, which can be called only on a component obtained from build.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.SeeReceiveModule;
import com.cyvitec.fresh_arrive.mvp.model.SeeReceiveModel;
import com.cyvitec.fresh_arrive.mvp.presenter.SeeReceivePresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.SeeReceivePresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SeeReceiveActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for SeeReceiveActivity, in the shape of PlaceOrderComponent2: one SeeReceiveModel and
 * one SeeReceivePresenter per component, the presenter injected into the activity.
 */
public final class DaggerSeeReceiveComponent extends AppComponentProviders {
  /**
   * Created once in the constructor; injectSeeReceiveActivity is its only reader.
   */
  private final Provider<SeeReceivePresenter> seeReceivePresenterProvider;

  private DaggerSeeReceiveComponent(AppComponent appComponent, SeeReceiveModule view) {
    super(appComponent);
    // The SeeReceiveModule instance fills the presenter's view slot through a constant factory;
    // the model lambda calls repositoryManagerProvider.get() only when it is invoked, not during
    // this assignment.
    seeReceivePresenterProvider = scoped(SeeReceivePresenterFactory.create(
        scoped(() -> new SeeReceiveModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Named injectSeeReceiveActivity here rather than inject, so callers must use this name; it sets
   * a presenter from the provider on the activity.
   */
  public void injectSeeReceiveActivity(SeeReceiveActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, seeReceivePresenterProvider.get());
  }

  /**
   * Each setter throws NullPointerException on null and returns the builder; setting a value twice
   * keeps the second.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private SeeReceiveModule view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(SeeReceiveModule view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type when appComponent or view was never
     * set, so the constructor only ever receives both values.
     */
    public DaggerSeeReceiveComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, SeeReceiveModule.class);
      return new DaggerSeeReceiveComponent(appComponent, view);
    }
  }
}
