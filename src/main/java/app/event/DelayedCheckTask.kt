/*
 * Each schedule cancels the pending check and reposts it 100 ms later, so bursts of calls collapse
 * into one run.
 */
package app.event

internal class DelayedCheckTask(private val checkTask: Runnable) : DelayedTask() {
    override fun schedule() {
        this.handler.removeCallbacks(this.checkTask)
        this.handler.postDelayed(this.checkTask, 100)
    }
}
