package app.core.entity

import androidx.room.ColumnInfo

/**
 * Embedded in CurrentConnectConfigEntity; renaming these columns changes the stored schema.
 */
class DispatchAddressEntity(
    name: String,
    dispatchAddress: String,
    dispatchAddressBackUp: String
) {
    @ColumnInfo(name = "dispatch_name")
    val dispatchName: String = name

    @ColumnInfo(name = "dispatch_address")
    val dispatchAddress: String = dispatchAddress

    @ColumnInfo(name = "dispatch_address_bak")
    val dispatchAddressBackup: String = dispatchAddressBackUp
}
