package com.lorvirix.leplay.main.ui.work;

import o00o00oO.o00O0O_2;

import o00o00oo.oo000o_2;

public final class WorkOrderViewModelKey implements oo000o_2 {
    public static String viewModelKey() {
        // Built from WorkOrderViewModelClassName, so the key follows that single string.
        return o00O0O_2.OooO0Oo(WorkOrderViewModelClassName.className());
    }
}
