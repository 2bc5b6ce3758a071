/*
 * Static setter storing a Dagger Lazy view-model factory in BaseActivity.viewModelFactory. The
 * unchecked cast drops the wildcard so the field's exact type fits.
 */
package com.zalnolin.mayca.presentation.base;

import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;

public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {
  }

  @SuppressWarnings("unchecked")
  public static void injectViewModelFactory(BaseActivity instance,
      Lazy<? extends ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = (Lazy<ViewModelProvider.Factory>) viewModelFactory;
  }
}
