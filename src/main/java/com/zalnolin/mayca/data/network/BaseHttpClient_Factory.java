/*
 * Supplies BaseHttpClient for injection through one shared stateless factory, and each get()
 * constructs a new BaseHttpClient with no arguments.
 */
package com.zalnolin.mayca.data.network;

import dagger.internal.Factory;

public final class BaseHttpClient_Factory implements Factory<BaseHttpClient> {
  private static final BaseHttpClient_Factory INSTANCE = new BaseHttpClient_Factory();

  @Override
  public BaseHttpClient get() {
    return newInstance();
  }

  public static BaseHttpClient_Factory create() {
    return INSTANCE;
  }

  public static BaseHttpClient newInstance() {
    return new BaseHttpClient();
  }
}
