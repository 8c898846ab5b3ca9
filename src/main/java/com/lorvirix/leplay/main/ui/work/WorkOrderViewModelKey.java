/*
 * Supplies the ViewModel key through Dagger's Factory interface. get() and the static
 * viewModelKey() return the same WorkOrderViewModelClassName value after a not-null check.
 */
package com.lorvirix.leplay.main.ui.work;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class WorkOrderViewModelKey implements Factory<String> {
    @Override
    public String get() {
        return viewModelKey();
    }

    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(WorkOrderViewModelClassName.className());
    }
}
