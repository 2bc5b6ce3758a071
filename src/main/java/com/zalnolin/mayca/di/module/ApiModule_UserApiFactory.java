/*
 * Supplies ApiUser for injection by running ApiModule.userApi on the Retrofit obtained from its
 * provider.
 */
package com.zalnolin.mayca.di.module;

import com.zalnolin.mayca.data.datasource.remote.ApiUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_UserApiFactory implements Factory<ApiUser> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_UserApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiUser get() {
    // Both the Retrofit lookup and the proxy creation repeat on every call.
    return userApi(module, retrofitProvider.get());
  }

  public static ApiModule_UserApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_UserApiFactory(module, retrofitProvider);
  }

  public static ApiUser userApi(ApiModule instance, Retrofit retrofit) {
    // Throws a NullPointerException with the given message when userApi returns null, so injected
    // ApiUser values are non-null.
    return Preconditions.checkNotNull(instance.userApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
