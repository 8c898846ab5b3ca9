/*
 * Holds the fully qualified class name of the work order ViewModel as a constant string.
 */
package com.lorvirix.leplay.main.ui.work;

public final class WorkOrderViewModelClassName {
  public static String className() {
    return "com.lorvirix.leplay.main.ui.work.WorkOrderViewModel";
  }
}
