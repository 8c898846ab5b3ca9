package com.lorvirix.leplay.main.ui.setting.about;

/**
 * The object returned by generatedComponent() must implement this, or inject() fails with ClassCastException.
 */
public interface AboutUsActivityInjector {
  void injectAboutUsActivity(AboutUsActivity activity);
}
