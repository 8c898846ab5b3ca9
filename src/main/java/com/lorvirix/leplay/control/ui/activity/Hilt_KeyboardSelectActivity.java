/*
 * Connects KeyboardSelectActivity to Hilt. A context-available listener set up in the constructor
 * triggers inject(). inject() takes the activity component from a lazily created
 * ActivityComponentManager, casts it to KeyboardSelectActivityInjector and injects the activity
 * once. The ViewModel factory is replaced by Hilt's activity factory, which falls back to the one
 * from BaseActivity.
 */
package com.lorvirix.leplay.control.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvirix.leplay.core.base.ui.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_KeyboardSelectActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {


    /**
     * Written once inside the lock; volatile lets readers skip the lock after that write is
     * visible.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;


    /**
     * Package-private constructor, so the subclass must be in this package. The listener must
     * exist before onCreate makes the context available, or injection would never run.
     */
    Hilt_KeyboardSelectActivity() {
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

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {

            Object lock = componentManagerLock;
            synchronized (lock) {
                // The second null check inside the synchronized block keeps racing threads from
                // each creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected void inject() {
        // Guards against repeat calls. Because the flag flips first, a failure inside inject()
        // leaves the activity marked as injected.
        if (!injected) {
            injected = true;
            ((KeyboardSelectActivityInjector) generatedComponent()).inject((KeyboardSelectActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
