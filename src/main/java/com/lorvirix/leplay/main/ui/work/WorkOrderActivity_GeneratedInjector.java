package com.lorvirix.leplay.main.ui.work;

/**
 * Component type that inject() in Hilt_WorkOrderActivity casts generatedComponent() to.
 */
public interface WorkOrderActivity_GeneratedInjector {
    void injectWorkOrderActivity(WorkOrderActivity activity);
}
