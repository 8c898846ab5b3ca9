package com.lorvirix.leplay.main.ui.queue;

/**
 * The object returned by generatedComponent() must implement this, or inject() fails with ClassCastException.
 */
public interface QueueFragmentInjector {
  void injectQueueFragment(QueueFragment fragment);
}
