/*
 * Forwards the application to the utility library's Utils.init; nothing else happens here.
 */
package startup

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * Starts the utility library (ToastUtils, ScreenUtils, ResourceUtils, AppUtils ... read the
 * application from it); its own start-up provider is not in this app's manifest.
 */
object StartupInitializer {
    fun init(application: Application) {
        Utils.init(application)
    }
}
