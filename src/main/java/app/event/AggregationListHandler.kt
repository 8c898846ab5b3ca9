/*
 * Turns each aggregated item into a new Event filled by the manager's engine, with data taken from
 * the item, then posts the batch to the manager's handler as message 1.
 */
package app.event

import com.bytedance.applog.aggregation.OooOO0O_2
import com.bytedance.bdtracker.OooO0o_2

class AggregationListHandler(@JvmField val manager: AggregationManager) :
    (List<OooOO0O_2>) -> Unit {

    override fun invoke(eventList: List<OooOO0O_2>) {
        val processedList = ArrayList<Event>()
        for (event in eventList) {
            val dbEvent: Event = OooO0o_2()
            AggregationManager.getEngine(manager).eventHelper.fillEvent(
                AggregationManager.getEngine(manager).appLog, dbEvent
            )
            dbEvent.data = event.OooOOO0()

            processedList.add(dbEvent)
        }
        val handler = manager.handler
        handler.sendMessage(handler.obtainMessage(1, processedList))
        // Posted after message 1, so a handler on the same looper receives the batch before this
        // empty signal.
        manager.handler.sendEmptyMessage(2)
    }
}
