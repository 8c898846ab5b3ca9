/*
 * One forwarding call, so the same rules as ToastUtils.show apply.
 */
package toast

/** Short toasts through [ToastUtils]. */
object ToastHelper {
    @JvmStatic
    fun show(text: CharSequence?) = ToastUtils.show(text)
}
