/*
 * Supplies the fully qualified AuthenticationViewModel class name as a constant string.
 */
package com.lorvirix.leplay.main.ui.setting.authentication;

public final class AuthenticationViewModelClassName {
  public static String getClassName() {
    return "com.lorvirix.leplay.main.ui.setting.authentication.AuthenticationViewModel";
  }
}
