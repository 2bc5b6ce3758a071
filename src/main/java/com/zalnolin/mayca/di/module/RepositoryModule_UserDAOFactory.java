/*
 * Dagger factory for UserDao. get asks its provider for the Application and passes it to the
 * static userDAO, which invokes RepositoryModule.userDAO and fails on null.
 */
package com.zalnolin.mayca.di.module;

import android.app.Application;

import com.zalnolin.mayca.data.datasource.local.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_UserDAOFactory implements Factory<UserDao> {
  private final RepositoryModule module;

  private final Provider<Application> applicationProvider;

  public RepositoryModule_UserDAOFactory(RepositoryModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserDao get() {
    return userDAO(module, applicationProvider.get());
  }

  public static RepositoryModule_UserDAOFactory create(RepositoryModule module,
      Provider<Application> applicationProvider) {
    return new RepositoryModule_UserDAOFactory(module, applicationProvider);
  }

  public static UserDao userDAO(RepositoryModule instance, Application application) {
    // checkNotNull throws NullPointerException with the given message when userDAO returns null,
    // so this binding never yields null.
    return Preconditions.checkNotNull(instance.userDAO(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
