/*
 * Creates RechargeAllPresenter objects for Dagger via the Factory interface. The six providers
 * passed in are kept as final fields and not touched until get(). That method builds the presenter
 * from the RechargeAllModel2 and RechargeAllModule providers, then injects the error handler,
 * application, image loader and app manager through RechargeAllPresenterMembersInjector. Every
 * get() call constructs a separate presenter.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.RechargeAllModel2;
import com.cyvitec.fresh_arrive.contract.RechargeAllModule;

import javax.inject.Provider;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargeAllPresenterFactory implements Factory<RechargeAllPresenter> {
    private final Provider<RechargeAllModel2> modelProvider;
    /**
     * Supplies a RechargeAllModule despite the field name. It is the presenter's second
     * constructor argument.
     */
    private final Provider<RechargeAllModule> repositoryProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public RechargeAllPresenterFactory(Provider<RechargeAllModel2> modelProvider, Provider<RechargeAllModule> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public RechargeAllPresenter get() {
        // The constructor receives only the model and the module. The other four dependencies
        // arrive afterwards, so the constructor must not depend on them.
        RechargeAllPresenter rechargeAllPresenter = new RechargeAllPresenter(modelProvider.get(),repositoryProvider.get());
        // Each provider is queried once per presenter. Whether the four objects are shared across
        // presenters depends on the providers' own scoping.
        RechargeAllPresenterMembersInjector.injectErrorHandler(rechargeAllPresenter, errorHandlerProvider.get());
        RechargeAllPresenterMembersInjector.injectApplication(rechargeAllPresenter, applicationProvider.get());
        RechargeAllPresenterMembersInjector.injectImageLoader(rechargeAllPresenter, imageLoaderProvider.get());
        RechargeAllPresenterMembersInjector.injectAppManager(rechargeAllPresenter, appManagerProvider.get());
        return rechargeAllPresenter;
    }

    /**
     * Static entry that forwards to the constructor.
     */
    public static RechargeAllPresenterFactory create(Provider<RechargeAllModel2> modelProvider, Provider<RechargeAllModule> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new RechargeAllPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
