/*
 * Holds the static field setters that CategoryPresenterFactory.get() calls after constructing a
 * CategoryPresenter; each one writes one framework dependency directly into the presenter.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryPresenterMembersInjector implements MembersInjector<CategoryPresenter> {
  @Override
  public void injectMembers(CategoryPresenter instance) {}

  /**
   * Named injectErrorHandler but writes the rxErrorHandler field; the factory calls it by this
   * name, so both must change together.
   */
  public static void injectErrorHandler(CategoryPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(CategoryPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CategoryPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CategoryPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
