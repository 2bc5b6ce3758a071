/*
 * Dagger factory for the Retrofit binding. get resolves a BaseRetrofit from its provider and sends
 * it through the static retrofit method, which delegates to NetworkModule.retrofit.
 */
package com.zalnolin.mayca.di.module;

import com.zalnolin.mayca.data.network.BaseRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<BaseRetrofit> baseRetrofitProvider;

  public NetworkModule_RetrofitFactory(NetworkModule module,
      Provider<BaseRetrofit> baseRetrofitProvider) {
    this.module = module;
    this.baseRetrofitProvider = baseRetrofitProvider;
  }

  @Override
  public Retrofit get() {
    return retrofit(module, baseRetrofitProvider.get());
  }

  public static NetworkModule_RetrofitFactory create(NetworkModule module,
      Provider<BaseRetrofit> baseRetrofitProvider) {
    return new NetworkModule_RetrofitFactory(module, baseRetrofitProvider);
  }

  public static Retrofit retrofit(NetworkModule instance, BaseRetrofit baseRetrofit) {
    // A null Retrofit from the module becomes a NullPointerException carrying this text instead of
    // being handed to an injection point.
    return Preconditions.checkNotNull(instance.retrofit(baseRetrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
