/*
 * Connects KaoPuYunFragment to Hilt. Attaching first builds a context wrapper from the host
 * context, then runs inject(). inject() casts the lazily built fragment component to
 * KaoPuYunFragmentInjector and fills the fragment's members once. getContext() and the layout
 * inflater hand out wrapped contexts, so lookups from the fragment or its views reach its Hilt
 * component. The ViewModel factory is wrapped the same way. The wrapper is made once and kept, so
 * a later attach to a different activity fails the check in onAttach(Activity).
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

import com.lorvirix.leplay.core.base.ui.fragment.BaseControlFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_KaoPuYunFragment<DB extends ViewBinding> extends BaseControlFragment<DB> implements GeneratedComponentManager<Object> {


    private volatile FragmentComponentManager componentManager;


    /**
     * Created on the first attach and never cleared, so after a detach getContext() can still
     * return it when the fix is disabled.
     */
    private ContextWrapper contextWrapper;

    /**
     * False until ensureContextWrapper() reads the flag, so before the first attach getContext()
     * returns null.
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
                // A re-check under the lock keeps concurrent callers from creating two managers.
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
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A null host context means the fragment is not attached. Unless the flag turned the fix
        // off, null is returned rather than a stale wrapper.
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

    protected void inject() {
        if (!injected) {
            // Flag set before the call, so the fragment is injected once even though both onAttach
            // overloads call this.
            injected = true;
            ((KaoPuYunFragmentInjector) generatedComponent()).inject((KaoPuYunFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads may run for one attach. The null check in ensureContextWrapper()
        // and the injected flag keep the work to a single run.
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a context that carries the fragment, not only the
        // activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when a wrapper kept from an earlier attach belongs to
        // another activity, as with a retained fragment re-attached after its activity is
        // recreated.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContextWrapper();
        inject();
    }
}
