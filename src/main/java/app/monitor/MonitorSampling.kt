package app.monitor

import logging.AppLogger
import java.util.UUID
import kotlin.math.abs

/**
 * 监控采样工具类。
 * 根据当前会话 sessionId 的哈希值与采样率决定是否采样。
 */
object MonitorSampling {

    /**
     * 默认采样率（百分比）
     */
    var samplingPercent: Int = 5
    /**
     * 当前会话的唯一标识符
     */
    val sessionId = UUID.randomUUID().toString()

    // 采样判断结果
    var sampled = shouldSample()


    /**
     * 判断是否满足采样条件。
     * - 采用会话 ID 的哈希值 mod 100 实现会话内稳定采样
     * - 若哈希值小于采样率，则允许采样
     *
     * @return true 表示命中采样
     */
    fun shouldSample(): Boolean {
        // abs is applied after the remainder, so the result stays in 0..99 even for negative
        // hashes, e.g. -1234 % 100 = -34 gives 34.
        val abs = abs(sessionId.hashCode() % 100)
        AppLogger.d("MonitorSampling hash $abs")
        AppLogger.d("MonitorSampling samplingPercent $samplingPercent")
        // Uses the current rate; sampled is computed once at object init.
        return abs < samplingPercent
    }

}
