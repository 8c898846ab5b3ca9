/*
 * Holds the fully qualified MessageCenterViewModel class name as a fixed string.
 */
package com.lorvirix.leplay.main.ui.activity.message;

public final class MessageCenterViewModelName {
  public static String getViewModelClassName() {
    return "com.lorvirix.leplay.main.ui.activity.message.MessageCenterViewModel";
  }
}
