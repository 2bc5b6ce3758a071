/*
 * Dagger factory for RegisterFaceViewModel, which needs an IUserRepository and an
 * IFacetecRepository. get resolves one from each provider and passes them to newInstance, which
 * calls the constructor.
 */
package com.zalnolin.mayca.presentation.account.register_face;

import com.zalnolin.mayca.domain.repository.IFacetecRepository;
import com.zalnolin.mayca.domain.repository.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterFaceViewModel_Factory implements Factory<RegisterFaceViewModel> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IFacetecRepository> facetecRepositoryProvider;

  public RegisterFaceViewModel_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<IFacetecRepository> facetecRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.facetecRepositoryProvider = facetecRepositoryProvider;
  }

  @Override
  public RegisterFaceViewModel get() {
    // Both providers are asked on every get, so the factory caches nothing and each view model is
    // new.
    return newInstance(userRepositoryProvider.get(), facetecRepositoryProvider.get());
  }

  public static RegisterFaceViewModel_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IFacetecRepository> facetecRepositoryProvider) {
    return new RegisterFaceViewModel_Factory(userRepositoryProvider, facetecRepositoryProvider);
  }

  /**
   * Argument order must match the constructor: user repository first, then IFacetecRepository.
   */
  public static RegisterFaceViewModel newInstance(IUserRepository userRepository,
      IFacetecRepository facetecRepository) {
    return new RegisterFaceViewModel(userRepository, facetecRepository);
  }
}
