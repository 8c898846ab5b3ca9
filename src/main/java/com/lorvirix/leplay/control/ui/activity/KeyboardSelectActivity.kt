/*
 * Two lists drive each other: the categories flow fills the left list and loads the first
 * category's layouts, a category tap moves the highlight and reloads the right list, and a layout
 * tap parses its stored keyboard and routes to the editor with it and its name. Only one layout
 * collection runs at a time, since loadKeyboards cancels the previous job, so a slow earlier
 * category cannot overwrite a newer choice.
 */
package com.lorvirix.leplay.control.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lorvirix.leplay.control.adapter.KeyboardCategoryAdapter
import com.lorvirix.leplay.control.adapter.KeyboardSelectAdapter
import com.lorvirix.leplay.control.databinding.ActivityKeyboardSelectBinding
import com.lorvirix.leplay.control.viewmodel.KeyboardSelectViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keyboard categories on the left, the chosen category's layouts on the right; a layout opens
 * the keyboard editor with it.
 */
@AndroidEntryPoint
@Route(path = "/control/keyboard_select")
class KeyboardSelectActivity : Hilt_KeyboardSelectActivity<ActivityKeyboardSelectBinding>() {

    private val viewModel by viewModels<KeyboardSelectViewModel>()
    private val categoryAdapter = KeyboardCategoryAdapter()
    private val keyboardAdapter = KeyboardSelectAdapter()
    private var keyboardsJob: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarBack.setOnClickListener { finish() }
        binding.recyclerViewLeft.adapter = categoryAdapter
        binding.recyclerViewRight.adapter = keyboardAdapter

        categoryAdapter.setOnItemClickListener { adapter, _, position ->
            val category = adapter.getItem(position) ?: return@setOnItemClickListener
            categoryAdapter.selectPosition(position)
            loadKeyboards(category.id)
        }
        keyboardAdapter.setOnItemClickListener { adapter, _, position ->
            val info = adapter.getItem(position) ?: return@setOnItemClickListener
            // A layout that fails to parse, or carries no keyboard, opens the editor with an empty
            // string instead of crashing.
            val keyboard = runCatching { info.parseKeyboard()?.keyboard }.getOrNull() ?: ""
            ARouter.getInstance().build("/control/keyboard_edit")
                .withString("keyboard", keyboard)
                .withString("keyboard_name", info.hotkeyName)
                .navigation(this)
        }

        lifecycleScope.launch {
            viewModel.getCategories().collect { categories ->
                categoryAdapter.submitList(categories)
                categories.firstOrNull()?.let { loadKeyboards(it.id) }
            }
        }
    }

    private fun loadKeyboards(categoryId: Int) {
        keyboardsJob?.cancel()
        keyboardsJob = lifecycleScope.launch {
            // Collection lasts until the flow completes, the next call cancels the job or the
            // lifecycle scope ends.
            viewModel.getKeyboards(categoryId).collect { keyboardAdapter.submitList(it) }
        }
    }
}
