/*
 * Dagger factory for the OkHttpClient binding. On each call, get pulls a BaseHttpClient from its
 * provider and passes it, with the held module, to the static okHttpClient. That method calls
 * NetworkModule.okHttpClient and rejects a null result.
 */
package com.zalnolin.mayca.di.module;

import com.zalnolin.mayca.data.network.BaseHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<BaseHttpClient> baseHttpClientProvider;

  public NetworkModule_OkHttpClientFactory(NetworkModule module,
      Provider<BaseHttpClient> baseHttpClientProvider) {
    this.module = module;
    this.baseHttpClientProvider = baseHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return okHttpClient(module, baseHttpClientProvider.get());
  }

  public static NetworkModule_OkHttpClientFactory create(NetworkModule module,
      Provider<BaseHttpClient> baseHttpClientProvider) {
    return new NetworkModule_OkHttpClientFactory(module, baseHttpClientProvider);
  }

  public static OkHttpClient okHttpClient(NetworkModule instance, BaseHttpClient baseHttpClient) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.okHttpClient(baseHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
