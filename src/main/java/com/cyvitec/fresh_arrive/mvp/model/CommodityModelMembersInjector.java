/*
 * Static setters for a CommodityModel's Gson and Application, called by CommodityModelFactory
 * after it builds the model; injectMembers leaves the instance untouched.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class CommodityModelMembersInjector implements MembersInjector<CommodityModel> {
  @Override
  public void injectMembers(CommodityModel instance) {
    // Fields are set through the static methods below.
  }

  public static void injectCache(CommodityModel instance, Gson cache) {
    // Kept under the field name subscription.
    instance.subscription = cache;
  }

  public static void injectApplication(CommodityModel instance, Application application) {
    instance.application = application;
  }
}
