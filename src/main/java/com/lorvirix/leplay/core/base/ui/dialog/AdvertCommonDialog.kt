/*
 * Shows a centered XPopup pop-up whose picture is loaded with Glide from the bean's url. The
 * picture, the text and the confirm button all go through openEntrance, which dismisses first and
 * opens the pay entrance afterwards. Cancel and the close icon only dismiss. show builds and
 * displays the pop-up in one call.
 */
package com.lorvirix.leplay.core.base.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import app.navigation.openPayEntrance
import com.bumptech.glide.Glide
import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean
import com.lorvirix.leplay.core.res.R
import com.lorvirix.leplay.core.res.databinding.DialogAdvertCommonBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * The advert pop-up of a pay entrance (the first-pay offer): its picture opens the pay entrance,
 * close and cancel dismiss it.
 */
@SuppressLint("ViewConstructor")
class AdvertCommonDialog(context: Context, private val bean: PayEntranceAppBean) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_advert_common

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the inflated dialog_advert_common layout, so these views exist only
        // from onCreate on.
        val binding = DialogAdvertCommonBinding.bind(popupImplView)
        Glide.with(binding.dialogAdvertCommonIv).load(bean.url).into(binding.dialogAdvertCommonIv)
        binding.dialogAdvertCommonIv.setOnClickListener { openEntrance() }
        binding.dialogAdvertCommonClickTv.setOnClickListener { openEntrance() }
        binding.dialogAdvertCommonClickConfirm.setOnClickListener { openEntrance() }
        binding.dialogAdvertCommonClickCancel.setOnClickListener { dismiss() }
        binding.imageClose.setOnClickListener { dismiss() }
    }

    private fun openEntrance() {
        // The entrance opens in the dismiss callback, so it starts after the pop-up is gone rather
        // than over it.
        dismissWith { openPayEntrance(bean) }
    }

    companion object {
        fun show(context: Context, bean: PayEntranceAppBean, callback: XPopupCallback): BasePopupView {
            // Outside touches never close it, and the caller's callback hears the pop-up's show
            // and dismiss events.
            return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .setPopupCallback(callback)
                .asCustom(AdvertCommonDialog(context, bean))
                .show()
        }
    }
}
