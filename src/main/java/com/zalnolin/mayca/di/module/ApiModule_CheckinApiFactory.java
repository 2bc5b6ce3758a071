/*
 * Supplies ApiCheckin for injection by passing the Retrofit from its provider to
 * ApiModule.checkinApi.
 */
package com.zalnolin.mayca.di.module;

import com.zalnolin.mayca.data.datasource.remote.ApiCheckin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_CheckinApiFactory implements Factory<ApiCheckin> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_CheckinApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiCheckin get() {
    // Retrofit is fetched on each call, and checkinApi runs again to return a new proxy, since
    // this class keeps no result.
    return checkinApi(module, retrofitProvider.get());
  }

  public static ApiModule_CheckinApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_CheckinApiFactory(module, retrofitProvider);
  }

  public static ApiCheckin checkinApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, which keeps the binding non-null.
    return Preconditions.checkNotNull(instance.checkinApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
