/*
 * Dagger factory for NotificationWpaViewModel, built around three providers for the user,
 * notification and check-in repositories. Each get call pulls one instance from every provider and
 * hands them, in constructor order, to newInstance, which constructs the view model. create builds
 * a factory from providers statically, and newInstance builds the view model from repositories a
 * caller already holds.
 */
package com.zalnolin.mayca.presentation.notification.workplace_assign;

import com.zalnolin.mayca.domain.repository.ICheckinRepository;
import com.zalnolin.mayca.domain.repository.INotificationRepository;
import com.zalnolin.mayca.domain.repository.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationWpaViewModel_Factory implements Factory<NotificationWpaViewModel> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<INotificationRepository> notificationRepositoryProvider;

  private final Provider<ICheckinRepository> checkinRepositoryProvider;

  public NotificationWpaViewModel_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<INotificationRepository> notificationRepositoryProvider,
      Provider<ICheckinRepository> checkinRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.checkinRepositoryProvider = checkinRepositoryProvider;
  }

  @Override
  public NotificationWpaViewModel get() {
    // Nothing is cached: each call yields a new view model, with repositories shared only as far
    // as the providers' scoping allows.
    return newInstance(userRepositoryProvider.get(), notificationRepositoryProvider.get(), checkinRepositoryProvider.get());
  }

  public static NotificationWpaViewModel_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<INotificationRepository> notificationRepositoryProvider,
      Provider<ICheckinRepository> checkinRepositoryProvider) {
    return new NotificationWpaViewModel_Factory(userRepositoryProvider, notificationRepositoryProvider, checkinRepositoryProvider);
  }

  public static NotificationWpaViewModel newInstance(IUserRepository userRepository,
      INotificationRepository notificationRepository, ICheckinRepository checkinRepository) {
    return new NotificationWpaViewModel(userRepository, notificationRepository, checkinRepository);
  }
}
