package com.lorvirix.leplay.main.ui.web;

/**
 * Component type that inject() in Hilt_WebFragment casts generatedComponent() to.
 */
public interface WebFragment_GeneratedInjector {
    void injectWebFragment(WebFragment fragment);
}
