package app.platform;

import android.os.Looper;

import app.events.HandlerPoster;
import app.events.EventBus;
import app.events.MapCallback;
import app.events.MainThreadSupport;

/**
 * Event delivery bound to the Android main Looper.
 */
public class DispatchCenterManager implements MainThreadSupport {

    /**
     * myLooper() is null on threads without a Looper, so those never count as main.
     */
    @Override
    public boolean isMainThread() {
        // 使用MainLooper判断当前线程是否在主线程上运行
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public MapCallback createPoster(EventBus eventBus) {
        // 创建一个HandlerPoster来将任务安排到主线程上执行
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }
}
