/*
 * Routed screen that hosts a WebFragment fed by ARouter-injected extras. initView injects the
 * fields, closes the server room when webFrom is 1 and sets up the toolbar. It then picks the URL:
 * a non-empty web_url first, otherwise one built from the pay entrance bean, otherwise empty. The
 * fragment receives that URL, the raw params string and the bean's position.
 */
package com.lorvirix.leplay.main.ui.web

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.core.common.provider.IServerRoomServiceProvider
import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean
import com.lorvirix.leplay.main.R
import com.lorvirix.leplay.main.databinding.ActivityWebBinding
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/main/activity/web")
class WebActivity : Hilt_WebActivity<ActivityWebBinding>() {

    @JvmField
    @Autowired(name = "pay_entrance_app_data")
    var payEntranceAppBean: PayEntranceAppBean? = null

    @JvmField
    @Autowired(name = "web_url")
    var webUrl:String = ""

    @JvmField
    @Autowired(name = "show_toolbar")
    var showToolbar = false

    @JvmField
    @Autowired(name = "title")
    var title = ""

    @JvmField
    @Autowired(name = "params")
    var params = ""

    @JvmField
    @Autowired(name = "web_from")
    var webFrom = -1

    override fun canShowSuspension() = false


    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.setLightStatusBar(this,true)
        //注入自动装配
        ARouter.getInstance().inject(this)
        if (webFrom == 1){//跳转web时关闭服务器房间
            IServerRoomServiceProvider.close()
        }
        binding.toolbarBack.setOnClickListener {
            finish()
        }
        binding.toolbarTitle.text = title
        if (showToolbar){
            binding.toolbar.visibility = View.VISIBLE
            SystemBarUtils.applyTopOffset(this,binding.toolbar)
        }else{
            binding.toolbar.visibility = View.GONE
        }
        var url = ""
        // position stays empty unless the URL comes from the bean, including when web_url is
        // supplied.
        var position = ""
        if (webUrl.isNotEmpty()){
            url = webUrl
        } else {
            payEntranceAppBean?.let {
                url = buildUrl(it)
                position = it.position.toString()
            }
        }

        val fragment = WebFragment.newInstanceWithParams(url, params,position)
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.fragment_container_view, fragment)
            .commit()
    }

    /**
     * Adds query parameters only for the two recognised payUrl patterns; any other payUrl is
     * returned unchanged. For example, a payUrl ending in gameStore/index.html#/detail with
     * channelIds 7 and position 2 becomes ...#/detail?game_id=7&position=2. The gameStore check
     * runs first, so a URL matching both patterns gets game_id.
     */
    private fun buildUrl(it: PayEntranceAppBean): String {
        return buildString {
            append(it.payUrl)
            if (it.payUrl.contains("gameStore/index.html#/detail")){
                append("?")
                append("game_id")
                append("=")
                append(it.channelIds)
                append("&")
                append("position")
                append("=")
                append(it.position)
            }else if (it.payUrl.contains("adpartner.example")){
                append("?")
                append("adId")
                append("=")
                append(it.id)
                append("&")
                append("position")
                append("=")
                append(it.position)
            }
        }
    }
}
