package com.obvatra.mirora;

import androidx.annotation.CallSuper;

import com.lorvirix.leplay.core.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import injection.LePlayAppInjector;

import o00o00Oo.OooOo_2;

import o00o00o.OooOOOO_2;

/**
 * none
 */
public abstract class Hilt_LePlayApp extends BaseApplication implements OooOOOO_2 {
    private boolean injected = false;
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier(){
        @Override
        public Object get() {
            // The component manager calls this on first request, so the component is built lazily
            // and only once.
            return DaggerAppComponent.builder()
                .applicationContextModule(new OooOo_2(Hilt_LePlayApp.this))
                .build();
        }
    });
    
    @Override
    public final Object OooO00o() {
        return getComponentManager().generatedComponent();
    }
    public final ApplicationComponentManager getComponentManager() { return componentManager; }
    // Injects the application's dependencies only once.
    protected void injectIfNecessary() {
        if (!injected) {
            // Set before injecting so that a second call, even a re-entrant one, does nothing.
            injected = true;
            ((LePlayAppInjector) OooO00o()).injectLePlayApp((LePlayApp) o00o00o.OooOo_2.OooO00o(this));
        }
    }
    @CallSuper
    @Override 
    public void onCreate() {
        // Inject before super.onCreate so the base class already sees injected fields.
        injectIfNecessary();
        super.onCreate();
    }
}
