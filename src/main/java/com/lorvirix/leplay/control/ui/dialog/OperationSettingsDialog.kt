/*
 * Shows a full-screen popup that hosts OperationSettingsFragment inside a frame layout. In
 * onCreate the popup binds its layout and creates the fragment. It gives the fragment a close
 * listener that dismisses the popup, then places the fragment through the host activity's
 * supportFragmentManager. The layout and the container id come from the core resources R imported
 * here, not from the control module's own R.
 */
package com.lorvirix.leplay.control.ui.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.lorvirix.leplay.core.res.R
import com.lorvirix.leplay.control.databinding.DialogFrameLayoutBinding
import com.lorvirix.leplay.control.ui.fragment.OperationSettingsForCloudFragment
import com.lorvirix.leplay.control.ui.fragment.OperationSettingsFragment
import com.lorvirix.leplay.control.ui.fragment.ScreenSettingsFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class OperationSettingsDialog(context: Context) : FullScreenPopupViewExt(context) {

    private lateinit var binding: DialogFrameLayoutBinding

    private lateinit var fragment: OperationSettingsFragment

    companion object OperationSettingsLauncher {
        fun show(context: Context) {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .isViewMode(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(OperationSettingsDialog(context))
                .show()
        }
    }

    /**
     * Returns the simple class names of the settings, cloud settings and screen settings fragments
     * to the base class, in that order, as a new list on each call.
     */
    override fun getInternalFragmentNames(): List<String> {
        val names = mutableListOf<String>()
        names.add(OperationSettingsFragment::class.java.simpleName)
        names.add(OperationSettingsForCloudFragment::class.java.simpleName)
        names.add(ScreenSettingsFragment::class.java.simpleName)
        return names
    }

    /**
     * The fragment must be created and given its listener before the transaction commits, so the
     * close callback is in place once it is attached.
     */
    override fun onCreate() {
        binding = DialogFrameLayoutBinding.bind(popupImplView)
        fragment = OperationSettingsFragment.newInstance()
        fragment.setListener(object : OperationSettingsListener {
            override fun onClose() {
                dismiss()
            }
        })
        (activity as FragmentActivity).let {
            val fm = it.supportFragmentManager
            val trans = fm.beginTransaction()
            // replace removes whatever fragment currently sits in frame_layout before adding this
            // one.
            trans.replace(R.id.frame_layout, fragment)
            trans.setReorderingAllowed(true)
            // Adding the transaction to the back stack lets a back-stack pop reverse it and remove
            // the fragment again.
            trans.addToBackStack("name")
            trans.commit()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_frame_layout
    }

    interface OperationSettingsListener {

        fun onClose()
    }
}
