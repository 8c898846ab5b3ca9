/*
 * Holds AccountViewModel's fully qualified class name as a constant, read by AccountViewModelRef.
 */
package com.lorvirix.leplay.main.viewmodel;

public final class AccountViewModelName {
  public static String getAccountViewModelName() {
    return "com.lorvirix.leplay.main.viewmodel.AccountViewModel";
  }
}
