/*
 * Links three Step actions that record their names in ran. The test checks that the chain pauses
 * after the non-sync step until runNext is called, and that nothing repeats.
 */
package app.action

import org.junit.Assert.assertEquals
import org.junit.Test

/** The start-up pop-up chain: each action runs once, in order; an action that is not sync holds the rest back. */
class ChainedActionTest {
    private val ran = mutableListOf<String>()

    private inner class Step(private val name: String, isSync: Boolean) : ChainedAction() {
        init {
            sync = isSync
        }

        override fun execute() {
            ran += name
        }
    }

    @Test
    fun runsInOrderAndWaitsOnAnActionThatIsNotSync() {
        val update = Step("update", true)
        val auth = Step("auth", false)
        val advert = Step("advert", true)
        update.then(auth)
        auth.then(advert)

        update.start()
        assertEquals(listOf("update", "auth"), ran)

        auth.runNext()
        assertEquals(listOf("update", "auth", "advert"), ran)

        // Starting the chain again and calling runNext again add nothing, which shows each action
        // runs only once.
        update.start()
        auth.runNext()
        assertEquals(listOf("update", "auth", "advert"), ran)
    }
}
