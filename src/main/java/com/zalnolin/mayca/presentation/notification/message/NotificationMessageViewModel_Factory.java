/*
 * Dagger factory that builds NotificationMessageViewModel from a user repository provider and a
 * notification repository provider. get takes one instance from each provider per call and hands
 * them to newInstance in that order. create builds the factory statically, and newInstance calls
 * the constructor directly for callers that already hold the repositories.
 */
package com.zalnolin.mayca.presentation.notification.message;

import com.zalnolin.mayca.domain.repository.INotificationRepository;
import com.zalnolin.mayca.domain.repository.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationMessageViewModel_Factory implements Factory<NotificationMessageViewModel> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<INotificationRepository> notificationRepositoryProvider;

  public NotificationMessageViewModel_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<INotificationRepository> notificationRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationMessageViewModel get() {
    // Nothing is cached here; every call constructs a new view model.
    return newInstance(userRepositoryProvider.get(), notificationRepositoryProvider.get());
  }

  public static NotificationMessageViewModel_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<INotificationRepository> notificationRepositoryProvider) {
    return new NotificationMessageViewModel_Factory(userRepositoryProvider, notificationRepositoryProvider);
  }

  public static NotificationMessageViewModel newInstance(IUserRepository userRepository,
      INotificationRepository notificationRepository) {
    return new NotificationMessageViewModel(userRepository, notificationRepository);
  }
}
