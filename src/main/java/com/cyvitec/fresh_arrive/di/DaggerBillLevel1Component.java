/*
 * Creates BillLevel1Activity's presenter from an AppComponent and a HistoryView set through
 * builder(), appComponent(), view() and build(); inject(activity) hands it over. Providers call
 * the AppComponent only on get(), so building the component fetches nothing. The BillLevel1Model
 * is made from the repository manager when its scoped provider is first read.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.fresh_arrive.contract.HistoryView;
import com.cyvitec.fresh_arrive.mvp.model.BillLevel1Model;
import com.cyvitec.fresh_arrive.mvp.presenter.BillLevel1Presenter;
import com.cyvitec.fresh_arrive.mvp.presenter.BillLevel1PresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.BillLevel1Activity;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for BillLevel1Activity, in the shape of PlaceOrderComponent2: one BillLevel1Model and
 * one BillLevel1Presenter per component, the presenter injected into the activity.
 */
public final class DaggerBillLevel1Component extends AppComponentProviders {
  private final Provider<BillLevel1Presenter> billLevel1PresenterProvider;

  private DaggerBillLevel1Component(AppComponent appComponent, HistoryView view) {
    super(appComponent);
    // The view is wrapped so the factory always gets the same HistoryView instance given to the
    // builder; the model and the presenter are each cached once per component.
    billLevel1PresenterProvider = scoped(BillLevel1PresenterFactory.create(
        scoped(() -> new BillLevel1Model(repositoryManagerProvider.get())),
        InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(BillLevel1Activity activity) {
    // Reuses the cached presenter on every call, creating it on the first.
    BaseActivity_MembersInjector.injectMPresenter(activity, billLevel1PresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private HistoryView view;

    public Builder appComponent(AppComponent component) {
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder view(HistoryView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerBillLevel1Component build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Either unset value throws an IllegalStateException here, naming the missing type.
      Preconditions.checkBuilderRequirement(view, HistoryView.class);
      return new DaggerBillLevel1Component(appComponent, view);
    }
  }
}
