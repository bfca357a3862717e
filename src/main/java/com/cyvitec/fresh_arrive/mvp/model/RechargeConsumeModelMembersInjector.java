package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Nothing is injected by injectMembers. helper and application are set only by the static methods
 * below, which RechargeConsumeModelFactory calls.
 */
public final class RechargeConsumeModelMembersInjector implements MembersInjector<RechargeConsumeModel> {
  /**
   * Calling this leaves helper and application unchanged.
   */
  @Override
  public void injectMembers(RechargeConsumeModel instance) {
    // Fields are set through the static methods below.
  }

  /**
   * Despite its name, this assigns the Gson to helper.
   */
  public static void injectService(RechargeConsumeModel instance, Gson helper) {
    instance.helper = helper;
  }

  public static void injectApplication(RechargeConsumeModel instance, Application application) {
    instance.application = application;
  }
}
