/*
 * Extension shortcut that converts a Dispatch into its stored address form through DispatchMapper.
 */
package app.core.entity

import app.mapper.DispatchMapper
import com.lorvirix.leplay.core.model.dispatch.Dispatch

fun Dispatch.toDispatchEntity(): DispatchAddressEntity =
    DispatchMapper.toEntity(this)
