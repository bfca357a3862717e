package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Nothing is injected by injectMembers. subscription and application are set only by the static methods
 * below, which ApplyEditModelFactory calls.
 */
public final class ApplyEditModelMembersInjector implements MembersInjector<ApplyEditModel> {
  /**
   * Calling this leaves subscription and application as they were.
   */
  @Override
  public void injectMembers(ApplyEditModel instance) {
    // Fields are set through the static methods below.
  }

  /**
   * Despite the name, this assigns the Gson to subscription.
   */
  public static void injectService(ApplyEditModel instance, Gson subscription) {
    instance.subscription = subscription;
  }

  public static void injectApplication(ApplyEditModel instance, Application application) {
    instance.application = application;
  }
}
