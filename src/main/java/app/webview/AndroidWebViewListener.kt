/*
 * Supplies a default for every call the WebView bridge forwards, and is meant to be subclassed
 * with the real handling. Most defaults only write a debug line tagged with interfaceName and,
 * where a value is needed, return an empty string or false. setInfo, getUserData,
 * isPayOrderResult, isTurnOnAntiAddiction, setNavBarStyle and tellAndroidBuryData throw instead,
 * so a subclass used with pages that call them must override them. sendLog and getWechatOpenId
 * write nothing to the log.
 */
package app.webview

import logging.AppLogger

open class AndroidWebViewListener {
    /**
     * This prefix opens every debug line except the one from toCloudPay. Because it is private,
     * subclasses that call super all log under this same tag.
     */
    private val interfaceName: String = "AndroidWebViewInterfaceListener"

    /**
     * The empty string is what the page receives from getInfo unless a subclass overrides it.
     */
    open fun getInfo(type: String, info: String): String {
        AppLogger.debug("$interfaceName getInfo")
        return ""
    }

    // The base implementation throws; subclasses provide the behaviour.
    open fun setInfo(info: String) {
        // An override that calls super.setInfo still throws, so overrides must replace this method
        // rather than extend it.
        throw NullPointerException()
    }

    open fun aliPay(payInfo: String) {
        AppLogger.debug("$interfaceName aliPay")
    }

    open fun back() {
        AppLogger.debug("$interfaceName back")
    }

    open  fun applyNotificationPermission() {
        AppLogger.debug("$interfaceName applyNotificationPermission")
    }

    open fun bindAccount(info: String) {
        AppLogger.debug("$interfaceName bindAccount")
    }

    /**
     * Unless overridden, the page sees false.
     */
    open fun checkNotificationPermission(): Boolean {
        AppLogger.debug("$interfaceName checkNotificationPermission")
        return false
    }

    open fun captureQRCodeImage(base64ImageStr: String) {
        AppLogger.debug("$interfaceName captureQRCodeImage")
    }

    /**
     * Logs the copied text itself, not just the name of the call.
     */
    open fun copyText(copyText: String) {
        AppLogger.debug("$interfaceName copyText: $copyText")
    }

    open fun createShortCut(info: String) {
        AppLogger.debug("$interfaceName createShortCut")
    }

    /**
     * Returns an empty string without logging; it is the only default that returns a value and
     * skips the log.
     */
    open fun getWechatOpenId(): String {
        return ""
    }

    /**
     * The log line uses handle_keyboard, the name the page calls, rather than this method's own
     * name.
     */
    open fun handleKeyboard(show: Boolean) {
        AppLogger.debug("$interfaceName handle_keyboard")
    }


    open fun immediateWithdrawal() {
        AppLogger.debug("$interfaceName immediateWithdrawal")
    }

    open fun hideFloatWindows() {
        AppLogger.debug("$interfaceName hideFloatWindows")
    }

    open fun instantPlay(gameId: String) {
        AppLogger.debug("$interfaceName instantPlay")
    }

    open fun joinGroup(groupNum: String) {
        AppLogger.debug("$interfaceName joinGroup")
    }

    open fun jumpGameDetail(gameId: String) {
        AppLogger.debug("$interfaceName jumpGameDetail")
    }

    open fun openHelpCenter() {
        AppLogger.debug("$interfaceName openHelpCenter")
    }

    open fun loadAdvertise() {
        AppLogger.debug("$interfaceName loadAdvertise")
    }

    open fun jumpMoreGame() {
        AppLogger.debug("$interfaceName jumpMoreGame")
    }

    open fun minorConsumptionProtection(type: Int) {
        AppLogger.debug("$interfaceName minorConsumptionProtection")
    }

    open fun openCardPackage() {
        AppLogger.debug("$interfaceName openCardPackage")
    }

    // The base implementation throws; subclasses provide the behaviour.
    open fun getUserData(data: String): String {
        throw NullPointerException()
    }

    // The base implementation throws; subclasses provide the behaviour.
    open fun isPayOrderResult(result: String) {
        throw NullPointerException()
    }

    // The base implementation throws; subclasses provide the behaviour.
    open fun isTurnOnAntiAddiction(data: String): String {
        throw NullPointerException()
    }

    /**
     * The suffixes payResult1 and payResult2 let the logs separate the page's one-argument and
     * two-argument payResult calls.
     */
    open fun payResult(resultCode: Int) {
        AppLogger.debug("$interfaceName payResult1")
    }
    open fun openWechat() {
        AppLogger.debug("$interfaceName openWechat")
    }

    open fun payResultWithProduct(
        resultCode: Int,
        productJson: String
    ) {
        AppLogger.debug("$interfaceName payResult2")
    }

    open fun sendAnotherData(logJson: String) {
        AppLogger.debug("$interfaceName sendAnotherData")
    }

    open fun refreshUserInfo() {
        AppLogger.debug("$interfaceName refreshUserInfo")
    }

    /**
     * Does nothing at all, not even logging, so log data from the page is dropped unless a
     * subclass overrides this.
     */
    open fun sendLog(act: String, logCode: Int, logJson: String) {
    }

    // The base implementation throws; subclasses provide the behaviour.
    open fun setNavBarStyle(params: Int) {
        throw NullPointerException()
    }

    open fun toContactUsActivity() {
        AppLogger.debug("$interfaceName toContactUsActivity")
    }

    open fun startShowAdvert(advertId: String) {
        AppLogger.debug("$interfaceName startShowAdvert")
    }

    open fun share() {
        AppLogger.debug("$interfaceName share")
    }

    /**
     * Logs the same text as share(), so the two share calls from the page look the same in the
     * log.
     */
    open fun shareData(json: String) {
        AppLogger.debug("$interfaceName share")
    }

    open fun startShowTencentAdvert(advertId: String) {
        AppLogger.debug("$interfaceName startShowTencentAdvert")
    }

    // The base implementation throws; subclasses provide the behaviour.
    open fun tellAndroidBuryData(resultCode: Int, tellAndroidBuryData: String, productData: String) {
        throw NullPointerException()
    }

    open fun tellYourProduct1() {
        AppLogger.debug("$interfaceName tellYourProduct1")
    }

    open fun tellYourCard(resultCode: Int) {
        AppLogger.debug("$interfaceName tellYourCard")
    }

    open fun tellYourProduct2() {
        AppLogger.debug("$interfaceName tellYourProduct2")
    }

    /**
     * Logs the bare name without the interfaceName prefix.
     */
    open fun toCloudPay() {
        AppLogger.debug("toCloudPay")
    }

    open fun wechatAuthorization() {
        AppLogger.debug("$interfaceName wechatAuthorization")

    }

    open fun toMemberPrivilegeActivity() {
        AppLogger.debug("$interfaceName toMemberPrivilegeActivity")
    }

    open fun toMain() {
        AppLogger.debug("$interfaceName toMain")
    }

    open fun toOtherPage(url: String, title: String, id: Int) {
        AppLogger.debug("$interfaceName toOtherPage")
    }

    open fun weiXinPay(payInfo: String) {
        AppLogger.debug("$interfaceName weiXinPay")
    }

    /**
     * Kept separate from immediateWithdrawal, and by default each of the two only logs its own
     * name.
     */
    open fun withdrawal() {
        AppLogger.debug("$interfaceName withdrawal")
    }

}
