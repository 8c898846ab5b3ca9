/*
 * Holds two mutable badge flags, reports whether either is set, and compares by value over both
 * flags.
 */
package user.badge

class MineRedBadgeStatus(
    var taskCenter: Boolean,
    var systemMessage: Boolean
) {
    /**
     * Computed on each read, so it follows later changes to either var.
     */
    val hasAnyBadge: Boolean
        get() = taskCenter || systemMessage

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MineRedBadgeStatus) return false
        if (taskCenter != other.taskCenter) return false
        if (systemMessage != other.systemMessage) return false
        return true
    }

    /**
     * Maps each flag to 1 or 0: taskCenter true with systemMessage false gives 31 * 1 + 0 = 31.
     * Changing a flag changes the hash, so a status already in a hash set is then looked up in the
     * wrong bucket.
     */
    override fun hashCode(): Int {
        var result = if (taskCenter) 1 else 0
        result = 31 * result + (if (systemMessage) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MineRedBadgeStatus(taskCenter=$taskCenter, systemMessage=$systemMessage)"
    }
}
