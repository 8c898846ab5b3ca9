/*
 * Main-thread support for the event bus on Android. The main thread is the one whose Looper is the
 * main Looper, and events meant for it are posted through a HandlerPoster on that Looper.
 */
package app.platform;

import android.os.Looper;

import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Poster;
import org.greenrobot.eventbus.MainThreadSupport;

public class DispatchCenterManager implements MainThreadSupport {

    @Override
    public boolean isMainThread() {
        // 使用MainLooper判断当前线程是否在主线程上运行
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public Poster createPoster(EventBus eventBus) {
        // 创建一个HandlerPoster来将任务安排到主线程上执行
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }
}
