/*
 * Opens routed screens through ARouter: the kaopuyun screen starts for a result with request code
 * 888, and search starts plainly.
 */
package app.navigation

import com.alibaba.android.arouter.launcher.ARouter
import android.app.Activity

object AppRouter {
    fun openKaopuyun(activity : Activity) {
        ARouter.getInstance().build("/control/kaopuyun")
            .navigation(activity, 888)
    }

    fun openSearch() {
        val postcard = ARouter.getInstance().build("/main/activity/search")
        postcard.navigation()
    }
}
