/*
 * Static setters that place a Gson and an Application into a RechargeAllModel after construction;
 * injectMembers itself assigns nothing.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class RechargeAllModelMembersInjector implements MembersInjector<RechargeAllModel> {
  @Override
  public void injectMembers(RechargeAllModel instance) {
    // Fields are set through the static methods below.
  }

  public static void injectCache(RechargeAllModel instance, Gson cache) {
    // The Gson is kept in the field named helper.
    instance.helper = cache;
  }

  public static void injectApplication(RechargeAllModel instance, Application application) {
    instance.application = application;
  }
}
