/*
 * Dagger factory for LoginViewModel. Each get call asks the provider for an IUserRepository and
 * passes it to newInstance, which constructs a new view model, so nothing is cached here.
 */
package com.zalnolin.mayca.presentation.account.login;

import com.zalnolin.mayca.domain.repository.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public LoginViewModel_Factory(Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * create simply wraps the constructor.
   */
  public static LoginViewModel_Factory create(Provider<IUserRepository> userRepositoryProvider) {
    return new LoginViewModel_Factory(userRepositoryProvider);
  }

  public static LoginViewModel newInstance(IUserRepository userRepository) {
    return new LoginViewModel(userRepository);
  }
}
