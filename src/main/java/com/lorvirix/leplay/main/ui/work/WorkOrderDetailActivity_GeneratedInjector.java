package com.lorvirix.leplay.main.ui.work;

/**
 * Component type that inject() in Hilt_WorkOrderDetailActivity casts generatedComponent() to.
 */
public interface WorkOrderDetailActivity_GeneratedInjector {
    void injectWorkOrderDetailActivity(WorkOrderDetailActivity activity);
}
