/*
 * Shows the user's system messages in a vertical list. initView sets up the toolbar and an empty
 * SystemMessageAdapter. initData then collects messages from MessageCenterViewModel and submits
 * each list it emits, replacing the rows shown.
 */
package com.lorvirix.leplay.main.ui.activity.message

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.main.databinding.ActivityMessageCenterBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 消息中心: the user's system messages, one row layout per message type.
 */
@AndroidEntryPoint
@Route(path = "/main/activity/message_center")
class MessageCenterActivity : Hilt_MessageCenterActivity<ActivityMessageCenterBinding>() {

    private val viewModel: MessageCenterViewModel by viewModels()
    /**
     * Created in initView, which must run before initData submits to it; an earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var messageAdapter: SystemMessageAdapter

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, true)
        binding.toolbarBack.setOnClickListener { finish() }

        messageAdapter = SystemMessageAdapter(mutableListOf())
        binding.recyclerViewMessage.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewMessage.adapter = messageAdapter
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collected in lifecycleScope, so this stops when the activity is destroyed.
            viewModel.getMessages().collect { messages ->
                messageAdapter.submitList(messages)
            }
        }
    }
}
