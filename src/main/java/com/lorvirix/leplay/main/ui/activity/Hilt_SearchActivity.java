/*
 * Gives SearchActivity a Dagger component that is built only when first needed. A listener
 * registered in the constructor calls inject as soon as a Context is available, and inject passes
 * the activity to the component through SearchActivityInjector. The default ViewModel factory is
 * wrapped with the same component, so the activity's SearchViewModel can come from it.
 */
package com.lorvirix.leplay.main.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvirix.leplay.core.base.ui.activity.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SearchActivity. It supplies the activity's component and injects its members as
 * soon as a Context becomes available.
 */
public abstract class Hilt_SearchActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
  /**
   * Null until getComponentManager first runs. It is volatile so the built manager is visible to
   * every thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * It is set before the injector runs, so any later call returns at once.
   */
  private boolean injected = false;

  /**
   * The listener is registered in the constructor so it is already in place when the Context is
   * attached.
   */
  Hilt_SearchActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Protected so that a subclass can override it. getComponentManager calls it at most once,
   * inside the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Double-checked locking. The volatile field and the lock ensure that only one manager is ever
   * created, even across threads.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The injected flag makes this one-shot, so a repeated Context callback does not inject twice.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      // This cast only works if the component implements SearchActivityInjector; otherwise it
      // throws a ClassCastException here.
      SearchActivityInjector activityInjector = ((SearchActivityInjector) generatedComponent());
      activityInjector.inject((SearchActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels can come from the component, with the superclass
    // factory as fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
