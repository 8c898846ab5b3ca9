/*
 * Base fragment that injects WebFragment and replaces the contexts it hands out with a wrapped
 * one. On attach it builds one ContextWrapper around the superclass context, then calls inject().
 * inject() casts the lazily created component to WebFragment_GeneratedInjector and injects the
 * fragment. getContext() and onGetLayoutInflater() return wrapped contexts, and the default
 * ViewModel factory goes through DefaultViewModelFactories. The wrapper, the flag read with it and
 * the injected flag are each set once and kept for the life of the instance.
 */
package com.lorvirix.leplay.main.ui.web;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WebFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;

    /**
     * Built once from super.getContext(). getContext() reuses it, and onAttach(Activity) checks it
     * against the new host activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix only when contextWrapper is built, so it can be true only if
     * a wrapper already exists.
     */
    private boolean isHiltContext;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Does nothing once contextWrapper is set, so later attaches keep the first wrapper and flag.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Returns the component that performs injection for this fragment.
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking on a volatile field: a manager is created at most once, even when
     * threads race on the first call.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Injects members only once, on the first attach.
    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement
            // WebFragment_GeneratedInjector.
            WebFragment_GeneratedInjector injector = (WebFragment_GeneratedInjector) generatedComponent();
            WebFragment fragment = (WebFragment) UnsafeCasts.unsafeCast(this);
            injector.injectWebFragment(fragment);
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false, so a missing superclass context gives
        // null. Once the flag has been read as true, the wrapper already exists, so a fragment
        // without a superclass context keeps returning that earlier wrapper.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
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
        initContextWrapper();
        // Both onAttach overloads call initContextWrapper() and inject(), and their guards make
        // the second call do nothing.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Makes a new wrapped inflater on every call, built on whatever inflater the superclass
        // returns.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // With no wrapper yet, the check passes. Otherwise the activity found inside the existing
        // wrapper must be this same activity, or checkState throws with the message below.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextWrapper();
        inject();
    }
}
