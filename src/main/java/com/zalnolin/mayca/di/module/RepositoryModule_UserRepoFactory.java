/*
 * Builds an IUserRepository for Dagger. get() pulls one ApiUser, UserDao and UserMapper from the
 * held providers and hands them to RepositoryModule.userRepo(), whose result must be non-null. The
 * static create() and userRepo() let callers build the factory or call the provider method
 * directly with ready dependencies.
 */
package com.zalnolin.mayca.di.module;

import com.zalnolin.mayca.data.datasource.local.UserDao;
import com.zalnolin.mayca.data.datasource.remote.ApiUser;
import com.zalnolin.mayca.data.mapper.UserMapper;
import com.zalnolin.mayca.domain.repository.IUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_UserRepoFactory implements Factory<IUserRepository> {
  private final RepositoryModule module;

  private final Provider<ApiUser> apiUserProvider;

  private final Provider<UserDao> daoProvider;

  private final Provider<UserMapper> userMapperProvider;

  public RepositoryModule_UserRepoFactory(RepositoryModule module,
      Provider<ApiUser> apiUserProvider, Provider<UserDao> daoProvider,
      Provider<UserMapper> userMapperProvider) {
    this.module = module;
    this.apiUserProvider = apiUserProvider;
    this.daoProvider = daoProvider;
    this.userMapperProvider = userMapperProvider;
  }

  @Override
  public IUserRepository get() {
    // Providers are resolved on every call, so whether the dependencies are shared or fresh
    // depends on the providers passed in, not on this factory.
    return userRepo(module, apiUserProvider.get(), daoProvider.get(), userMapperProvider.get());
  }

  public static RepositoryModule_UserRepoFactory create(RepositoryModule module,
      Provider<ApiUser> apiUserProvider, Provider<UserDao> daoProvider,
      Provider<UserMapper> userMapperProvider) {
    return new RepositoryModule_UserRepoFactory(module, apiUserProvider, daoProvider, userMapperProvider);
  }

  public static IUserRepository userRepo(RepositoryModule instance, ApiUser apiUser, UserDao dao,
      UserMapper userMapper) {
    // A null from userRepo() throws NullPointerException here rather than being handed to
    // dependents.
    return Preconditions.checkNotNull(instance.userRepo(apiUser, dao, userMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
