/*
 * Static setters that write a Gson and an Application into an OrderDetailModel after its factory
 * constructs it; injectMembers performs no assignment.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class OrderDetailModelMembersInjector implements MembersInjector<OrderDetailModel> {
  @Override
  public void injectMembers(OrderDetailModel instance) {
    // Fields are set through the static methods below.
  }

  public static void injectCache(OrderDetailModel instance, Gson cache) {
    // The Gson goes into the field named cache.
    instance.cache = cache;
  }

  public static void injectApplication(OrderDetailModel instance, Application application) {
    instance.application = application;
  }
}
