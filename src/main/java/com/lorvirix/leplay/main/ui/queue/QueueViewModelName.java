/*
 * Returns a fixed, fully qualified class-name string for the matching provide factory.
 */
package com.lorvirix.leplay.main.ui.queue;

public final class QueueViewModelName {
  public static String getName() {
    return "com.lorvirix.leplay.main.ui.queue.QueueViewModel";
  }
}
