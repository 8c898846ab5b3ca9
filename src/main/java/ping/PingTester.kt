/*
 * Measures TCP connect latency to a host and port through one shared instance from getInstance.
 * Each attempt opens a fresh socket, times only the connect, and closes the socket.
 */
package ping

import java.net.InetSocketAddress
import java.net.Socket

/**
 * TCP ping: the time to open a connection to a room's speed address, in milliseconds.
 */
class PingTester private constructor() {

    class Result(val pingValue: Int)

    /**
     * Connects count times, each within timeoutMs, and returns the average connect time of the
     * attempts that succeeded, or -1 when none did. A TCP connect carries no payload, so
     * packetSize only keeps the shape of an ICMP ping call.
     */
    fun measure(host: String, port: Int, timeoutMs: Int, count: Int, packetSize: Int): Result {
        /**
         * runCatching drops any attempt that fails or times out. With count 3 and times of 20 ms,
         * a failure and 40 ms, the result is 30. A count of 0 or less gives -1.
         */
        val times = (1..count).mapNotNull {
            runCatching {
                Socket().use { socket ->
                    val start = System.nanoTime()
                    socket.connect(InetSocketAddress(host, port), timeoutMs)
                    ((System.nanoTime() - start) / 1_000_000).toInt()
                }
            }.getOrNull()
        }
        return Result(if (times.isEmpty()) -1 else times.average().toInt())
    }

    companion object {
        private val instance = PingTester()

        fun getInstance(): PingTester = instance
    }
}
