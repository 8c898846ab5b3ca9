/*
 * Holds a poster and main-thread support pair, plus a singleton built once at class
 * initialization. The singleton is the reflectively created Android implementation when a main
 * Looper exists and creation succeeds, and null otherwise. Callers should check isAvailable before
 * using getInstance.
 */
package app.platform;

import org.greenrobot.eventbus.Poster;
import org.greenrobot.eventbus.MainThreadSupport;

public abstract class PlatformComponents {
    // 主线程支持
    public final MainThreadSupport mainThreadSupport;
    public final Poster poster;

    // 平台组件的单例
    // 如果主Looper可用，则创建并返回Android组件的实例，否则为 null
    private static final PlatformComponents instance = AndroidDetector.isLooperAvailable() ? AndroidDetector.createAndroidComponents() : null;

    public PlatformComponents(Poster poster, MainThreadSupport mainThreadSupport) {
        this.poster = poster;
        // 主线程支持
        this.mainThreadSupport = mainThreadSupport;
    }

    // 检查平台组件是否可用
    // 如果单例实例不为空，则平台组件可用
    public static boolean isAvailable() {
        return instance != null;
    }

    public static PlatformComponents getInstance() {
        return instance;
    }
}
