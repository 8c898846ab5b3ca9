/*
 * Provides a routed test screen that opens a typed address through the shared web navigation
 * helper. initView offsets and lightens the toolbar area, makes the back button close the activity
 * and binds the jump button to openWebPage, which reads the text field at click time.
 */
package com.lorvirix.leplay.main.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvirix.leplay.core.base.ui.activity.BaseActivity
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.main.databinding.ActivityTestBinding
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.openWeb

@Route(path = "/main/activity/test")
@AndroidEntryPoint
class TestActivity : BaseActivity<ActivityTestBinding>() {

    override fun canShowSuspension(): Boolean {
        // Returning false opts this screen out of the base activity's suspension behavior.
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, true)

        binding.toolbarBack.setOnClickListener(::onBackClick)
        binding.toolbarTitle.text = "测试页面"

        binding.btnJumpWebActivity.setOnClickListener(::openWebPage)

    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun openWebPage(view: View) {
        // Trimming means input of only spaces becomes empty, and nothing is opened.
        val testCode = binding.etTestUrl.text.toString().trim()
        if (testCode.isNotEmpty()) {

            openWeb(testCode)

        }

    }

}
