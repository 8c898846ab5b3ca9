/*
 * Hooks KeyboardEditActivity into Hilt. The constructor registers a listener that calls inject()
 * once the activity has a context. inject() casts the lazily built activity component to
 * KeyboardEditActivityInjector and fills the activity's members. getComponentManager() builds one
 * ActivityComponentManager under a lock. ViewModels are created through Hilt's factory, which is
 * wrapped around the superclass factory.
 */
package com.lorvirix.leplay.control.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvirix.leplay.core.base.ui.activity.BaseControlActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_KeyboardEditActivity<VB extends ViewBinding> extends BaseControlActivity<VB> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked null check in getComponentManager() sees a fully built manager
     * published by another thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;


    /**
     * Package-private, so the concrete activity must sit in this package. Registering at
     * construction means inject() runs as soon as a context exists.
     */
    Hilt_KeyboardEditActivity() {
        registerContextListener();
    }


    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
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

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {

            Object lock = componentManagerLock;
            synchronized (lock) {
                // Re-checked under the lock, so two threads that both saw null still create only
                // one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }

        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set before injecting, so injection happens at most once per instance and an
        // inject that throws is not retried.
        if (!injected) {
            injected = true;
            ((KeyboardEditActivityInjector) generatedComponent()).inject((KeyboardEditActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
