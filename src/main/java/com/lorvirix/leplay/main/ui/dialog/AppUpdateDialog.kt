/*
 * Presents a version update as a centered XPopup, whose views are filled from UpdateInfo in
 * onCreate. show disables back press and outside touch, so only the dialog's own buttons close it.
 * onDone runs from onDismiss whichever button closed it.
 */
package com.lorvirix.leplay.main.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.core.model.SkippedVersionStore
import com.lorvirix.leplay.core.model.config.UpdateInfo
import com.lorvirix.leplay.main.R
import com.lorvirix.leplay.main.databinding.DialogUpdateNewBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * The new-version pop-up: "update now" opens the download, "skip this version" records it as
 * skipped. A forced update (upgrade_flag 1) offers neither skip nor close.
 */
class AppUpdateDialog(
    context: Context,
    private val updateInfo: UpdateInfo,
    private val onDone: () -> Unit
) : CenterPopupView(context) {

    private lateinit var binding: DialogUpdateNewBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_update_new

    override fun onCreate() {
        binding = DialogUpdateNewBinding.bind(popupImplView)
        binding.tvAppVersion.text = updateInfo.name
        binding.tvUpdateInfo.text = updateInfo.describe
        // In a forced update, update now is the only button left, and it does not dismiss, so the
        // dialog stays on screen after the download opens.
        val forced = updateInfo.upgradeFlag == 1
        binding.skipThisVersion.visibility = if (forced) View.GONE else View.VISIBLE
        binding.imageClose.visibility = if (forced) View.GONE else View.VISIBLE
        binding.updateNow.setOnClickListener {
            // The link opens through ACTION_VIEW, so whichever app handles it takes over.
            // startActivity throws ActivityNotFoundException if no app does.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.appUrl)))
            if (!forced) dismiss()
        }
        binding.skipThisVersion.setOnClickListener {
            // Records the version's name, so that later checks against stored skipped names can
            // hold this version back.
            SkippedVersionStore.addSkippedVersion(updateInfo.name)
            dismiss()
        }
        binding.imageClose.setOnClickListener { dismiss() }
    }

    override fun onDismiss() {
        onDone()
    }

    companion object {
        fun show(context: Context, updateInfo: UpdateInfo, onDone: () -> Unit) {
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(AppUpdateDialog(context, updateInfo, onDone))
                .show()
        }
    }
}
