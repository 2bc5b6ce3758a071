/*
 * Supplies ApiNotification for injection. It stores the module and a Retrofit provider and
 * combines them on demand through ApiModule.notificationApi.
 */
package com.zalnolin.mayca.di.module;

import com.zalnolin.mayca.data.datasource.remote.ApiNotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_NotificationApiFactory implements Factory<ApiNotification> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_NotificationApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiNotification get() {
    // Retrofit comes from the provider at call time, so each get() builds a new ApiNotification
    // proxy unless the caller keeps the result.
    return notificationApi(module, retrofitProvider.get());
  }

  public static ApiModule_NotificationApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_NotificationApiFactory(module, retrofitProvider);
  }

  public static ApiNotification notificationApi(ApiModule instance, Retrofit retrofit) {
    // Static entry used by get(). It checks the module's result and throws a NullPointerException
    // with the message if that result is null.
    return Preconditions.checkNotNull(instance.notificationApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
