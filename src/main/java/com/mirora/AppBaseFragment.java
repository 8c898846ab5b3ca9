/*
 * Bundles the fragment entry-point and marker interfaces into one empty abstract type that
 * subclasses must fully implement.
 */
package com.mirora;

public abstract class AppBaseFragment implements
        entrypoints.FragmentEntryPoint,
        dagger.hilt.android.internal.managers.OooO00o_2.OooO00o_3,
        dagger.hilt.android.internal.managers.OooO0O0.OooO0o_2,
        components.ComponentMarker {
}
