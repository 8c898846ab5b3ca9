package com.obvatra.mirora;

/**
 * XML resource IDs. They are non-final, so their values are not inlined into callers.
 */
public final class R$xml {
    public static int backup_rules = 0x7f150005;
    public static int data_extraction_rules = 0x7f150009;
    public static int network_security_config = 0x7f150016;
    
    private R$xml() {}
}
