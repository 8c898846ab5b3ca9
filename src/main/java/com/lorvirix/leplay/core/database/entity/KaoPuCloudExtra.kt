/*
 * Holds a session string and a provider token as two Room columns, both defaulting to empty.
 */
package com.lorvirix.leplay.core.database.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo

@Keep
class KaoPuCloudExtra {
    /**
     * kaoPu云游的session
     */
    @ColumnInfo(name = "kao_pu_session")
    var kaoPuSession = ""

    /**
     * 对应云厂商的token
     */
    @ColumnInfo(name = "kao_pu_token")
    var kaoPuToken = ""
}
