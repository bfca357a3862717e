package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Nothing is injected by injectMembers. cache and application are set only by the static methods
 * below, which OrderDetailPageModelFactory calls.
 */
public final class OrderDetailPageModelMembersInjector implements MembersInjector<OrderDetailPageModel> {
  /**
   * Calling this leaves cache and application as they were.
   */
  @Override
  public void injectMembers(OrderDetailPageModel instance) {
    // Fields are set through the static methods below.
  }

  /**
   * The Gson lands in cache; nothing else is set here.
   */
  public static void injectCache(OrderDetailPageModel instance, Gson cache) {
    instance.cache = cache;
  }

  public static void injectApplication(OrderDetailPageModel instance, Application application) {
    instance.application = application;
  }
}
