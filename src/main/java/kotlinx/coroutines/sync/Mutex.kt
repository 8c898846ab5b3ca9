package kotlinx.coroutines.sync

/**
 * lock suspends the coroutine rather than blocking; unlock is not suspending, so it can be called
 * from plain code.
 */
interface Mutex {
    /**
     * Locks this mutex, suspending caller while this mutex is locked.
     *
     * @param owner Optional owner token.
     */
    suspend fun lock(owner: Any?)

    /**
     * Unlocks this mutex.
     *
     * @param owner Optional owner token.
     */
    fun unlock(owner: Any?)
}
