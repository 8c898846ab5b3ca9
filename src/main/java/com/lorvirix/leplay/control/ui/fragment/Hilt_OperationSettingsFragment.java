/*
 * Provides Hilt wiring for OperationSettingsFragment, a dialog fragment built on
 * BaseBindingDialogFragment. On attach, the host context is wrapped once and inject() runs.
 * inject() reads the fragment component from a FragmentComponentManager created lazily under a
 * lock, casts it to OperationSettingsFragmentInjector and injects the fragment a single time.
 * getContext() and the cloned layout inflater both use wrapped contexts, so Hilt lookups made from
 * the dialog or its views resolve against this fragment. ViewModels come from Hilt's fragment
 * factory over the superclass one.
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

import com.lorvirix.leplay.core.base.ui.fragment.BaseBindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OperationSettingsFragment<VB extends ViewBinding> extends BaseBindingDialogFragment<VB> implements GeneratedComponentManager<Object> {

    private volatile FragmentComponentManager componentManager;


    /**
     * Keeps the wrapper from the first attach. A later attach reuses it, so onAttach(Activity)
     * checks it still belongs to the same activity.
     */
    private ContextWrapper contextWrapper;

    /**
     * Stays false until a wrapper is created, so getContext() is null before the first attach.
     */
    private boolean disableGetContextFix;


    private final Object componentManagerLock = new Object();

    private boolean injected = false;


    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same host context that was wrapped.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            // Setting the flag first makes injection once-only, even if the component's inject
            // call throws.
            injected = true;
            ((OperationSettingsFragmentInjector) generatedComponent()).inject((OperationSettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {

            Object lock = componentManagerLock;
            synchronized (lock) {
                // Only the first thread to reach this point inside the lock creates the manager;
                // others reuse it.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Creates the component manager. This is used by {@link #getComponentManager()}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // A missing host context means detached. Unless the fix is turned off, null is returned
        // instead of the kept wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is prepared before injection. The guards let the second onAttach overload
        // run without repeating either step.
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Replaces the inflater's context with one holding this fragment, for Hilt lookups from
        // inflated views.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when the kept wrapper's activity differs from the one being
        // attached. The first attach passes since the wrapper is null.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContextWrapper();
        inject();
    }
}
