/*
 * Supplies UserMapper for injection. The factory is stateless and shared as one INSTANCE, but each
 * get() builds a new UserMapper.
 */
package com.zalnolin.mayca.data.mapper;

import dagger.internal.Factory;

public final class UserMapper_Factory implements Factory<UserMapper> {
  private static final UserMapper_Factory INSTANCE = new UserMapper_Factory();

  @Override
  public UserMapper get() {
    return newInstance();
  }

  public static UserMapper_Factory create() {
    return INSTANCE;
  }

  public static UserMapper newInstance() {
    return new UserMapper();
  }
}
