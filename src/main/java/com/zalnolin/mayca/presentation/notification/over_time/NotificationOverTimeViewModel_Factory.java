/*
 * Dagger factory for NotificationOverTimeViewModel, holding providers for the user, notification
 * and check-in repositories from construction. get asks each provider for an instance on every
 * call and passes the three, in constructor order, to newInstance, which constructs the view
 * model. create is the static route to a factory, and newInstance serves callers that already hold
 * the three repositories.
 */
package com.zalnolin.mayca.presentation.notification.over_time;

import com.zalnolin.mayca.domain.repository.ICheckinRepository;
import com.zalnolin.mayca.domain.repository.INotificationRepository;
import com.zalnolin.mayca.domain.repository.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationOverTimeViewModel_Factory implements Factory<NotificationOverTimeViewModel> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<INotificationRepository> notificationRepositoryProvider;

  private final Provider<ICheckinRepository> checkinRepositoryProvider;

  public NotificationOverTimeViewModel_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<INotificationRepository> notificationRepositoryProvider,
      Provider<ICheckinRepository> checkinRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.checkinRepositoryProvider = checkinRepositoryProvider;
  }

  @Override
  public NotificationOverTimeViewModel get() {
    // No view model or repository is cached here; what repeated calls share depends only on the
    // providers' own scoping.
    return newInstance(userRepositoryProvider.get(), notificationRepositoryProvider.get(), checkinRepositoryProvider.get());
  }

  public static NotificationOverTimeViewModel_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<INotificationRepository> notificationRepositoryProvider,
      Provider<ICheckinRepository> checkinRepositoryProvider) {
    return new NotificationOverTimeViewModel_Factory(userRepositoryProvider, notificationRepositoryProvider, checkinRepositoryProvider);
  }

  public static NotificationOverTimeViewModel newInstance(IUserRepository userRepository,
      INotificationRepository notificationRepository, ICheckinRepository checkinRepository) {
    return new NotificationOverTimeViewModel(userRepository, notificationRepository, checkinRepository);
  }
}
