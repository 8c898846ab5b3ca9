/*
 * Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan:autosize, not served here): a screen that names its own
 * design size and the side it is based on.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
