/*
 * Static setters that NewsPresenterFactory.get() uses to fill the four framework fields of a
 * freshly constructed NewsPresenter, one field per method.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsPresenterMembersInjector implements MembersInjector<NewsPresenter> {
  @Override
  public void injectMembers(NewsPresenter instance) {}

  /**
   * The method name says ErrorHandler while the field is rxErrorHandler; NewsPresenterFactory
   * depends on the method name, so renaming either side means updating the other.
   */
  public static void injectErrorHandler(NewsPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(NewsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(NewsPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(NewsPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
