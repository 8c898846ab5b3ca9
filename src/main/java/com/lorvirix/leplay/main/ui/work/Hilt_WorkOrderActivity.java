/*
 * Base activity that supplies dependency injection for WorkOrderActivity. The constructor
 * registers a context listener, so inject() runs when a context first becomes available. inject()
 * gets the component from a manager that is created lazily and shared by all later
 * generatedComponent() calls. The default ViewModel factory is built by DefaultViewModelFactories
 * around the superclass factory.
 */
package com.lorvirix.leplay.main.ui.work;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvirix.leplay.core.base.ui.activity.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WorkOrderActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked read in componentManager() sees a fully built manager that another
     * thread stored.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so a repeated context callback cannot inject the same instance
     * twice.
     */
    private boolean injected = false;

    /**
     * The constructor is package-private, so only classes in this package can extend this one.
     * inject() casts this to WorkOrderActivity, so any other subclass fails there.
     */
    Hilt_WorkOrderActivity() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    // Returns the component that performs injection for this activity.
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Only componentManager() calls this hook. Because it is protected, a subclass may override it
     * to supply its own manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Double-checked locking: the outer null test skips the lock after the first call, and the
     * inner test stops two racing threads from both creating a manager.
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

    // Injects members only once, the first time a context becomes available.
    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement
            // WorkOrderActivity_GeneratedInjector.
            WorkOrderActivity_GeneratedInjector injector = (WorkOrderActivity_GeneratedInjector) generatedComponent();
            WorkOrderActivity activity = (WorkOrderActivity) UnsafeCasts.unsafeCast(this);
            injector.injectWorkOrderActivity(activity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this activity and the superclass factory to DefaultViewModelFactories and returns
        // the factory it builds.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
