/*
 * Builds a static "about us" screen and fills in one line asynchronously. initView sets up the
 * toolbar, back button, app version, logo, a tappable agreement/privacy line and a registration
 * text. It then asks AboutUsViewModel for the QQ group config. The callback runs at once from the
 * ViewModel's cache if a config is held, otherwise whenever the repository emits. Tapping either
 * agreement span opens a web page through openWeb.
 */
package com.lorvirix.leplay.main.ui.setting.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.lorvirix.leplay.core.base.ext.getPackageInfoCompat
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.core.res.R
import com.lorvirix.leplay.main.databinding.ActivityAboutUsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.openWeb

@AndroidEntryPoint
class AboutUsActivity : Hilt_AboutUsActivity<ActivityAboutUsBinding>() {
    /**
     * viewModels() scopes the ViewModel to this activity, so its cached config outlives a
     * configuration change and a recreated activity gets the QQ line immediately.
     */
    private val viewModel: AboutUsViewModel by viewModels()
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, true)
        binding.toolbarBack.setOnClickListener { onBackClick() }
        // The version name is inserted into a format string resource as its argument.
        binding.tvAppVersion.setText(getString(R.string.app_version, getPackageInfoCompat().versionName))
        binding.ivLogo.setImageResource(com.lorvirix.leplay.main.R.mipmap.ic_launcher)

        // 协议
        SpanUtils.with(binding.tvLoginServicePrivacy)
            .append("《${getString(R.string.game_service_agreement)}》")
            .setClickSpan(ContextCompat.getColor(this, R.color.color_3c), false) {
                openUserAgreement()
            }
            .append("&").setForegroundColor(ContextCompat.getColor(this, R.color.color_9e))
            .append("《${getString(R.string.game_privacy_agreement)}》")
            .setForegroundColor(ContextCompat.getColor(this, R.color.color_3c))
            .setClickSpan(ContextCompat.getColor(this, R.color.color_3c), false) {
                openPrivacyPolicy()
            }
            .create()

        binding.tvAppRegisterNumber.setText(getString(R.string.register_version))
        // Each call replaces the ViewModel's stored callback, so emissions update this binding
        // rather than one from an earlier instance.
        viewModel.fetchQqGroupConfig {
            binding.tvQq.setText(getString(R.string.company_qq_title, it.qq))
        }
    }

    private fun openUserAgreement() {
        openWeb(
            "https://h5.host.example/agreement/index.html#/yonghuxieyi",
            true,
            "用户协议"
        )
    }

    private fun openPrivacyPolicy() {
        openWeb(
            "https://h5.host.example/agreement/index.html#/yinsixieyi",
            true,
            "隐私政策"
        )
    }

    private fun onBackClick(){
        finish()
    }
}
