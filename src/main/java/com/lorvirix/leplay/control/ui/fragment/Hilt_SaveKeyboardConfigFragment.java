/*
 * Hooks SaveKeyboardConfigFragment, a BaseBindingFragment, into Hilt. Each attach calls
 * ensureContextWrapper() and then inject(). The first wraps the host context once. The second
 * casts the lazily built fragment component to SaveKeyboardConfigFragmentInjector and fills the
 * fragment's members at most once. getContext() and onGetLayoutInflater() hand out wrapped
 * contexts, so the fragment and its inflated views resolve through this fragment's component. The
 * ViewModel factory is Hilt's wrapper around the superclass factory. The single kept wrapper means
 * a re-attach to another activity fails the check in onAttach(Activity).
 */
package com.lorvirix.leplay.control.ui.fragment;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SaveKeyboardConfigFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {

    private volatile FragmentComponentManager componentManager;

    /**
     * Assigned on the first attach only and never reset. It is what getContext() returns while
     * attached.
     */
    private ContextWrapper contextWrapper;

    /**
     * Before the first attach this is false, which makes getContext() answer null.
     */
    private boolean disableGetContextFix;


    private final Object componentManagerLock = new Object();

    private boolean injected = false;


    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }


    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {

            Object lock = componentManagerLock;
            synchronized (lock) {
                // Double-checked: the lock plus this re-check give one manager even under
                // concurrent first calls.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }

        }
        return componentManager;
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the wrapped host context, so the flag matches the wrapper it guards.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            // Flag first, call second: repeated attaches skip injection, and a thrown inject is
            // not retried.
            injected = true;
            ((SaveKeyboardConfigFragmentInjector) generatedComponent()).inject((SaveKeyboardConfigFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // A null superclass context means the fragment is detached. Null is returned unless the
        // fix flag disables that.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Runs after the wrapper exists. Both guards keep a second onAttach overload from redoing
        // either step.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a fragment-aware context lets inflated views reach this
        // fragment's Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException if an earlier wrapper's activity is not the one now being
        // attached. A first attach always passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContextWrapper();
        inject();
    }
}
