/*
 * Creates HomeViewModel instances for Dagger from three repository providers: check-in,
 * notification and user. Each get() resolves all three providers and passes them, in that order,
 * to the HomeViewModel constructor through newInstance(), which callers can also use directly with
 * ready instances.
 */
package com.zalnolin.mayca.presentation.home;

import com.zalnolin.mayca.domain.repository.ICheckinRepository;
import com.zalnolin.mayca.domain.repository.INotificationRepository;
import com.zalnolin.mayca.domain.repository.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ICheckinRepository> checkinRepositoryProvider;

  private final Provider<INotificationRepository> notificationRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  /**
   * Holds providers rather than instances so the repositories are resolved only when get() runs.
   */
  public HomeViewModel_Factory(Provider<ICheckinRepository> checkinRepositoryProvider,
      Provider<INotificationRepository> notificationRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.checkinRepositoryProvider = checkinRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Nothing is cached: every call builds a new HomeViewModel, and each provider.get() may yield
    // a new or shared repository depending on how that provider is scoped.
    return newInstance(checkinRepositoryProvider.get(), notificationRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<ICheckinRepository> checkinRepositoryProvider,
      Provider<INotificationRepository> notificationRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new HomeViewModel_Factory(checkinRepositoryProvider, notificationRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Argument order must match the HomeViewModel constructor; the three parameter types differ, so
   * a swapped order fails to compile rather than wiring the wrong repository.
   */
  public static HomeViewModel newInstance(ICheckinRepository checkinRepository,
      INotificationRepository notificationRepository, IUserRepository userRepository) {
    return new HomeViewModel(checkinRepository, notificationRepository, userRepository);
  }
}
