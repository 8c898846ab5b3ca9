/*
 * Shows a fixed-width centered popup, built from a `QQGroupConfig`, with a group number, a QR code
 * image, a join button and a close button. The companion `show` disables outside-tap and
 * back-press dismissal and returns the created dialog. In `onCreate`, the join button calls
 * `joinQqGroup`, which starts an intent built from the config key and reports failure with a
 * toast. The QR image is loaded asynchronously with Coil.
 */
package com.lorvirix.leplay.main.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.imageLoader
import coil.request.ImageRequest
import com.lxj.xpopup.core.CenterPopupView
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.model.config.QQGroupConfig
import com.lorvirix.leplay.core.res.R.string
import com.lorvirix.leplay.main.R
import com.lxj.xpopup.XPopup
import toast.ToastUtils2

/**
 * The only constructor needs a config argument, so the standard View constructors are absent and
 * the lint warning is suppressed.
 */
@SuppressLint("ViewConstructor")
class QQGroupDialog(
    context: Context,
    private val qqGroupConfig: QQGroupConfig
) : CenterPopupView(context) {

    companion object {
        fun show(
            context: Context,
            qqGroupConfig: QQGroupConfig
        ): QQGroupDialog {
            // The cast holds because the popup passed to `asCustom` is a `QQGroupDialog`, and
            // `show` returns that popup.
            return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(QQGroupDialog(context, qqGroupConfig))
                .show() as QQGroupDialog
        }
    }

    /**
     * Launches the QQ add-group intent for the given group key; returns false if it cannot be started.
     */
    private fun joinQqGroup(key: String): Boolean {
        val intent = Intent()
        // The key is inserted as-is at the end of the already-encoded query. The intent carries
        // only this data URI, with no action or component, so it goes to whatever app handles the
        // scheme.
        intent.data =
            Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key")
        // If no app can handle the URI, `startActivity` throws; any exception is caught here and
        // turned into `false`.
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Wires the buttons and shows the QQ group number and QR code.
     */
    override fun onCreate() {
        findViewById<View>(R.id.btn_add_qq_group).setOnClickListener {
            // A failed launch leaves the dialog open and only shows a toast.
            if (!joinQqGroup(qqGroupConfig.qqGroupKey))
                ToastUtils2.show(string.add_qq_group_failed)
        }
        // Outside taps and back presses are disabled, so this is the only way to close the dialog.
        findViewById<View>(R.id.iv_close_dialog).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_qq_group_number).text =
            context.getString(string.qq_group_number, qqGroupConfig.qqGroupNumber)
        val ivQrCode = findViewById<ImageView>(R.id.iv_qr_code)
        val icon = qqGroupConfig.qqGroupQRCode
        // `enqueue` returns immediately and the image is set on `ivQrCode` when loading finishes,
        // so the dialog appears before the QR code does.
        ivQrCode.context.imageLoader.enqueue(
            ImageRequest.Builder(ivQrCode.context)
                .data(icon)
                .target(ivQrCode)
                .build()
        )
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_qq_group

    /**
     * `DpConverter` converts the fixed 275 dp width to pixels for this context.
     */
    override fun getPopupWidth(): Int = DpConverter.dpToPx(context, 275)
}
