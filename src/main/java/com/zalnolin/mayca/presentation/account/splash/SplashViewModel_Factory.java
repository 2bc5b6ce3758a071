/*
 * Dagger factory that makes SplashViewModel instances: each get resolves an IUserRepository from
 * the provider and passes it to newInstance.
 */
package com.zalnolin.mayca.presentation.account.splash;

import com.zalnolin.mayca.domain.repository.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public SplashViewModel_Factory(Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<IUserRepository> userRepositoryProvider) {
    return new SplashViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Takes a repository already in hand and constructs the view model with it, without any
   * provider.
   */
  public static SplashViewModel newInstance(IUserRepository userRepository) {
    return new SplashViewModel(userRepository);
  }
}
