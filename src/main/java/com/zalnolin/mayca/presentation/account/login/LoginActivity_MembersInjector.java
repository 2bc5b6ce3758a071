/*
 * Static setter that stores an injected MotorDiesel in LoginActivity.motorD; the private
 * constructor blocks instantiation.
 */
package com.zalnolin.mayca.presentation.account.login;

import com.zalnolin.mayca.domain.entity.MotorDiesel;

public final class LoginActivity_MembersInjector {
  private LoginActivity_MembersInjector() {
  }

  public static void injectMotorD(LoginActivity instance, MotorDiesel motorD) {
    instance.motorD = motorD;
  }
}
