package app.action

// 链式执行器
abstract class ChainedAction : Action {
    private var nextAction: Action? = null
    private var syncMode = true // 是否在 start 后立即执行下一个动作
    private var started = false
    /**
     * Only one follower is kept, so a second call replaces the first.
     */
    override fun then(action: Action): Action {
        nextAction = action
        return this
    }

    fun runNext() {
        nextAction?.start()
    }

    // 设置是否同步执行后续动作，控制下一次动作的执行模式
    protected fun setSync(isSync: Boolean): Action {
        syncMode = isSync
        return this
    }


    /**
     * Runs at most once. When sync mode is off, the follower waits until runNext is called.
     */
    override fun start(): Action {
        if (started) return this
        execute()
        started = true
        if (syncMode) {
            runNext()
        }
        return this
    }

    abstract fun execute()
}
