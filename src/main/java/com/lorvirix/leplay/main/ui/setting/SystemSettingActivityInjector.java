package com.lorvirix.leplay.main.ui.setting;

/**
 * The object returned by generatedComponent() must implement this, or inject() fails with ClassCastException.
 */
public interface SystemSettingActivityInjector {
  void injectSystemSettingActivity(SystemSettingActivity activity);
}
