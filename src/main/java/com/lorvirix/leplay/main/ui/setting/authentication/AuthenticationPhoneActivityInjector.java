/*
 * Lets the activity component inject dependencies into an AuthenticationPhoneActivity.
 */
package com.lorvirix.leplay.main.ui.setting.authentication;

public interface AuthenticationPhoneActivityInjector {
  void injectAuthenticationPhoneActivity(AuthenticationPhoneActivity authenticationPhoneActivity);
}
