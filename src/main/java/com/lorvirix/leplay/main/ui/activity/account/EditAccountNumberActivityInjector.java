/*
 * Interface that Hilt_EditAccountNumberActivity.inject casts its component to in order to pass the
 * activity in.
 */
package com.lorvirix.leplay.main.ui.activity.account;

public interface EditAccountNumberActivityInjector {
  void injectActivity(EditAccountNumberActivity editAccountNumberActivity);
}
