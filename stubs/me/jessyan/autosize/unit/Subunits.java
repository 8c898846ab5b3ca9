/*
 * Stand-in for AndroidAutoSize's Subunits (me.jessyan:autosize, not served here): the unit used besides dp.
 */
package me.jessyan.autosize.unit;

/**
 * Only NONE and MM exist in this stub, whereas AndroidAutoSize also offers PT and IN.
 */
public enum Subunits {
    NONE,
    MM
}
