/*
 * Builds the BillLevel3Presenter that BillLevel3Activity uses, combining an AppComponent with a
 * BillLevel3View. Callers chain builder(), appComponent() and view(), then build(), and only then
 * call inject(). The constructor does all the wiring once, using providers inherited from
 * AppComponentProviders.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.BillLevel3View;
import com.cyvitec.fresh_arrive.mvp.model.BillLevel3Model;
import com.cyvitec.fresh_arrive.mvp.presenter.BillLevel3Presenter;
import com.cyvitec.fresh_arrive.mvp.presenter.BillLevel3PresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.BillLevel3Activity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for BillLevel3Activity, in the shape of PlaceOrderComponent2: one BillLevel3Model and
 * one BillLevel3Presenter per component, the presenter injected into the activity.
 */
public final class DaggerBillLevel3Component extends AppComponentProviders {
  private final Provider<BillLevel3Presenter> billLevel3PresenterProvider;

  private DaggerBillLevel3Component(AppComponent appComponent, BillLevel3View view) {
    super(appComponent);
    // The BillLevel3Model is created lazily: the lambda calls repositoryManagerProvider.get() only
    // when its provider is asked for a model. The view is wrapped so that every get returns the
    // instance given to the builder.
    billLevel3PresenterProvider = scoped(BillLevel3PresenterFactory.create(
        scoped(() -> new BillLevel3Model(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(BillLevel3Activity activity) {
    // Each call asks the presenter provider for a presenter and assigns it to the activity's
    // presenter field through BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectMPresenter(activity, billLevel3PresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private BillLevel3View view;

    public Builder appComponent(AppComponent component) {
      // Rejects null at once with NullPointerException, so build() never sees a null component
      // from this setter.
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(BillLevel3View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerBillLevel3Component build() {
      // Throws IllegalStateException when either input is still unset, checking the AppComponent
      // first and then the view.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, BillLevel3View.class);
      return new DaggerBillLevel3Component(appComponent, view);
    }
  }
}
