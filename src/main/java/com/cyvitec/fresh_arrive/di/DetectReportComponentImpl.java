/*
 * Produces the DetectReportPresenter injected into DetectReportActivity. Builder gathers an
 * AppComponent and a DetectReportView, build verifies both, and the private constructor links them
 * with the inherited providers into a single presenter provider. inject draws from that provider,
 * so it is usable only on a component that came from build.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.DetectReportView;
import com.cyvitec.fresh_arrive.mvp.model.DetectReportModel;
import com.cyvitec.fresh_arrive.mvp.presenter.DetectReportPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.DetectReportPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.DetectReportActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for DetectReportActivity, in the shape of PlaceOrderComponent2: one DetectReportModel
 * and one DetectReportPresenter per component, the presenter injected into the activity.
 */
public final class DetectReportComponentImpl extends AppComponentProviders {
  /**
   * Final field filled by the constructor; inject is its only reader.
   */
  private final Provider<DetectReportPresenter> detectReportPresenterProvider;

  private DetectReportComponentImpl(AppComponent appComponent, DetectReportView view) {
    super(appComponent);
    // The lambda postpones repositoryManagerProvider.get() until a model is requested, and the
    // DetectReportView enters the factory as a provider of that one instance.
    detectReportPresenterProvider = scoped(DetectReportPresenterFactory.create(
        scoped(() -> new DetectReportModel(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns a presenter from the provider to the activity through the framework's generated
   * members injector.
   */
  public void inject(DetectReportActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, detectReportPresenterProvider.get());
  }

  /**
   * Each setter throws NullPointerException on a null argument and returns the builder; a second
   * call overwrites the first.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private DetectReportView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(DetectReportView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if a setter was skipped, before any
     * construction happens.
     */
    public DetectReportComponentImpl build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, DetectReportView.class);
      return new DetectReportComponentImpl(appComponent, view);
    }
  }
}
