/*
 * Interface that Hilt_MessageCenterActivity.inject casts its component to in order to inject the
 * activity.
 */
package com.lorvirix.leplay.main.ui.activity.message;

public interface MessageCenterActivityInjector {
  void injectActivity(MessageCenterActivity messageCenterActivity);
}
