/*
 * Injection entry point that Hilt_KaoPuYunActivity casts its generated component to.
 */
package com.lorvirix.leplay.control;

public interface KaoPuYunActivityInjector {

    void inject(KaoPuYunActivity kaoPuYunActivity);
}
