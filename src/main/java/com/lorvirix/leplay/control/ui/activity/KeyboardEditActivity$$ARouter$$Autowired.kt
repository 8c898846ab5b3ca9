/*
 * ARouter injector that fills KeyboardEditActivity's keyboard fields from its launch intent; it
 * runs when ARouter.inject is called on that activity.
 */
package com.lorvirix.leplay.control.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the "keyboard" and "keyboard_name" intent extras into [KeyboardEditActivity].
 */
public class `KeyboardEditActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as com.lorvirix.leplay.control.ui.activity.KeyboardEditActivity
    // With no extras bundle, or no "keyboard" string in it, getString returns the default, so the
    // field keeps its current value, the empty string declared on the activity.
    substitute.keyboard = if (null == substitute.getIntent().getExtras()) substitute.keyboard else substitute.getIntent().getExtras()!!.getString("keyboard", substitute.keyboard)
    substitute.keyboardName = if (null == substitute.getIntent().getExtras()) substitute.keyboardName else substitute.getIntent().getExtras()!!.getString("keyboard_name", substitute.keyboardName)
  }
}
