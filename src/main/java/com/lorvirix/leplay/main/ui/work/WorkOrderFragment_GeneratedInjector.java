package com.lorvirix.leplay.main.ui.work;

/**
 * Component type that inject() in Hilt_WorkOrderFragment casts generatedComponent() to.
 */
public interface WorkOrderFragment_GeneratedInjector {
    void injectWorkOrderFragment(WorkOrderFragment fragment);
}
