/*
 * Dagger factory that builds NotificationExceptionViewModel from three providers: user,
 * notification and check-in repositories. The providers are kept from construction. Each get call
 * asks every provider for an instance and passes the three, in that order, to newInstance, which
 * calls the view model's constructor. create is a static way to build the factory, and newInstance
 * lets a caller build the view model from repositories it already holds.
 */
package com.zalnolin.mayca.presentation.notification.checkin_exception;

import com.zalnolin.mayca.domain.repository.ICheckinRepository;
import com.zalnolin.mayca.domain.repository.INotificationRepository;
import com.zalnolin.mayca.domain.repository.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationExceptionViewModel_Factory implements Factory<NotificationExceptionViewModel> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<INotificationRepository> notificationRepositoryProvider;

  private final Provider<ICheckinRepository> checkinRepositoryProvider;

  public NotificationExceptionViewModel_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<INotificationRepository> notificationRepositoryProvider,
      Provider<ICheckinRepository> checkinRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.checkinRepositoryProvider = checkinRepositoryProvider;
  }

  @Override
  public NotificationExceptionViewModel get() {
    // Whether repeated calls share repositories depends on each provider's scoping; this factory
    // caches neither the repositories nor the view model.
    return newInstance(userRepositoryProvider.get(), notificationRepositoryProvider.get(), checkinRepositoryProvider.get());
  }

  public static NotificationExceptionViewModel_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<INotificationRepository> notificationRepositoryProvider,
      Provider<ICheckinRepository> checkinRepositoryProvider) {
    return new NotificationExceptionViewModel_Factory(userRepositoryProvider, notificationRepositoryProvider, checkinRepositoryProvider);
  }

  public static NotificationExceptionViewModel newInstance(IUserRepository userRepository,
      INotificationRepository notificationRepository, ICheckinRepository checkinRepository) {
    return new NotificationExceptionViewModel(userRepository, notificationRepository, checkinRepository);
  }
}
