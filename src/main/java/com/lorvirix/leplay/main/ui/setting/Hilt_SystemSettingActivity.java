/*
 * Adds dependency injection to a view-binding activity. The constructor registers a
 * context-available listener that calls inject. inject casts the lazily built component to
 * SystemSettingActivityInjector and injects this activity once. ViewModels are created through a
 * factory that wraps the default one.
 */
package com.lorvirix.leplay.main.ui.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvirix.leplay.core.base.ui.activity.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SystemSettingActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SystemSettingActivity() {
    super();
    initialize();
  }

  /**
   * Registered from the constructor, so injection waits until the activity has a context instead
   * of running during construction.
   */
  private void initialize() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Double-checked locking over the volatile field creates at most one manager per activity;
   * subclasses may override createComponentManager.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Injects this activity once through the generated component.
  protected void inject() {
    // The flag is set before the injector call, so a repeated context callback never injects
    // twice, even if the first attempt threw.
    if (!injected) {
      injected = true;
      ((SystemSettingActivityInjector) generatedComponent()).injectSystemSettingActivity((SystemSettingActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the delegate to the library's activity factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
