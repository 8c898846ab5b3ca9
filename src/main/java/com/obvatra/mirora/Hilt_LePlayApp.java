/*
 * Builds the application's Dagger component on demand through an ApplicationComponentManager and
 * injects the app into itself before the base class starts. The supplier creates the component
 * from an ApplicationContextModule bound to this application. onCreate injects first, guarded by a
 * flag so injection happens at most once.
 */
package com.obvatra.mirora;

import androidx.annotation.CallSuper;

import com.lorvirix.leplay.core.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import injection.LePlayAppInjector;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LePlayApp extends BaseApplication implements GeneratedComponentManager<Object> {
    private boolean injected = false;
    /**
     * The supplier only runs when the manager asks for the component, so building it waits until
     * generatedComponent is first called.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier(){
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                .applicationContextModule(new ApplicationContextModule(Hilt_LePlayApp.this))
                .build();
        }
    });
    
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    public final ApplicationComponentManager getComponentManager() { return componentManager; }
    // Injects the application's dependencies only once.
    protected void injectIfNecessary() {
        if (!injected) {
            // The flag is set before injecting, so a call that comes back in during injection does
            // not inject a second time.
            injected = true;
            ((LePlayAppInjector) generatedComponent()).injectLePlayApp((LePlayApp) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
    @CallSuper
    @Override 
    public void onCreate() {
        // Injection comes before super.onCreate so that injected fields are set when
        // BaseApplication.onCreate runs.
        injectIfNecessary();
        super.onCreate();
    }
}
