/*
 * Builds SplashPresenter instances for Dagger through the Factory interface. It stores six
 * providers. get() creates the presenter from a SplashModel2 and a SplashView, then passes the
 * error handler, application, image loader and app manager to SplashPresenterMembersInjector. Its
 * M-prefixed setters fill the presenter's m-prefixed fields. Each get() returns a newly built
 * presenter.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.SplashModel2;
import com.cyvitec.fresh_arrive.contract.SplashView;

import javax.inject.Provider;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
    private final Provider<SplashModel2> modelProvider;
    /**
     * Supplies a SplashView, not a repository, as the presenter's second constructor argument.
     */
    private final Provider<SplashView> repositoryProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public SplashPresenterFactory(Provider<SplashModel2> modelProvider, Provider<SplashView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public SplashPresenter get() {
        // Constructor arguments come from the first two providers. The four injected fields are
        // set only after the constructor returns, so the constructor cannot read them.
        SplashPresenter splashPresenter = new SplashPresenter(modelProvider.get(),repositoryProvider.get());
        // These use the injectM names that SplashPresenterMembersInjector declares. Each writes a
        // separate field, so their order is free.
        SplashPresenterMembersInjector.injectMErrorHandler(splashPresenter, errorHandlerProvider.get());
        SplashPresenterMembersInjector.injectMApplication(splashPresenter, applicationProvider.get());
        SplashPresenterMembersInjector.injectMImageLoader(splashPresenter, imageLoaderProvider.get());
        SplashPresenterMembersInjector.injectMAppManager(splashPresenter, appManagerProvider.get());
        return splashPresenter;
    }

    /**
     * Static entry that forwards all six providers to the constructor.
     */
    public static SplashPresenterFactory create(Provider<SplashModel2> modelProvider, Provider<SplashView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new SplashPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
