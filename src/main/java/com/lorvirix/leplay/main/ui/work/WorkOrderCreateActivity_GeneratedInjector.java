package com.lorvirix.leplay.main.ui.work;

/**
 * Component type that inject() in Hilt_WorkOrderCreateActivity casts generatedComponent() to.
 */
public interface WorkOrderCreateActivity_GeneratedInjector {
    void injectWorkOrderCreateActivity(WorkOrderCreateActivity activity);
}
