/*
 * Share destinations, rendered as lowercase names for share-statistics reports.
 */
package com.obvatra.channel;

public enum ShareTarget {
    PHONE, WEIXIN, QQ;

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
