package app.navigation

import router.ARouterWrapper
import android.app.Activity

object AppRouter {
    /**
     * Started for a result with request code 888, which is returned to this activity.
     */
    fun openKaopuyun(activity : Activity) {
        ARouterWrapper.getInstance().build("/control/kaopuyun")
            .navigation(activity, 888)
    }

    fun openSearch() {
        val postcard = ARouterWrapper.getInstance().build("/main/activity/search")
        postcard.navigation()
    }
}
