/*
 * Gives OffMachineSettlementFragment, a dialog fragment built on BaseBindingDialogFragment, its
 * Hilt wiring. On attach, ensureContextWrapper() wraps the host context once, and inject() then
 * pulls the fragment component through a lazily created FragmentComponentManager. It casts that
 * component to OffMachineSettlementFragmentInjector and injects the fragment a single time. The
 * wrapped context is what getContext() returns and what the cloned layout inflater uses, so Hilt
 * lookups from the dialog's views resolve against this fragment. ViewModels come from Hilt's
 * fragment factory, which wraps the superclass factory.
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

public abstract class Hilt_OffMachineSettlementFragment<VB extends ViewBinding> extends BaseBindingDialogFragment<VB> implements GeneratedComponentManager<Object> {

    private volatile FragmentComponentManager componentManager;


    /**
     * Holds the first host context wrapped for Hilt. It stays set across detach and re-attach,
     * which is why onAttach(Activity) compares its activity with the new one.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read from the host context when the wrapper is built. While it is false, a detached fragment
     * reports a null context.
     */
    private boolean disableGetContextFix;


    private final Object componentManagerLock = new Object();

    private boolean injected = false;


    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both values come from the same host context, so the flag matches the context the
            // wrapper was made from.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            // Marked before the call, so repeat onAttach calls skip injection, including after an
            // inject that threw.
            injected = true;
            ((OffMachineSettlementFragmentInjector) generatedComponent()).inject((OffMachineSettlementFragment) UnsafeCasts.unsafeCast(this));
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
                // Second check under the lock: only the first thread to enter creates the manager.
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
        // With no host context the fragment is detached. Returning null here stops callers from
        // using the kept wrapper, unless the fix is disabled.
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
        ensureContextWrapper();
        // The wrapper is made before injecting, so anything requested during injection can already
        // see the wrapped context.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context holding this fragment, so inflated views resolve Hilt
        // dependencies through it.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails with IllegalStateException if an existing wrapper points to a different activity.
        // The first attach passes because the wrapper is still null.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContextWrapper();
        inject();
    }
}
