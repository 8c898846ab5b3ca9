/*
 * Stand-in for Android_CN_OAID's result callback (com.github.gzu-liyujiang:Android_CN_OAID, not served here).
 */
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
