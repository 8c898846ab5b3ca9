/*
 * Pairs a home page module with the list of records shown under it.
 */
package app.home

import com.lorvirix.leplay.core.model.SpareadModule
import com.lorvirix.leplay.core.model.SpareadRecords

data class HomeGameData(
    val spareadModule: SpareadModule,
    val spareadRecords: List<SpareadRecords>
)
