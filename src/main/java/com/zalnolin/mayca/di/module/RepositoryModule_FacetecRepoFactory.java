/*
 * Builds the IFacetecRepository binding. Each get call takes an ApiFacetec from the provider and
 * routes it through the static facetecRepo, which delegates to RepositoryModule.facetecRepo.
 */
package com.zalnolin.mayca.di.module;

import com.zalnolin.mayca.data.datasource.remote.ApiFacetec;
import com.zalnolin.mayca.domain.repository.IFacetecRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_FacetecRepoFactory implements Factory<IFacetecRepository> {
  private final RepositoryModule module;

  private final Provider<ApiFacetec> apiFacetecProvider;

  public RepositoryModule_FacetecRepoFactory(RepositoryModule module,
      Provider<ApiFacetec> apiFacetecProvider) {
    this.module = module;
    this.apiFacetecProvider = apiFacetecProvider;
  }

  @Override
  public IFacetecRepository get() {
    return facetecRepo(module, apiFacetecProvider.get());
  }

  public static RepositoryModule_FacetecRepoFactory create(RepositoryModule module,
      Provider<ApiFacetec> apiFacetecProvider) {
    // Static equivalent of the constructor, taking the same arguments.
    return new RepositoryModule_FacetecRepoFactory(module, apiFacetecProvider);
  }

  public static IFacetecRepository facetecRepo(RepositoryModule instance, ApiFacetec apiFacetec) {
    // A null from the module method is turned into a NullPointerException with this message, so
    // callers never receive a null repository.
    return Preconditions.checkNotNull(instance.facetecRepo(apiFacetec), "Cannot return null from a non-@Nullable @Provides method");
  }
}
