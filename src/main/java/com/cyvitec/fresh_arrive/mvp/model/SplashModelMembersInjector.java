/*
 * Static setters that assign a Gson and an Application to a SplashModel; SplashModelFactory calls
 * them, and injectMembers leaves the instance untouched.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class SplashModelMembersInjector implements MembersInjector<SplashModel> {
  @Override
  public void injectMembers(SplashModel instance) {
    // Fields are set through the static methods below.
  }

  public static void injectCache(SplashModel instance, Gson cache) {
    instance.cache = cache;
  }

  public static void injectApplication(SplashModel instance, Application application) {
    instance.application = application;
  }
}
