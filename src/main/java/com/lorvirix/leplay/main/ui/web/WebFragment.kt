/*
 * Hosts a web page in an AgentWeb view and connects the page's script to native features: events,
 * navigation, rewarded ads, payments and user data. initView builds the view from the "key" URL
 * argument, which is loaded by GET or POST. It then registers androidInterface under the name
 * "android", and all page callbacks enter through that object. Payment outcomes go through
 * WebViewModel.postPayResult and come back to the payResult observer that initView installs. File
 * uploads pass from onShowFileChooser to a chooser activity and back through onActivityResult. The
 * hosting screen gets pay, info and back callbacks only after it calls setDialogListener.
 */
package com.lorvirix.leplay.main.ui.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.core.model.TokenStore
import app.core.model.UserInfoStore
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.AppUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.lorvirix.leplay.core.base.utils.AdSurgeReward
import com.lorvirix.leplay.core.base.utils.AdSurgeSdkUtils
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.core.res.databinding.FragmentWebBinding
import com.lorvirix.leplay.main.PayResult
import dagger.hilt.android.AndroidEntryPoint
import app.event.session.ValueHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.navigation.openWeb
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import toast.ToastUtils2
import app.webview.AndroidJsInterface
import app.webview.AndroidWebViewListener

@AndroidEntryPoint
class WebFragment : Hilt_WebFragment<FragmentWebBinding>() {
    /**
     * Created in initAgentWeb during initView; onPause, onResume and every bridge callback use it,
     * so none of them may run before initView.
     */
    private lateinit var agentWeb: AgentWeb
    private lateinit var rewardAd: AdSurgeReward
    /**
     * Holds the page's pending upload callback from onShowFileChooser until handleImageResult
     * answers it, then it is cleared so it is answered once.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * When null, pay-success, back and unrecognised-command callbacks are skipped with no effect.
     */
    private var dialogListener: WebActionListener? = null
    private val viewModelDelegate: WebViewModel by viewModels()
    /**
     * Order numbers already forwarded by isPayOrderResult, kept for the fragment's lifetime, so a
     * repeated report of the same order posts only once.
     */
    private val paidOrderNos = ArrayList<String>()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A missing "key" argument gives an empty URL, which is still handed to the loader.
        val webUrl = arguments?.getString("key") ?: ""
        rewardAd = AdSurgeReward(requireActivity(), viewLifecycleOwner)
        initAgentWeb(webUrl)
        // getBoolean needs "isPaySuccess" in each posted JSON; on success the user info is
        // refreshed before the listener hears of it.
        viewModelDelegate.payResult.observe(viewLifecycleOwner) { payResult ->
            if (payResult.getBoolean("isPaySuccess")) {
                ToastUtils2.showToast("支付成功")
                viewModelDelegate.refreshUserInfo()
                dialogListener?.onPaySuccess()
            } else {
                ToastUtils2.showToast("支付失败")
            }
        }
    }

    private fun initAgentWeb(webUrl: String) {
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // Fills binding.webContainer, with a chrome client that redirects file-chooser requests
        // and the project's AppSchemeWebViewClient for page loading.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.webContainer, params)
            .useDefaultIndicator(-1, 3)
            .setWebChromeClient(object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Returning true tells the WebView the app will answer through
                    // filePathCallback, which handleImageResult does once the picker returns.
                    fileChooserCallback = filePathCallback
                    launchImageChooser()
                    return true
                }
            })
            .setWebViewClient(AppSchemeWebViewClient(context))
            .createAgentWeb()
            .get()
        // A non-empty "params" argument sends the page request as a POST with the string's bytes
        // as body; newInstance never sets it, so those fragments always load by GET.
        val postParams = arguments?.getString("params") ?: ""
        if (postParams.isEmpty()) {
            agentWeb.urlLoader?.loadUrl(webUrl)
        } else {
            val byteArray = postParams.toByteArray()
            agentWeb.urlLoader?.postUrl(webUrl, byteArray)
        }
        //设置与js交互的权限
        agentWeb.jsInterfaceHolder.addJavaObject("android", AndroidJsInterface(androidInterface))
        agentWeb.webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER
        agentWeb.agentWebSettings?.webSettings?.useWideViewPort = true
        // The lambda returns whether the web view had history; when it did, one page is popped
        // instead of leaving.
        addOnBackPressed(viewLifecycleOwner, onBackPressed = {
            val canGoBack = agentWeb.webCreator.webView.canGoBack()
            if (canGoBack) {
                agentWeb.back()
            }
            canGoBack
        })
    }

    /** 视图未移除且未销毁时才刷新 */
    private fun reloadIfAlive() {
        // getViewLifecycleOwner throws while the view is null, so the view check must run first;
        // this guard exists for callbacks that arrive late.
        if (view == null || viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        agentWeb.urlLoader.reload()
    }

    /**
     * Page scripts call these methods off the main thread, which is why UI work is relaunched on
     * Dispatchers.Main.
     */
    private val androidInterface = object : AndroidWebViewListener() {
        override fun isTurnOnAntiAddiction(data: String): String = "0"

        override fun back() {
            lifecycleScope.launch(Dispatchers.Main) {
                // With "from" equal to 1 the listener handles back; any other value, including 0
                // when the key is absent or null arguments, finishes the activity.
                arguments?.getInt("from").also {
                    if (it == 1) {
                        dialogListener?.back()
                    } else {
                        activity?.finish()
                    }
                }
            }
        }

        override fun setNavBarStyle(params: Int) {
            lifecycleScope.launch(Dispatchers.Main) {
                // Any non-zero value from the page asks for a light status bar.
                SystemBarUtils.setLightStatusBar(activity!!, params != 0)
            }
        }

        override fun isPayOrderResult(result: String) {
            // Invalid JSON or a missing "order_no" is swallowed by runCatching; an empty or
            // already seen order number returns early. Example: two reports for "A1" post only the
            // first.
            runCatching {
                val paramsObject = JSONObject(result)
                val orderNo = paramsObject.getString("order_no")
                if (orderNo.isEmpty() || orderNo in paidOrderNos) return
                paidOrderNos.add(orderNo)
                viewModelDelegate.postPayResult(paramsObject)
            }
        }

        override fun setInfo(info: String) {
            val json = JSONObject(info)
            // Dispatches on the "cmd" field; each branch reads further keys from the same JSON.
            when (json.getString("cmd")) {
                "mission" -> {
                    val kind = json.getInt("mission_kind")
                    // Kinds 1 and 3 post a ValueHolder carrying the kind to EventBus and close the
                    // activity; 4 opens the shop page and closes; 5 shows the sign-in ad; other
                    // kinds do nothing.
                    when (kind) {
                        1, 3 -> {
                            val v = ValueHolder()
                            v.value = kind
                            EventBus.getDefault().post(v)
                            activity?.finish()
                        }

                        4 -> {
                            openWeb(
                                "https://shop.app.example/h5Android/index.html#/shopCard"
                            )
                            activity?.finish()
                        }

                        5 -> {
                            // lifecycleScope.launch without a dispatcher runs on the main thread,
                            // as showRewardAd requires.
                            lifecycleScope.launch {
                                showRewardAd("YOUR_SIGN_AD_SLOT_ID", true)
                            }
                        }
                    }
                }

                "web" -> {
                    val event = json.getString("event")
                    // Only "coin_good" opens a page; other web events are ignored.
                    if (event == "coin_good") {
                        openWeb("https://shop.app.example/appH5/index.html#/coinGoods")
                    }
                }

                "alipay_native_state" -> {
                    // Payment starts only when "event" is a nested object; otherwise the failure
                    // toast is shown on the main thread.
                    runCatching {
                        json.getJSONObject("event")
                    }.onSuccess { eventData ->
                        appPay(eventData)
                    }.onFailure {
                        lifecycleScope.launch(Dispatchers.Main) {
                            ToastUtils2.showToast("支付失败，请稍后再试")
                        }
                    }
                }

                else -> {
                    // Unrecognised commands go to the listener as the raw JSON string.
                    lifecycleScope.launch(Dispatchers.Main) {
                        dialogListener?.onInfoReceived(info)
                    }
                }
            }
        }

        override fun tellAndroidBuryData(
            resultCode: Int,
            tellAndroidBuryData: String,
            productData: String
        ) {
            AppLogger.log("tellAndroidBuryData")
        }

        override fun startShowAdvert(advertId: String) {
            lifecycleScope.launch(Dispatchers.Main) {
                showRewardAd(advertId)
            }
        }

        override fun weiXinPay(payInfo: String) {
            if (AppUtils.isAppInstalled("com.tencent.mm")) {
                val headers = HashMap<String, String>()
                headers["Referer"] = "http://app.example"
                val url = payInfo + "&token=${TokenStore.getToken()}"
                lifecycleScope.launch(Dispatchers.Main) {
                    agentWeb.webCreator?.webView?.loadUrl(url, headers)
                }
            } else {
                ToastUtils2.showToast("请先安装微信")
            }
        }

        override fun getUserData(data: String): String {
            // Unknown keys, or no stored user or token, yield an empty string rather than null.
            return when (data) {
                "userid" -> UserInfoStore.getUserInfo()?.userId ?: ""
                "token" -> TokenStore.getToken() ?: ""
                "phone" -> UserInfoStore.getUserInfo()?.phone ?: ""
                "statusBarHeight" -> SystemBarUtils.getStatusBarHeight(requireActivity())
                    .toString()

                "ad_position" -> "100001"
                else -> ""
            }
        }

        override fun refreshUserInfo() {
            viewModelDelegate.refreshUserInfo()
        }
    }

    /**
     * Each order emitted by createPayOrder's flow starts doAliPay; error text from the callback is
     * shown as a toast, with runBlocking holding the calling thread until the main thread has
     * shown it.
     */
    private fun appPay(paramsInfo: JSONObject) {
        lifecycleScope.launch {
            viewModelDelegate.createPayOrder(paramsInfo, { errorInfo ->
                runBlocking(Dispatchers.Main) {
                    ToastUtils2.showToast(errorInfo)
                }
            }).collect {
                doAliPay(it.url, it.orderNumber)
            }
        }
    }

    private fun doAliPay(orderInfo: String, orderNumber: String) {
        lifecycleScope.launch {
            // payV2 blocks until the payment screen finishes, so it runs on the IO dispatcher and
            // the result is read back on the main thread.
            val aliPay = withContext(Dispatchers.IO) {
                PayTask(activity).payV2(orderInfo, true)
            }
            val aliPayResult = PayResult(aliPay)
            val resultStatus = aliPayResult.resultStatus
            // A result status equal to "9000" posts the order number to payResult; any other
            // status only shows a toast.
            if (TextUtils.equals(resultStatus, "9000")) {
                viewModelDelegate.postPayResult(JSONObject().apply {
                    put("order_no", orderNumber)
                    put("isPaySuccess", false)
                })
            } else {
                ToastUtils2.showToast("支付失败")
            }
        }
    }

    fun showRewardAd(advertId: String, isSign: Boolean = false) {
        // Exit order: while an ad request is active or privacy is not accepted, it returns
        // silently; a blank id or no logged-in user shows a toast instead.
        if (rewardAd.isRequestActive() || !AdSurgeSdkUtils.isPrivacyAccepted()) return
        if (advertId.isBlank()) {
            ToastUtils2.showToast("广告位配置无效")
            return
        }
        // Example: startShowAdvert("abc") uses the reward slot, while setInfo kind 5 passes isSign
        // and uses the sign slot; advertId itself is still passed to show.
        val posId = if (isSign || advertId == "YOUR_SIGN_AD_SLOT_ID")
            "YOUR_SIGN_AD_SLOT_ID" else "YOUR_REWARD_AD_SLOT_ID"
        val userData = UserInfoStore.getUserInfo()?.userId ?: ""
        if (userData.isEmpty()) {
            ToastUtils2.showToast("请先登录")
            return
        }
        rewardAd.show(posId, userData, advertId) {
            // The ad callback can arrive after the view is gone, so it checks before touching
            // agentWeb. The sign path reloads only after onSignDone, and reloadIfAlive checks
            // again because that is later still.
            if (it && view != null && viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                if (isSign) {
                    viewModelDelegate.onSignDone {
                        reloadIfAlive()
                    }
                } else {
                    agentWeb.urlLoader.reload()
                }
            }
        }
    }

    private fun handleImageResult(resultCode: Int, intent: Intent?) {
        // Starts empty so that a cancelled or failed pick still answers the page, with an empty
        // array.
        var result: Array<Uri> = arrayOf()
        if (resultCode == Activity.RESULT_OK && intent != null) {
            val dataString = intent.dataString
            val clipData = intent.clipData
            // Multi-select picks arrive in clipData and a single pick in dataString; both are
            // appended to the result.
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    val item = clipData.getItemAt(i)
                    val uri = item.uri
                    result += uri
                }
            }
            if (dataString != null) {
                result += Uri.parse(dataString)
            }
        }
        fileChooserCallback?.onReceiveValue(result)
        fileChooserCallback = null

    }

    private fun launchImageChooser() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        // Request code 10000 ties this launch to the check in onActivityResult.
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), 10000)
    }

    /**
     * Lets the hosting screen react to payment success, unrecognised page commands and the page's
     * back request.
     */
    interface WebActionListener {
        fun onPaySuccess()
        fun onInfoReceived(info: String)
        fun back()
    }

    fun setDialogListener(listener: WebActionListener) {
        dialogListener = listener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes pass through untouched.
        if (requestCode == 10000) {
            handleImageResult(resultCode, data)
        }
    }

    override fun onPause() {
        // The web view is paused and resumed before the fragment's own handling in both
        // directions.
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    companion object {
        /**
         * Builds a GET-loaded page; "from" decides what the page's back request does.
         */
        fun newInstance(url: String, from: Int): WebFragment {
            val fragment = WebFragment()
            val paramsBundle = Bundle()
            paramsBundle.putString("key", url)
            paramsBundle.putInt("from", from)
            fragment.arguments = paramsBundle
            return fragment
        }

        /**
         * Sets no "from", so a back request from the page finishes the activity; "params" makes
         * initAgentWeb load the page by POST.
         */
        fun newInstanceWithParams(
            url: String,
            params: String,
            adPosition: String
        ): WebFragment {
            val fragment = WebFragment()
            val paramsBundle = Bundle()
            paramsBundle.putString("key", url)
            paramsBundle.putString("params", params)
            paramsBundle.putString("ad_position", adPosition)
            fragment.arguments = paramsBundle
            return fragment
        }
    }
}
