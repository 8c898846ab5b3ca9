/*
 * Full-screen popup that hosts SaveKeyboardConfigFragment, passing it the keyboard name and config
 * and dismissing itself when the fragment reports a save. onCreate places the fragment into the
 * layout's frame_layout through the activity's fragment manager, and onDismiss removes it, so the
 * context must be a FragmentActivity.
 */
package com.lorvirix.leplay.control.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lorvirix.leplay.control.ui.fragment.SaveKeyboardConfigFragment
import com.lorvirix.leplay.core.res.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

@SuppressLint("ViewConstructor")
class SaveKeyboardConfigDialog
    (
    context: Context,
    private val keyboardName: String,
    private val keyboardConfig: String,
) :
    FullScreenPopupView(context) {
    companion object {
        fun show(context: Context, keyboardName: String, keyboardConfig: String) {
            // With drag, back-press and outside-touch dismissal disabled, the fragment's save
            // callback is what dismisses the popup.
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .isViewMode(true)
                .asCustom(SaveKeyboardConfigDialog(context, keyboardName, keyboardConfig))
                .show()
        }
    }


    private lateinit var fragment: SaveKeyboardConfigFragment

    override fun onCreate() {
        fragment = SaveKeyboardConfigFragment.newInstance(keyboardName, keyboardConfig)
        fragment.setDialogListener(object : SaveListener {
            override fun onSaved() {
                dismiss()
            }
        })
        (context as FragmentActivity).supportFragmentManager.beginTransaction().replace(R.id.frame_layout, fragment)
            .setReorderingAllowed(true)
            .addToBackStack(SaveKeyboardConfigFragment::class.java.simpleName)
            .commit()
    }

    // commitAllowingStateLoss lets the removal go through even after the activity has saved its
    // state, where a plain commit would throw.
    override fun onDismiss() {
        (context as FragmentActivity).supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_frame_layout
    }

    interface SaveListener {
        fun onSaved()
    }
}
