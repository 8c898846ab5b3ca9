/*
 * Opens the in-app web screen through the ARouter route /main/activity/web. openFeedback and
 * openRecharge choose a URL and extras, then hand off to openWeb, which always sends all five
 * extras. openPayEntrance goes to the same route but sends a parcelable bean and a toolbar flag
 * instead of a URL.
 */
package app.navigation

import com.alibaba.android.arouter.launcher.ARouter
import app.core.model.UserInfoStore
import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean

fun openFeedback() {
    // Uses the stored head image when it is non-empty and falls back to a default avatar URL
    // otherwise; the user info is read again for each field.
    val headUrl: String? = if (UserInfoStore.getUserInfo()?.headImg?.isNotEmpty() == true) {
        UserInfoStore.getUserInfo()?.headImg
    } else "https://dl.vendor.example/img/icon_one.png"
    openWeb(
        "https://support.qq.com/product/YOUR_PRODUCT_ID",
        true,
        "意见反馈",
        "nickname=${UserInfoStore.getUserInfo()?.nickName}&avatar=${headUrl}&openid=${UserInfoStore.getUserInfo()?.userId}"
    )
}

/**
 * 打开充值页
 */
fun openRecharge(isFreeTimeChannel: Boolean, webFrom: Int = -1) {
    if (isFreeTimeChannel) {
        // The flag only chooses which page URL opens; webFrom passes through unchanged and is -1
        // when omitted.
        openWeb("https://shop.vendor.example/appH5/index.html#/recharge_v2", webFrom = webFrom)
    } else {
        openWeb("https://shop.vendor.example/appH5/index.html#/", webFrom = webFrom)
    }
}

/**
 * 打开支付入口h5页
 */
fun openPayEntrance(payEntranceAppBean: PayEntranceAppBean, showToolbar: Boolean = false) {
    ARouter.getInstance().build("/main/activity/web")
        .withParcelable("pay_entrance_app_data", payEntranceAppBean)
        .withBoolean("show_toolbar", showToolbar)
        .navigation()
}

fun openWeb(
    webUrl: String,
    showToolbar: Boolean = false,
    title: String = "",
    params: String = "",
    webFrom: Int = -1
) {
    ARouter.getInstance().build("/main/activity/web")
        .withString("web_url", webUrl)
        .withBoolean("show_toolbar", showToolbar)
        .withString("title", title)
        .withString("params", params)
        .withInt("web_from", webFrom)
        .navigation()
}
