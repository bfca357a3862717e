/*
 * Static setters that put a Gson and an Application into a CategoryModel's fields; injectMembers
 * writes nothing.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class CategoryModelMembersInjector implements MembersInjector<CategoryModel> {
  @Override
  public void injectMembers(CategoryModel instance) {
    // Fields are set through the static methods below.
  }

  public static void injectCache(CategoryModel instance, Gson cache) {
    // The Gson lands in the field named subscription.
    instance.subscription = cache;
  }

  public static void injectApplication(CategoryModel instance, Application application) {
    instance.application = application;
  }
}
