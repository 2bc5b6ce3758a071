/*
 * Dagger factory for JourneyViewModel, which takes no dependencies: create returns one shared
 * factory, and get or newInstance builds a new view model on each call.
 */
package com.zalnolin.mayca.presentation.dialog.journey;

import dagger.internal.Factory;

public final class JourneyViewModel_Factory implements Factory<JourneyViewModel> {
  private static final JourneyViewModel_Factory INSTANCE = new JourneyViewModel_Factory();

  @Override
  public JourneyViewModel get() {
    return newInstance();
  }

  public static JourneyViewModel_Factory create() {
    return INSTANCE;
  }

  public static JourneyViewModel newInstance() {
    return new JourneyViewModel();
  }
}
