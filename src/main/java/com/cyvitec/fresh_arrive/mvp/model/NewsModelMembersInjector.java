/*
 * Static setters that assign a Gson and an Application to a NewsModel; injectMembers is empty, so
 * only these setters fill those fields.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class NewsModelMembersInjector implements MembersInjector<NewsModel> {
  @Override
  public void injectMembers(NewsModel instance) {
    // Fields are set through the static methods below.
  }

  public static void injectCache(NewsModel instance, Gson cache) {
    // The Gson is kept in the field named cache.
    instance.cache = cache;
  }

  public static void injectApplication(NewsModel instance, Application application) {
    instance.application = application;
  }
}
