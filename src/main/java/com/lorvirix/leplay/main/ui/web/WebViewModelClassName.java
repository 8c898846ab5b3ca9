/*
 * Holds the fully qualified class name of the web ViewModel as a constant string.
 */
package com.lorvirix.leplay.main.ui.web;

public final class WebViewModelClassName {
  public static String className() {
    return "com.lorvirix.leplay.main.ui.web.WebViewModel";
  }
}
