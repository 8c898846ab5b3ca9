/*
 * Keeps the application given to init and shows short toasts with it. Before init, and for null or
 * empty text, show does nothing. show(resId) resolves the text through the application and then
 * applies the same empty check.
 */
package toast

import android.app.Application
import android.widget.Toast

/** The app's toast helper: init with the Application once, then show short toasts from anywhere. */
object ToastUtils {
    private var application: Application? = null
    private var debug = false

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        val context = application ?: return
        if (text.isNullOrEmpty()) return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(resId: Int) {
        application?.let { show(it.getText(resId)) }
    }
}
