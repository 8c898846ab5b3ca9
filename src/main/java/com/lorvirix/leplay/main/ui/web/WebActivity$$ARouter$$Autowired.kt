/*
 * ARouter calls inject on a WebActivity to fill its fields from the launching intent. Every field
 * except payEntranceAppBean keeps its current value when its extra is missing, so defaults
 * declared in WebActivity survive a launch without them.
 */
package com.lorvirix.leplay.main.ui.web

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the "pay_entrance_app_data", "web_url", "show_toolbar", "title", "params" and "web_from"
 * intent extras into [WebActivity].
 */
public class `WebActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is handed anything other than a WebActivity.
    val substitute = `object` as com.lorvirix.leplay.main.ui.web.WebActivity
    // There is no default here: a missing extra sets payEntranceAppBean to null.
    substitute.payEntranceAppBean = substitute.getIntent().getParcelableExtra("pay_entrance_app_data")
    // String extras are read through getExtras, so a null bundle keeps the field as it is.
    // getString with a default also keeps the field when only the key is missing.
    substitute.webUrl = if (null == substitute.getIntent().getExtras()) substitute.webUrl else substitute.getIntent().getExtras()!!.getString("web_url", substitute.webUrl)
    substitute.showToolbar = substitute.getIntent().getBooleanExtra("show_toolbar", substitute.showToolbar)
    substitute.title = if (null == substitute.getIntent().getExtras()) substitute.title else substitute.getIntent().getExtras()!!.getString("title", substitute.title)
    substitute.params = if (null == substitute.getIntent().getExtras()) substitute.params else substitute.getIntent().getExtras()!!.getString("params", substitute.params)
    substitute.webFrom = substitute.getIntent().getIntExtra("web_from", substitute.webFrom)
  }
}
