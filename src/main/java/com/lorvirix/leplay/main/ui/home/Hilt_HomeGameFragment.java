/*
 * Base fragment that adds Hilt dependency injection to HomeGameFragment on top of
 * BaseBindingFragment. Each attach builds the context wrapper at most once, then inject casts the
 * lazily created component to HomeGameFragmentInjector and passes this fragment in, at most once.
 * getContext and onGetLayoutInflater return contexts wrapped with this fragment. The default
 * ViewModel factory is Hilt's fragment factory, delegating to the superclass factory.
 */
package com.lorvirix.leplay.main.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvirix.leplay.core.base.ui.fragment.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeGameFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
  /**
   * Assigned on the first initContext and never cleared, so detaching does not remove it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Taken from the first attached context along with the wrapper and never refreshed.
   */
  private boolean disableGetContext;

  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  private void initContext() {
    // Idempotent: the first call with a live host context builds the wrapper. Every caller
    // guarantees super.getContext() is non-null at that point.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // The volatile field lets reads skip the lock once set; the inner check makes sure only one
    // manager is ever built.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag goes up before the call, so the second attach pass does nothing and a failed
      // injectFragment is not retried.
      injected = true;
      HomeGameFragmentInjector injector = ((HomeGameFragmentInjector) generatedComponent());
      injector.injectFragment((HomeGameFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When detached this returns null, unless the context fix was disabled. In that case the earlier
    // wrapper is still returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // super.onAttach triggers onAttach(Activity) below, which does the wrapping and injection
    // first; the two calls here then return at their guards.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's own context with this fragment and clones the inflater onto it, so
    // inflated views carry that wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A null wrapper passes on first attach. Later the wrapper's activity must match, so an
    // instance retained into another activity fails here.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
