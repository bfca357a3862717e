/*
 * Field setters used by ProblemListPresenterFactory.get() to finish a ProblemListPresenter after
 * construction, each storing one framework dependency in a package-visible field.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProblemListPresenterMembersInjector implements MembersInjector<ProblemListPresenter> {
  @Override
  public void injectMembers(ProblemListPresenter instance) {}

  /**
   * Targets errorHandler; the factory calls this exact method name.
   */
  public static void injectErrorHandler(ProblemListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ProblemListPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * The m-prefixed parameters map to unprefixed fields: mImageLoader becomes imageLoader here, and
   * mAppManager becomes appManager below.
   */
  public static void injectImageLoader(ProblemListPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  public static void injectAppManager(ProblemListPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }
}
