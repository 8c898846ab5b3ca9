/*
 * Runs execute at most once per instance, then starts the linked next action at once if sync is
 * true; otherwise a subclass must call runNext itself.
 */
package app.action

// 链式执行器
abstract class ChainedAction : Action {
    private var nextAction: Action? = null
    // 是否同步执行后续动作：true 时 start 后立即执行下一个动作
    protected var sync = true
    private var started = false
    /**
     * Only one successor is held, so a second then call replaces the first; this returns this, not
     * the successor.
     */
    override fun then(action: Action): Action {
        nextAction = action
        return this
    }

    fun runNext() {
        nextAction?.start()
    }

    override fun start(): Action {
        if (started) return this
        execute()
        started = true
        if (sync) {
            runNext()
        }
        return this
    }

    abstract fun execute()
}
