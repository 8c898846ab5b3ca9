/*
 * Base activity for KaoPuYunActivity that injects its dependencies once a context is available and
 * routes ViewModel creation through the injection framework. The constructor registers a context
 * listener, and that listener calls injectIfNecessary. That method gets the generated component
 * through componentManager(), casts it to KaoPuYunActivityInjector and passes in this activity.
 * The component manager is built lazily, at most once, and an injected flag stops any second
 * injection.
 */
package com.lorvirix.leplay.control;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvirix.leplay.core.base.ui.activity.BaseControlActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_KaoPuYunActivity<VB extends ViewBinding> extends BaseControlActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first check in componentManager() sees a fully built manager that
     * another thread has published.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before inject runs, so a call made again during or after injection returns at once.
     */
    private boolean injected = false;

    /**
     * The listener must be registered here, before the activity gets its context, or it would
     * never fire and injection would not happen.
     */
    Hilt_KaoPuYunActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNecessary();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the lock is taken only while the field is still null, and the second
     * check keeps two racing threads from each creating a manager.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((KaoPuYunActivityInjector) generatedComponent()).inject((KaoPuYunActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Wraps the superclass factory so ViewModels can be supplied by the activity's component, with
     * the original factory kept as the fallback.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
