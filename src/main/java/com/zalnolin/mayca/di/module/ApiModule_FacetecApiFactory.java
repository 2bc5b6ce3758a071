/*
 * Supplies ApiFacetec for injection, delegating to ApiModule.facetecApi with the Retrofit its
 * provider yields.
 */
package com.zalnolin.mayca.di.module;

import com.zalnolin.mayca.data.datasource.remote.ApiFacetec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_FacetecApiFactory implements Factory<ApiFacetec> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_FacetecApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiFacetec get() {
    // Nothing is cached here: every call fetches Retrofit again and asks the module for a new
    // proxy.
    return facetecApi(module, retrofitProvider.get());
  }

  public static ApiModule_FacetecApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_FacetecApiFactory(module, retrofitProvider);
  }

  public static ApiFacetec facetecApi(ApiModule instance, Retrofit retrofit) {
    // A null from facetecApi is turned into a NullPointerException carrying the message below
    // instead of reaching the caller.
    return Preconditions.checkNotNull(instance.facetecApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
