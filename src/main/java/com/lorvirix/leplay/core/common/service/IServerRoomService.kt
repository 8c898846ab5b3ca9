/*
 * ARouter provider contract exposing argument-free logout and close calls.
 */
package com.lorvirix.leplay.core.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IServerRoomService : IProvider {
    fun logout()
    fun close()
}
