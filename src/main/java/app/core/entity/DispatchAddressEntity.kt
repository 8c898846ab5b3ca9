/*
 * Dispatch server name with primary and backup addresses, embedded by Room into the connection
 * config row under the dispatch_* column names.
 */
package app.core.entity

import androidx.room.ColumnInfo

class DispatchAddressEntity(
    dispatchName: String,
    dispatchAddress: String,
    dispatchAddressBackup: String
) {
    @ColumnInfo(name = "dispatch_name")
    val dispatchName: String = dispatchName

    @ColumnInfo(name = "dispatch_address")
    val dispatchAddress: String = dispatchAddress

    @ColumnInfo(name = "dispatch_address_bak")
    val dispatchAddressBackup: String = dispatchAddressBackup
}
