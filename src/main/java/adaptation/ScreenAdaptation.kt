/*
 * Reads AutoSizeConfig's singleton; a design width of zero or less means adaptation is off.
 */
package adaptation

import me.jessyan.autosize.AutoSizeConfig

/** Screen adaptation (AutoSize) is on once the app has given AutoSize its design width. */
object ScreenAdaptation {
    @JvmStatic
    fun isEnabled(): Boolean = AutoSizeConfig.getInstance().designWidthInDp > 0
}
