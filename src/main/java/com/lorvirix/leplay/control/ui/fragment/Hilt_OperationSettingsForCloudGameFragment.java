/*
 * Wires OperationSettingsForCloudGameFragment, a BaseBindingFragment, into Hilt. onAttach wraps
 * the host context once through ensureContextWrapper(). It then calls inject(), which takes the
 * fragment component from a lazily created FragmentComponentManager, casts it to
 * OperationSettingsForCloudGameFragmentInjector and injects the fragment once. getContext() and
 * onGetLayoutInflater() expose wrapped contexts, so the fragment and its inflated views resolve
 * dependencies through this fragment's component. The ViewModel factory is wrapped by Hilt.
 * Because the wrapper is never reset, attaching again to a different activity is rejected.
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

public abstract class Hilt_OperationSettingsForCloudGameFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {

    private volatile FragmentComponentManager componentManager;

    /**
     * Built once from the first host context and reused afterwards; nothing here sets it back to
     * null.
     */
    private ContextWrapper contextWrapper;

    /**
     * Default false makes getContext() return null until the first attach, when the real value is
     * read.
     */
    private boolean disableGetContextFix;


    private final Object componentManagerLock = new Object();


    /**
     * Turns inject() into a one-shot call. The two onAttach overloads can both reach inject()
     * during one attach.
     */
    private boolean injected = false;


    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Wraps the context returned by the superclass, not the overridden getContext(), to
            // avoid recursing into this class.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Creates the component manager. This is used by {@link #getComponentManager()}.
     */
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
                // The re-check inside the lock means racing threads share one
                // FragmentComponentManager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((OperationSettingsForCloudGameFragmentInjector) generatedComponent()).inject((OperationSettingsForCloudGameFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Outside an attach, the superclass context is null. The kept wrapper is returned then
        // only when the fix flag disables this check.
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
        // Order matters: the wrapper exists before injection, and the injected flag keeps a second
        // onAttach from injecting again.
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater's context carries this fragment, so views it inflates can find the
        // fragment's Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the kept wrapper was made for a different activity. A
        // null wrapper on the first attach always passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContextWrapper();
        inject();
    }
}
