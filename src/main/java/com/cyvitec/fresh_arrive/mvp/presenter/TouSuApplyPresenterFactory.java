/*
 * Provides TouSuApplyPresenter instances under Dagger's Factory contract. Six providers are
 * captured at construction. get() builds the presenter from an ApplyCanModel and a MessageView,
 * then injects the error handler, application, image loader and app manager using
 * TouSuApplyPresenterMembersInjector's M-prefixed setters. The factory keeps no presenter, so each
 * get() call builds another.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.ApplyCanModel;
import com.cyvitec.fresh_arrive.contract.MessageView;

import javax.inject.Provider;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TouSuApplyPresenterFactory implements Factory<TouSuApplyPresenter> {
    private final Provider<ApplyCanModel> modelProvider;
    /**
     * Named repositoryProvider, yet it supplies a MessageView that becomes the presenter's second
     * constructor argument.
     */
    private final Provider<MessageView> repositoryProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Keeps the providers without calling them, so provider failures appear only inside get().
     */
    public TouSuApplyPresenterFactory(Provider<ApplyCanModel> modelProvider, Provider<MessageView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public TouSuApplyPresenter get() {
        // Built first, then injected: the presenter's constructor runs before any of its
        // m-prefixed fields are assigned.
        TouSuApplyPresenter touSuApplyPresenter = new TouSuApplyPresenter(modelProvider.get(),repositoryProvider.get());
        // Every provider is called once per presenter, and each setter writes its own field, so
        // reordering these lines changes nothing.
        TouSuApplyPresenterMembersInjector.injectMErrorHandler(touSuApplyPresenter, errorHandlerProvider.get());
        TouSuApplyPresenterMembersInjector.injectMApplication(touSuApplyPresenter, applicationProvider.get());
        TouSuApplyPresenterMembersInjector.injectMImageLoader(touSuApplyPresenter, imageLoaderProvider.get());
        TouSuApplyPresenterMembersInjector.injectMAppManager(touSuApplyPresenter, appManagerProvider.get());
        return touSuApplyPresenter;
    }

    /**
     * Static shortcut around the constructor.
     */
    public static TouSuApplyPresenterFactory create(Provider<ApplyCanModel> modelProvider, Provider<MessageView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new TouSuApplyPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
