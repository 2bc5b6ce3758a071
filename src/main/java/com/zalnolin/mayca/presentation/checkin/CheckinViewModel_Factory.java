/*
 * Dagger factory for CheckinViewModel, which depends on four repositories: check-in, notification,
 * IFacetecRepository and user. get resolves each from its provider and passes them to newInstance.
 * create and the constructor only store the providers, so nothing is resolved until get.
 */
package com.zalnolin.mayca.presentation.checkin;

import com.zalnolin.mayca.domain.repository.ICheckinRepository;
import com.zalnolin.mayca.domain.repository.IFacetecRepository;
import com.zalnolin.mayca.domain.repository.INotificationRepository;
import com.zalnolin.mayca.domain.repository.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckinViewModel_Factory implements Factory<CheckinViewModel> {
  private final Provider<ICheckinRepository> checkinRepositoryProvider;

  private final Provider<INotificationRepository> notificationRepositoryProvider;

  private final Provider<IFacetecRepository> facetecRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public CheckinViewModel_Factory(Provider<ICheckinRepository> checkinRepositoryProvider,
      Provider<INotificationRepository> notificationRepositoryProvider,
      Provider<IFacetecRepository> facetecRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.checkinRepositoryProvider = checkinRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.facetecRepositoryProvider = facetecRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CheckinViewModel get() {
    // All four providers are queried, in constructor order, on every get, so this factory never
    // reuses a view model.
    return newInstance(checkinRepositoryProvider.get(), notificationRepositoryProvider.get(), facetecRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static CheckinViewModel_Factory create(
      Provider<ICheckinRepository> checkinRepositoryProvider,
      Provider<INotificationRepository> notificationRepositoryProvider,
      Provider<IFacetecRepository> facetecRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    // Static shorthand for the constructor, taking the providers in the same order.
    return new CheckinViewModel_Factory(checkinRepositoryProvider, notificationRepositoryProvider, facetecRepositoryProvider, userRepositoryProvider);
  }

  /**
   * The arguments must follow the constructor's order, since two swapped repositories of different
   * types would not compile but the order here is the contract.
   */
  public static CheckinViewModel newInstance(ICheckinRepository checkinRepository,
      INotificationRepository notificationRepository, IFacetecRepository facetecRepository,
      IUserRepository userRepository) {
    return new CheckinViewModel(checkinRepository, notificationRepository, facetecRepository, userRepository);
  }
}
