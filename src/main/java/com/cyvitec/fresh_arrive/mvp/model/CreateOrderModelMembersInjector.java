package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Nothing is injected by injectMembers. subscription and application are set only by the static methods
 * below, which CreateOrderModelFactory calls.
 */
public final class CreateOrderModelMembersInjector implements MembersInjector<CreateOrderModel> {
  /**
   * Calling this leaves subscription and application untouched on the model.
   */
  @Override
  public void injectMembers(CreateOrderModel instance) {
    // Fields are set through the static methods below.
  }

  /**
   * Despite its name, this assigns the Gson to subscription.
   */
  public static void injectService(CreateOrderModel instance, Gson subscription) {
    instance.subscription = subscription;
  }

  public static void injectApplication(CreateOrderModel instance, Application application) {
    instance.application = application;
  }
}
