/*
 * ARouter provider contract with a single action, toKaoPuYun, that takes an Activity.
 */
package com.lorvirix.leplay.core.common.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface IControlService:IProvider {
    fun toKaoPuYun(activity: Activity)
}
