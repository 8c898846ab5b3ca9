/*
 * Displays a name and ID card number taken from the launching intent, which callers build with
 * start. Back closes the screen. The update link opens AuthenticationPhoneActivity and finishes
 * this one, so backing out of that flow does not return to these details.
 */
package com.lorvirix.leplay.main.ui.setting.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorvirix.leplay.core.base.ui.activity.BaseActivity
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.main.databinding.ActivityAuthenticationInfoBinding

class AuthenticationInfoActivity : BaseActivity<ActivityAuthenticationInfoBinding>() {


    override fun canShowSuspension() = false

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this,binding.toolbar)
        SystemBarUtils.setLightStatusBar(this,false)
        binding.toolbarBack.setOnClickListener {
            finish()
        }
        binding.authenticationUpdateInfoTv.setOnClickListener {
            AuthenticationPhoneActivity.start(this)
            finish()
        }
        // Either extra may be absent, in which case the field shows no text.
        binding.authenticationInfoNameTv.text = intent?.getStringExtra(EXTRA_NAME)
        binding.authenticationInfoCardTv.text = intent?.getStringExtra(EXTRA_ID_CARD)
    }

    companion object{

        private const val EXTRA_NAME = "extra_name"
        /**
         * Both keys are private, so start is the only shown way to supply these extras.
         */
        private const val EXTRA_ID_CARD = "idCard"

        fun start(context: Context,name: String,idCard: String){
            val intent = Intent(context, AuthenticationInfoActivity::class.java)
            intent.putExtra(EXTRA_NAME,name)
            intent.putExtra(EXTRA_ID_CARD,idCard)
            context.startActivity(intent)
        }
    }
}
