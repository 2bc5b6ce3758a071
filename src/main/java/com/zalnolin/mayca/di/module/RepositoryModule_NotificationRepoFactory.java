/*
 * Dagger factory producing INotificationRepository. get fetches an ApiNotification and forwards
 * it, together with the held RepositoryModule, to the static notificationRepo, which calls the
 * module's notificationRepo method.
 */
package com.zalnolin.mayca.di.module;

import com.zalnolin.mayca.data.datasource.remote.ApiNotification;
import com.zalnolin.mayca.domain.repository.INotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_NotificationRepoFactory implements Factory<INotificationRepository> {
  private final RepositoryModule module;

  private final Provider<ApiNotification> apiNotificationProvider;

  public RepositoryModule_NotificationRepoFactory(RepositoryModule module,
      Provider<ApiNotification> apiNotificationProvider) {
    this.module = module;
    this.apiNotificationProvider = apiNotificationProvider;
  }

  @Override
  public INotificationRepository get() {
    // The provider is consulted on each call, not once at construction.
    return notificationRepo(module, apiNotificationProvider.get());
  }

  public static RepositoryModule_NotificationRepoFactory create(RepositoryModule module,
      Provider<ApiNotification> apiNotificationProvider) {
    return new RepositoryModule_NotificationRepoFactory(module, apiNotificationProvider);
  }

  public static INotificationRepository notificationRepo(RepositoryModule instance,
      ApiNotification apiNotification) {
    // Enforces the binding's non-null contract: a null repository from the module throws
    // NullPointerException here instead of reaching an injected field.
    return Preconditions.checkNotNull(instance.notificationRepo(apiNotification), "Cannot return null from a non-@Nullable @Provides method");
  }
}
