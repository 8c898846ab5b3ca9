/*
 * Copies a Dispatch's name and its primary and backup addresses one-to-one into a
 * DispatchAddressEntity for storage.
 */
package app.mapper

import app.core.entity.DispatchAddressEntity
import com.lorvirix.leplay.core.model.dispatch.Dispatch

object DispatchMapper {
    fun toEntity(domain: Dispatch): DispatchAddressEntity = DispatchAddressEntity(
        dispatchName = domain.name, dispatchAddress = domain.dispatchAddr, dispatchAddressBackup = domain.dispatchAddrBak
    )
}
