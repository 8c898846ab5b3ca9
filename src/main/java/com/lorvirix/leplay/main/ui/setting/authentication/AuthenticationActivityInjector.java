/*
 * Lets the activity component inject dependencies into an AuthenticationActivity.
 */
package com.lorvirix.leplay.main.ui.setting.authentication;

public interface AuthenticationActivityInjector {
  void injectAuthenticationActivity(AuthenticationActivity authenticationActivity);
}
