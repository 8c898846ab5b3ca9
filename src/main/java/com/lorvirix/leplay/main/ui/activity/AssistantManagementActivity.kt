/*
 * Lists stored game accounts and lets the user delete, edit or add them. loadAccountData fetches
 * every account from the view model in a lifecycle-bound coroutine and hands the result to the
 * adapter. Delete removes the account in the view model and the row from the adapter straight
 * away, without a reload. Edit and add both open the account editor through one result launcher,
 * and an OK result from either triggers a fresh load.
 */
package com.lorvirix.leplay.main.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.core.model.user.GameAccountInfo
import com.lorvirix.leplay.main.R
import com.lorvirix.leplay.main.databinding.ActivityAssistantManagementBinding
import com.lorvirix.leplay.main.ui.activity.account.EditAccountNumberActivity
import com.lorvirix.leplay.main.ui.adapter.AssistantGameListAdapter
import com.lorvirix.leplay.main.viewmodel.AccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AssistantManagementActivity : Hilt_AssistantManagementActivity<ActivityAssistantManagementBinding>() {

    /**
     * Created in setupAdapter, so initView must run before initData loads data or onDestroy
     * removes listeners, or this lateinit access throws.
     */
    private lateinit var gameListAdapter: AssistantGameListAdapter
    private val viewModel: AccountViewModel by viewModels()

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AssistantManagementActivity::class.java)
            context.startActivity(intent)
        }
    }

    // 账号编辑返回处理
    private val accountLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only an OK result reloads; a cancelled edit leaves the list as it is.
            loadAccountData()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, true)

        // 设置工具栏
        binding.toolbarBack.setOnClickListener(::onBackClick)
        binding.addAccount.setOnClickListener(::onAddAccountClick)

        // 设置适配器
        setupAdapter()
    }

    override fun initData() {
        loadAccountData()
    }

    private fun setupAdapter() {
        // Starts with an empty list that loadAccountData fills later.
        gameListAdapter = AssistantGameListAdapter(mutableListOf())
        binding.assistantList.adapter = gameListAdapter

        // 设置删除监听器
        gameListAdapter.addOnItemChildClickListener(R.id.assistant_delete) { adapter, _, position ->
            onDeleteItemClick(adapter, position)
        }

        // 设置编辑监听器
        gameListAdapter.addOnItemChildClickListener(R.id.assistant_edit) { adapter, _, position ->
            onEditItemClick(adapter, position)
        }
    }

    private fun loadAccountData() {
        // 从ViewModel加载数据
        lifecycleScope.launch {
            val gameAccounts = viewModel.getAllAccounts()
            // submitList replaces the whole list, so a reload after editing shows the saved
            // accounts instead of appending to the old rows.
            gameListAdapter.submitList(gameAccounts)
        }
    }

    private fun onDeleteItemClick(adapter: BaseQuickAdapter<*, *>, index: Int) {
        // A null item skips the view-model delete, but the row at that index is still removed
        // below.
        val item = adapter.getItem(index) as GameAccountInfo?
        item?.let {
            // 从ViewModel删除账号
            viewModel.deleteAccount(it)
        }
        adapter.removeAt(index)
    }

    private fun onEditItemClick(adapter: BaseQuickAdapter<*, *>, index: Int) {
        val item = adapter.getItem(index) as GameAccountInfo?
        item?.let {
            // 编辑已有账号（传递游戏ID）
            EditAccountNumberActivity.launch(this, it.gameId, accountLauncher)
        }
    }

    private fun onAddAccountClick(view: View) {
        // 添加新账号
        EditAccountNumberActivity.launchNew(this, accountLauncher)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed by the same child view ids that setupAdapter registered them
        // under.
        gameListAdapter.removeOnItemChildClickListener(R.id.assistant_delete)
        gameListAdapter.removeOnItemChildClickListener(R.id.assistant_edit)
    }
}
