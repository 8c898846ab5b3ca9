/*
 * ARouter calls inject on a WorkOrderDetailActivity to copy two int extras from its launching
 * intent. When an extra is missing, the field keeps the value it already had.
 */
package com.lorvirix.leplay.main.ui.work

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the "id" and "status" intent extras into [WorkOrderDetailActivity].
 */
public class `WorkOrderDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Anything other than a WorkOrderDetailActivity makes this cast throw.
    val substitute = `object` as com.lorvirix.leplay.main.ui.work.WorkOrderDetailActivity
    substitute.workOrderId = substitute.getIntent().getIntExtra("id", substitute.workOrderId)
    substitute.workOrderStatus = substitute.getIntent().getIntExtra("status", substitute.workOrderStatus)
  }
}
