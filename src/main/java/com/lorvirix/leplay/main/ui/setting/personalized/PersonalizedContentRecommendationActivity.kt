/*
 * Shows one switch bound to the key_personalized flag in the default MMKV store. It starts from
 * the stored value, or false if the flag was never set. Every toggle is written at once, so
 * nothing needs saving on exit.
 */
package com.lorvirix.leplay.main.ui.setting.personalized

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.main.databinding.ActivityPersonalizedContentRecommendationBinding
import com.tencent.mmkv.MMKV

class PersonalizedContentRecommendationActivity : Hilt_PersonalizedContentRecommendationActivity<ActivityPersonalizedContentRecommendationBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this,binding.toolbar)
        SystemBarUtils.setLightStatusBar(this,true)
        binding.toolbarBack.setOnClickListener {
            finish()
        }
        val isPersonalized = MMKV.defaultMMKV().getBoolean("key_personalized",false)
        // The stored value is set before the listener is attached, so this assignment does not
        // trigger a redundant write.
        binding.personalizedSwitch.isChecked = isPersonalized
        binding.personalizedSwitch.setOnCheckedChangeListener { _, isChecked ->
            MMKV.defaultMMKV().putBoolean("key_personalized",isChecked)
        }
    }

    companion object{

        fun start(context: Context){
            context.startActivity(Intent(context, PersonalizedContentRecommendationActivity::class.java))
        }
    }
}
