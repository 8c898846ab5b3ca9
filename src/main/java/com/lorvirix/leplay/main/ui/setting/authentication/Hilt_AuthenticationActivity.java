/*
 * Base layer that adds Hilt field injection to an activity built on BaseActivity. The constructor
 * registers a context listener, and when the activity's context becomes available,
 * injectIfNecessary asks a lazily built ActivityComponentManager for the activity component. It
 * then passes this instance to that component's AuthenticationActivityInjector method. The same
 * manager backs generatedComponent, and the default view model factory is wrapped so Hilt can
 * build view models.
 */
package com.lorvirix.leplay.main.ui.setting.authentication;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvirix.leplay.core.base.ui.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AuthenticationActivity<VB extends ViewBinding> extends BaseActivity<VB>
    implements GeneratedComponentManager<Object> {

  /**
   * Volatile so the double-checked creation in getComponentManager hands other threads a fully
   * built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards against a second injection; it is only ever set to true.
   */
  private boolean injected = false;

  Hilt_AuthenticationActivity() {
    super();
    // Registering in the constructor, before any lifecycle callback, makes injection run as soon
    // as a context exists during creation.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // The unlocked check skips locking once a manager exists, and the check under the lock stops
    // two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injecting, so a repeat listener call, or one made during injection,
      // returns without injecting again.
      injected = true;
      ((AuthenticationActivityInjector) generatedComponent()).injectAuthenticationActivity((AuthenticationActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework default factory: Hilt builds the view models it knows about and falls
    // back to the wrapped factory for the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
