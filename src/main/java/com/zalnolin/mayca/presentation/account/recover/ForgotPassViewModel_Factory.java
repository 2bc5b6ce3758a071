/*
 * Creates ForgotPassViewModel for Dagger. get reads an IUserRepository from the provider and calls
 * newInstance, which constructs the view model directly, so every get returns a fresh instance.
 */
package com.zalnolin.mayca.presentation.account.recover;

import com.zalnolin.mayca.domain.repository.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPassViewModel_Factory implements Factory<ForgotPassViewModel> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public ForgotPassViewModel_Factory(Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ForgotPassViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * create only wraps the constructor, taking the same provider.
   */
  public static ForgotPassViewModel_Factory create(Provider<IUserRepository> userRepositoryProvider) {
    return new ForgotPassViewModel_Factory(userRepositoryProvider);
  }

  public static ForgotPassViewModel newInstance(IUserRepository userRepository) {
    return new ForgotPassViewModel(userRepository);
  }
}
