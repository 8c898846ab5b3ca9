/*
 * Holds the engine along with its app log, its event manager and a main-thread Handler, all fixed
 * at construction.
 */
package app.event

import android.os.Handler
import android.os.Looper

import com.bytedance.bdtracker.OooO0O0_2

/**
 * 引擎上下文
 */
class EngineContext constructor(@JvmField val engine: OooO0O0_2) {
    @JvmField
    val appLog = engine.OooO

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val eventManager = engine.OooO.engineEventManager
}
