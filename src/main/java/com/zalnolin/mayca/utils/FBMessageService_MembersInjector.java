/*
 * Static helper, never instantiated, that sets an FBMessageService's _userRepository field to the
 * given repository.
 */
package com.zalnolin.mayca.utils;

import com.zalnolin.mayca.domain.repository.IUserRepository;

public final class FBMessageService_MembersInjector {
  private FBMessageService_MembersInjector() {
  }

  public static void inject_userRepository(FBMessageService instance,
      IUserRepository _userRepository) {
    instance._userRepository = _userRepository;
  }
}
