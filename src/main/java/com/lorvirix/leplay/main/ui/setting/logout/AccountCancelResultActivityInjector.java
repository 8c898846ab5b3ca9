/*
 * Lets the activity component inject dependencies into an AccountCancelResultActivity.
 */
package com.lorvirix.leplay.main.ui.setting.logout;

public interface AccountCancelResultActivityInjector {
  void injectAccountCancelResultActivity(AccountCancelResultActivity accountCancelResultActivity);
}
