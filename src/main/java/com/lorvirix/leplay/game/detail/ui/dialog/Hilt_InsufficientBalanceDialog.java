/*
 * Hooks the insufficient-balance dialog into Hilt dependency injection. On attach it wraps the
 * host context and injects the dialog once through a fragment component manager. The manager is
 * created lazily under a lock and reached through generatedComponent. The same context wrapping
 * also backs getContext and the layout inflater, so views and view models can reach the component.
 */
package com.lorvirix.leplay.game.detail.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.lorvirix.leplay.core.base.ui.dialog.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_InsufficientBalanceDialog extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once from the host context by initContext and reused until the fragment is discarded.
     */
    private ContextWrapper contextWrapper;
    // When set, getContext() keeps returning the wrapper even after the fragment lost its host context.
    private boolean contextInjected;
    /**
     * Volatile plus componentLock gives double-checked locking, so at most one manager is created
     * and other threads see it fully built.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads may run for one attach; this flag keeps injection to a single call.
     */
    private boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the host context at the moment the wrapper is built.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Overridable hook that getComponentManager calls at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before inject runs, so a call back into injectIfNeeded during injection does
            // nothing.
            injected = true;
            ((InsufficientBalanceDialogInjector) generatedComponent()).inject(((InsufficientBalanceDialog) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // With no host, return null rather than a stale wrapper, unless contextInjected says
        // otherwise.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view model factory, falling back to the base factory for other view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this dialog get a context that can reach the fragment component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Snapshot taken before initContext, so the check compares against an earlier attach only.
        ContextWrapper wrapper = contextWrapper;
        // A different activity here throws IllegalStateException, since the wrapper and injected
        // objects stay bound to the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }
}
