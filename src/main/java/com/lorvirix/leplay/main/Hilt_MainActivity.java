/*
 * Supplies dependency injection for MainActivity: a component manager is created lazily on first
 * use, and when the activity's context becomes available the generated component, cast to
 * MainActivityInjector, injects the concrete MainActivity once. It also routes default view model
 * creation through Hilt's activity factory.
 */
package com.lorvirix.leplay.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvirix.leplay.core.base.ui.activity.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity<VB extends ViewBinding> extends BaseActivity<VB>
      implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unsynchronized null check in getComponentManager sees a fully published
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injection so later context callbacks skip it.
   */
  private boolean injected = false;

  Hilt_MainActivity() {
    // Registered in the constructor so injection is triggered as soon as the activity's context
    // becomes available.
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the second check inside the lock stops two threads from creating
    // separate managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((MainActivityInjector) generatedComponent()).injectMainActivity(((MainActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  /**
   * View models requested without an explicit factory go through DefaultViewModelFactories, which
   * receives this activity and the superclass factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
