/*
 * Dagger factory for ICheckinRepository. get obtains an ApiCheckin from its provider and hands it,
 * with the module, to the static checkinRepo, which calls RepositoryModule.checkinRepo and refuses
 * a null result.
 */
package com.zalnolin.mayca.di.module;

import com.zalnolin.mayca.data.datasource.remote.ApiCheckin;
import com.zalnolin.mayca.domain.repository.ICheckinRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_CheckinRepoFactory implements Factory<ICheckinRepository> {
  private final RepositoryModule module;

  private final Provider<ApiCheckin> apiCheckinProvider;

  public RepositoryModule_CheckinRepoFactory(RepositoryModule module,
      Provider<ApiCheckin> apiCheckinProvider) {
    this.module = module;
    this.apiCheckinProvider = apiCheckinProvider;
  }

  @Override
  public ICheckinRepository get() {
    return checkinRepo(module, apiCheckinProvider.get());
  }

  public static RepositoryModule_CheckinRepoFactory create(RepositoryModule module,
      Provider<ApiCheckin> apiCheckinProvider) {
    return new RepositoryModule_CheckinRepoFactory(module, apiCheckinProvider);
  }

  public static ICheckinRepository checkinRepo(RepositoryModule instance, ApiCheckin apiCheckin) {
    // Preconditions.checkNotNull throws a NullPointerException with this text when the module
    // returns null; otherwise it returns the repository unchanged.
    return Preconditions.checkNotNull(instance.checkinRepo(apiCheckin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
