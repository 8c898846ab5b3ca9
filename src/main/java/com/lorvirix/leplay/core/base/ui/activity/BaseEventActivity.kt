/*
 * Connects activities to session events posted on the default EventBus and to results from a
 * launched screen. Each instance registers in onCreate and unregisters in onDestroy. Every live
 * instance receives each event, so the handlers act only when this activity is on top. Queue
 * events show, update or dismiss the queue dialog; a successful connection to one cloud platform
 * opens its player screen; failures lead to hooks, a toast or dialog dismissal. Results for
 * request code 888 close the server-room service or log it out, and then call onResultHandled.
 */
package com.lorvirix.leplay.core.base.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.cloud.CloudType
import com.lorvirix.leplay.core.base.ext.isTopActivity
import com.lorvirix.leplay.core.common.provider.DialogServiceProvider
import com.lorvirix.leplay.core.common.provider.IServerRoomServiceProvider
import app.event.session.ConnectFailedEvent
import app.event.session.ConnectSuccessEvent
import app.event.session.QueueDialogEvent
import app.event.session.QueueDialogType
import app.navigation.AppRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastHelper

abstract class BaseEventActivity<VB: ViewBinding> : BaseDialogActivity<VB>(){
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored here; for 888, onResultHandled runs after the switch for
        // any result code, including codes not listed.
        if (requestCode == 888) {
            when (resultCode) {
                1000 -> {
                    IServerRoomServiceProvider.close()
                }

                996 -> {
                    IServerRoomServiceProvider.close()
                }

                // Only this result code also calls onRoomExit after closing.
                997 -> {
                    IServerRoomServiceProvider.close()
                    onRoomExit()
                }

                998 -> {
                    IServerRoomServiceProvider.logout()
                }
            }
            onResultHandled()
        }
    }

    /**
     * 游戏运行时间结束
     */
    open fun onRunOutOfTime() {

    }

    open fun onResultHandled(){

    }

    open fun onRoomExit() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /** 订阅事件  */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: QueueDialogEvent) {

        if (!isTopActivity()) {
            return
        }
        when (event.eventType) {
            QueueDialogType.QUEUE_DIALOG_SHOW -> {
                hideLoading()
                showQueueDialogFor(event.dispatchQueueInfo)
            }

            QueueDialogType.QUEUE_DIALOG_DATA_UPDATE -> {
                DialogServiceProvider.updateQueueData(event.dispatchQueueInfo)
            }

            QueueDialogType.QUEUE_DIALOG_DISMISS ->
                DialogServiceProvider.dismissQueueDialog()

            else -> {}
        }
    }

    /** 订阅事件  */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ConnectSuccessEvent) {
        if (!isTopActivity()) {
            return
        }
        // A success for any other platform type is ignored here.
        if (event.platformType == CloudType.KAO_PU_PLAYER_CLOUD_GAME) {
            hideLoading()
            AppRouter.openKaopuyun(this@BaseEventActivity)
        }

    }

    /** 订阅事件  */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ConnectFailedEvent) {
        if (!isTopActivity()) {
            return
        }
        // Loading is hidden for every failure reason before a reaction is chosen.
        hideLoading()
        // The three known reasons return early, so only other reasons reach the dialog dismissal
        // and the generic toast below.
        when(event.reason) {
            "run_out_of_time" -> {
                // onRunOutOfTime and onResultHandled are empty by default, so without an override
                // these reasons only hide the loading indicator.
                onRunOutOfTime()
                return
            }
            "empty_dc_list" -> {
                ToastHelper.show("没有找到合适的机房")
                return
            }
            "create_session_timeout_logout" -> {
                onResultHandled()
                return
            }
        }
        DialogServiceProvider.dismissQueueDialog()
        ToastHelper.show("连接异常")
    }
}
