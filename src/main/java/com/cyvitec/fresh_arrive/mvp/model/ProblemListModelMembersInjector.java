/*
 * Static setters that assign a Gson and an Application to a ProblemListModel's fields;
 * injectMembers leaves the instance as it is.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ProblemListModelMembersInjector
    implements MembersInjector<ProblemListModel> {
  @Override
  public void injectMembers(ProblemListModel instance) {
    // Fields are set through the static methods below.
  }

  public static void injectCache(ProblemListModel instance, Gson cache) {
    // The Gson is stored in the field named helper.
    instance.helper = cache;
  }

  public static void injectApplication(ProblemListModel instance, Application application) {
    instance.application = application;
  }
}
