/*
 * Four aliases that all end in ToastUtils.show, so each one is silent before init and on empty
 * text.
 */
package toast

/** Short toasts through [ToastUtils]. */
object ToastUtils2 {
    @JvmStatic
    fun show(text: CharSequence?) = ToastUtils.show(text)

    @JvmStatic
    fun show(resId: Int) = ToastUtils.show(resId)

    @JvmStatic
    fun showShort(text: CharSequence?) = ToastUtils.show(text)

    @JvmStatic
    fun showToast(text: CharSequence?) = ToastUtils.show(text)
}
