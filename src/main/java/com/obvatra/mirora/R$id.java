package com.obvatra.mirora;

/**
 * View ID resource. It is non-final, so its value is not inlined.
 */
public final class R$id {
    public static int adapter_sample_item_id = 0x7f09005d;
    
    private R$id() {}
}
