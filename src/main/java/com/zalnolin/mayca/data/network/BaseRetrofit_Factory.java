/*
 * Supplies BaseRetrofit for injection, holding providers for the OkHttp client and Gson rather
 * than the objects themselves.
 */
package com.zalnolin.mayca.data.network;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BaseRetrofit_Factory implements Factory<BaseRetrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public BaseRetrofit_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BaseRetrofit get() {
    // Both dependencies are fetched at call time, and every call builds a new BaseRetrofit with a
    // new Retrofit inside.
    return newInstance(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static BaseRetrofit_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new BaseRetrofit_Factory(okHttpClientProvider, gsonProvider);
  }

  public static BaseRetrofit newInstance(OkHttpClient okHttpClient, Gson gson) {
    return new BaseRetrofit(okHttpClient, gson);
  }
}
