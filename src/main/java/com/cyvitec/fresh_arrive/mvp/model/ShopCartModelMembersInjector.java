/*
 * Static setters that write a Gson and an Application into a ShopCartModel's fields after
 * construction; injectMembers performs no assignment.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ShopCartModelMembersInjector implements MembersInjector<ShopCartModel> {
  @Override
  public void injectMembers(ShopCartModel instance) {
    // Fields are set through the static methods below.
  }

  public static void injectCache(ShopCartModel instance, Gson cache) {
    // The Gson is stored in the field named cache.
    instance.cache = cache;
  }

  public static void injectApplication(ShopCartModel instance, Application application) {
    instance.application = application;
  }
}
