/*
 * Static setters that write a Gson and an Application straight into an AccountSecurityModel; its
 * factory calls them right after construction, and injectMembers assigns nothing.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class AccountSecurityModelMembersInjector
    implements MembersInjector<AccountSecurityModel> {
  @Override
  public void injectMembers(AccountSecurityModel instance) {
    // Fields are set through the static methods below.
  }

  public static void injectCache(AccountSecurityModel instance, Gson cache) {
    // The Gson is stored in the field named subscription.
    instance.subscription = cache;
  }

  public static void injectApplication(AccountSecurityModel instance, Application application) {
    instance.application = application;
  }
}
