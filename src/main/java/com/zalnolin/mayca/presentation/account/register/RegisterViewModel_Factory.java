/*
 * Dagger factory for RegisterViewModel. get gives the view model a repository taken from the
 * provider at that moment, through newInstance.
 */
package com.zalnolin.mayca.presentation.account.register;

import com.zalnolin.mayca.domain.repository.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public RegisterViewModel_Factory(Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RegisterViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<IUserRepository> userRepositoryProvider) {
    return new RegisterViewModel_Factory(userRepositoryProvider);
  }

  /**
   * newInstance builds one view model per call; this factory keeps no instance.
   */
  public static RegisterViewModel newInstance(IUserRepository userRepository) {
    return new RegisterViewModel(userRepository);
  }
}
