/*
 * Gives an application component one method that injects an LePlayApp instance.
 */
package injection;

import com.obvatra.mirora.LePlayApp;

/**
 * Hilt_LePlayApp casts its application component to this type to inject the application.
 */
public interface LePlayAppInjector {
  void injectLePlayApp(LePlayApp lePlayApp);
}
