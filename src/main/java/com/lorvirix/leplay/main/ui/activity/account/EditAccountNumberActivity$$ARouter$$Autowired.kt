/*
 * Sets the activity's gameId from its launch intent when ARouter injects it. The current gameId is
 * passed as the default, so without a game_id extra the field keeps the value it already held.
 */
package com.lorvirix.leplay.main.ui.activity.account

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the "game_id" intent extra into [EditAccountNumberActivity].
 */
public class `EditAccountNumberActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as com.lorvirix.leplay.main.ui.activity.account.EditAccountNumberActivity
    substitute.gameId = substitute.getIntent().getIntExtra("game_id", substitute.gameId)
  }
}
