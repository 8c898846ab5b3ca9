/*
 * Exposes a fixed set of methods to JavaScript running in a WebView and forwards each call, with
 * its arguments unchanged, to the AndroidWebViewListener given at construction. The page sees
 * these methods under the Kotlin names written here, which in a few places differ from the
 * listener method they reach. The class keeps no state of its own, and any value the page gets
 * back comes straight from the listener. The bridge invokes these methods on a WebView background
 * thread rather than the main thread, so listener overrides run there too.
 */
package app.webview

import android.webkit.JavascriptInterface

/**
 * All behaviour lives in the listener, so the same page-facing API acts according to whichever
 * AndroidWebViewListener subclass is passed in; the base class mostly just logs.
 */
class AndroidJsInterface(private val androidInterfaceListener: AndroidWebViewListener) {

    /**
     * The page receives the listener's string, which is an empty string with the base listener.
     */
    @JavascriptInterface
    fun getInfo(type: String, info: String): String {

        return androidInterfaceListener.getInfo(type, info)
    }

    /**
     * Reaches a listener method whose base version throws, so this only works with a listener that
     * overrides setInfo.
     */
    @JavascriptInterface
    fun setInfo(info: String) {
        androidInterfaceListener.setInfo(info)
    }

    @JavascriptInterface
    fun back() {
        androidInterfaceListener.back()
    }


    /**
     * These expression bodies take their return type from the listener; bindAccount and
     * createShortCut return Unit, so the page gets nothing back.
     */
    @JavascriptInterface
    fun bindAccount(info: String)=androidInterfaceListener.bindAccount(info)


    @JavascriptInterface
    fun createShortCut(info: String)=androidInterfaceListener.createShortCut(info)

    /**
     * The page gets the listener's Boolean; the base listener always answers false.
     */
    @JavascriptInterface
    fun checkNotificationPermission(): Boolean =androidInterfaceListener.checkNotificationPermission()

    @JavascriptInterface
    fun applyNotificationPermission()=androidInterfaceListener.applyNotificationPermission()

    @JavascriptInterface
    fun copyText(copyText: String) {
        androidInterfaceListener.copyText(copyText)
    }


    @JavascriptInterface
    fun wechatAuthorization()=androidInterfaceListener.wechatAuthorization()

    /**
     * The return type is inferred from the listener, so the page gets whatever string it returns,
     * empty by default, and changing the listener's signature changes what JavaScript sees.
     */
    @JavascriptInterface
    fun getWechatOpenId()=androidInterfaceListener.getWechatOpenId()


    /**
     * Pages call this as handle_keyboard while the listener method is handleKeyboard; renaming
     * this Kotlin method would break existing page calls.
     */
    @JavascriptInterface
    fun handle_keyboard(isShow:Boolean) {
        androidInterfaceListener.handleKeyboard(isShow)
    }


    @JavascriptInterface
    fun joinGroup(groupNum: String) {
        androidInterfaceListener.joinGroup(groupNum)
    }

    @JavascriptInterface
    fun weiXinPay(payInfo: String) {
        androidInterfaceListener.weiXinPay(payInfo)
    }


    @JavascriptInterface
    fun instantPlay(gameId: String) {
        androidInterfaceListener.instantPlay(gameId)
    }

    @JavascriptInterface
    fun openWechat() {
        androidInterfaceListener.openWechat()
    }

    @JavascriptInterface
    fun hideFloatWindows() {
        androidInterfaceListener.hideFloatWindows()
    }

    /**
     * The listener's string is returned to the page; the base listener throws here, so an override
     * is required.
     */
    @JavascriptInterface
    fun isTurnOnAntiAddiction(data: String): String {
        return androidInterfaceListener.isTurnOnAntiAddiction(data)
    }


    /**
     * Also reaches a listener method that throws unless it is overridden.
     */
    @JavascriptInterface
    fun isPayOrderResult(result: String) {
        androidInterfaceListener.isPayOrderResult(result)
    }

    @JavascriptInterface
    fun minorConsumptionProtection(type: Int) {
        androidInterfaceListener.minorConsumptionProtection(type)
    }
    @JavascriptInterface
    fun openCardPackage() {
        androidInterfaceListener.openCardPackage()
    }

    @JavascriptInterface
    fun captureQRCodeImage(base64ImageStr: String) {
        androidInterfaceListener.captureQRCodeImage(base64ImageStr)
    }

    @JavascriptInterface
    fun setNavBarStyle(params: Int) {
        androidInterfaceListener.setNavBarStyle(params)
    }

    @JavascriptInterface
    fun toContactUsActivity() {
        androidInterfaceListener.toContactUsActivity()
    }


    @JavascriptInterface
    fun jumpMoreGame() {
        androidInterfaceListener.jumpMoreGame()
    }

    @JavascriptInterface
    fun startShowAdvert(advertId: String) {
        androidInterfaceListener.startShowAdvert(advertId)
    }

    @JavascriptInterface
    fun openHelpCenter() {
        androidInterfaceListener.openHelpCenter()
    }

    @JavascriptInterface
    fun jumpGameDetail(gameId: String) {
        androidInterfaceListener.jumpGameDetail(gameId)
    }

    /**
     * Returns the listener's string to the page; this needs an override, because the base version
     * throws.
     */
    @JavascriptInterface
    fun getUserData(data: String): String {
        return androidInterfaceListener.getUserData(data)
    }

    @JavascriptInterface
    fun aliPay(payInfo: String) {
        androidInterfaceListener.aliPay(payInfo)
    }


    @JavascriptInterface
    fun withdrawal() {
        androidInterfaceListener.withdrawal()
    }

    @JavascriptInterface
    fun immediateWithdrawal() {
        androidInterfaceListener.immediateWithdrawal()
    }


    @JavascriptInterface
    fun sendAnotherData(logJson: String) {
        androidInterfaceListener.sendAnotherData(logJson)
    }

    /**
     * All three arguments are forwarded in order; the base listener ignores them entirely.
     */
    @JavascriptInterface
    fun sendLog(act: String, logCode: Int, logJson: String) {
        androidInterfaceListener.sendLog(act, logCode, logJson)
    }

    /**
     * The page reaches both share methods by the same name, and the bridge picks one by argument
     * count; with one argument the call goes to shareData instead.
     */
    @JavascriptInterface
    fun share() {
        androidInterfaceListener.share()
    }

    @JavascriptInterface
    fun share(json: String) {
        androidInterfaceListener.shareData(json)
    }

    @JavascriptInterface
    fun startShowTencentAdvert(advertId: String) {
        androidInterfaceListener.startShowTencentAdvert(advertId)
    }


    /**
     * With two arguments the page reaches payResultWithProduct instead; the base listener logs
     * payResult1 for this path and payResult2 for that one.
     */
    @JavascriptInterface
    fun payResult(resultCode: Int) {
        androidInterfaceListener.payResult(resultCode)
    }

    /**
     * The base listener throws for this call, so pages sending it need an overriding listener.
     */
    @JavascriptInterface
    fun tellAndroidBuryData(resultCode: Int, tellAndroidBuryData: String, productData: String) {
        androidInterfaceListener.tellAndroidBuryData(resultCode, tellAndroidBuryData, productData)
    }

    @JavascriptInterface
    fun toMemberPrivilegeActivity() {
        androidInterfaceListener.toMemberPrivilegeActivity()
    }

    @JavascriptInterface
    fun toCloudPay() {
        androidInterfaceListener.toCloudPay()
    }


    @JavascriptInterface
    fun payResult(resultCode: Int, productJson: String) {
        androidInterfaceListener.payResultWithProduct(resultCode, productJson)
    }


    @JavascriptInterface
    fun toMain() {
        androidInterfaceListener.toMain()
    }


    /**
     * Forwards url, title and id in the same order they arrive from the page.
     */
    @JavascriptInterface
    fun toOtherPage(url: String, title: String, id: Int) {
        androidInterfaceListener.toOtherPage(url, title, id)
    }


    @JavascriptInterface
    fun tellYourProduct1() {
        androidInterfaceListener.tellYourProduct1()
    }


    @JavascriptInterface
    fun tellYourProduct2() {
        androidInterfaceListener.tellYourProduct2()
    }


    @JavascriptInterface
    fun tellYourCard(resultCode: Int) {
        androidInterfaceListener.tellYourCard(resultCode)
    }


    @JavascriptInterface
    fun loadAdvertise() {
        androidInterfaceListener.loadAdvertise()
    }


    /**
     * As with most calls without arguments here, the base listener only logs this one.
     */
    @JavascriptInterface
    fun refreshUserInfo() {
        androidInterfaceListener.refreshUserInfo()
    }
}
