/*
 * Shows a `QueueFragment` inside a bottom popup and forwards queue info to it. `onCreate` makes
 * the container wrap its content, creates the fragment with a dismissal listener, and commits it
 * into the popup's frame through the activity's fragment manager. `onDismiss` removes the fragment
 * again. The context must be a `FragmentActivity`, because both steps cast it.
 */
package com.lorvirix.leplay.main.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BottomPopupView
import com.lorvirix.leplay.core.model.dispatch.DispatchQueueInfo
import com.lorvirix.leplay.core.res.R
import com.lorvirix.leplay.main.ui.queue.QueueFragment

@SuppressLint("ViewConstructor")
class QueueDialog(context: Context, private val queueInfo: DispatchQueueInfo?) :
    BottomPopupView(context) {

    /**
     * Set in `onCreate`. `updateQueueInfo` checks whether it has been initialized, but `onDismiss`
     * assumes it has.
     */
    private lateinit var queueFragment: QueueFragment

    override fun getImplLayoutId(): Int = R.layout.dialog_frame_layout
    override fun onCreate() {
        val frameLayout = findViewById<android.widget.FrameLayout>(R.id.frame_layout)
        val params = frameLayout.layoutParams
        // Wrap content so the bottom sheet's height follows the fragment's content.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        frameLayout.layoutParams = params

        queueFragment = QueueFragment.newInstance(queueInfo).apply {
            setDialogListener(object : QueueFragment.DialogListener {
                // The outer call is the popup's `dismissWith`; the inner call invokes the action
                // the fragment supplied, so that action is handed over to run on dismissal.
                override fun onAction(dismissWith: () -> Unit) {
                    dismissWith {
                        dismissWith()
                    }
                }
            })
        }
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        fragmentManager.beginTransaction().apply {
            replace(R.id.frame_layout, queueFragment)
            // The back stack entry is named after the fragment class.
            setReorderingAllowed(true)
            addToBackStack(QueueFragment::class.java.simpleName)
        }.commit()
    }

    // Removes the queue fragment from the activity.
    override fun onDismiss() {
        val transaction = (context as FragmentActivity).supportFragmentManager.beginTransaction()
        transaction.remove(queueFragment)
        // `commitAllowingStateLoss` lets the removal go through even if the activity has already
        // saved its state.
        transaction.commitAllowingStateLoss()
    }

    fun updateQueueInfo(dispatchQueueInfo: DispatchQueueInfo?) {
        // Updates that arrive before `onCreate` are dropped, because the fragment does not exist
        // yet.
        if (::queueFragment.isInitialized){
            queueFragment.bindQueueInfo(dispatchQueueInfo)
        }
    }

}
