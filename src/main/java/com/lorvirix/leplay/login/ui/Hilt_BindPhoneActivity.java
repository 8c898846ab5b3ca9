/*
 * Hilt base class for BindPhoneActivity that performs field injection during activity creation.
 * Its constructor adds a listener that calls injectIfNeeded when the context becomes available.
 * That method fetches the generated component from a lazily built ActivityComponentManager, casts
 * it to BindPhoneActivityInjector and injects this instance. The injected flag keeps this to one
 * call. The activity's default ViewModel factory is replaced by Hilt's wrapper around the
 * superclass factory.
 */
package com.lorvirix.leplay.login.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvirix.leplay.core.base.ui.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BindPhoneActivity<VB extends ViewBinding> extends BaseActivity<VB>
        implements GeneratedComponentManager<Object> {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * This flag turns true before injection, so any later context callback finds it set and skips
     * inject.
     */
    private boolean injected = false;

    Hilt_BindPhoneActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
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
        // The first null check avoids locking once the manager exists. The check repeated under
        // componentManagerLock makes sure only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // UnsafeCasts only satisfies the compiler. At runtime this object must be a
            // BindPhoneActivity, or the cast fails.
            injected = true;
            ((BindPhoneActivityInjector) this.generatedComponent())
                    .inject((BindPhoneActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory as its delegate, so ViewModels
        // created here can get injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
    }
}
