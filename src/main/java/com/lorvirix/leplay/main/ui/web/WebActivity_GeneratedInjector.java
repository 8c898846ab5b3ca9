package com.lorvirix.leplay.main.ui.web;

/**
 * Component type that inject() in Hilt_WebActivity casts generatedComponent() to.
 */
public interface WebActivity_GeneratedInjector {
    void injectWebActivity(WebActivity activity);
}
