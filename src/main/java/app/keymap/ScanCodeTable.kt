/*
 * Checks whether a key event's scan code matches the one expected for its Android key code. The
 * check covers the arrow, Home, End, Page Up/Down, Insert, Delete, Enter and center keys.
 */
package app.keymap

import android.util.SparseArray

object ScanCodeTable {
    /**
     * These properties are declared above scanCodeMap so they are already initialized when its
     * init block reads them. Moved below it, the map would be filled with 0s.
     */
    var endScanCode = 79
        private set
    var pageDownScanCode = 81
        private set
    var homeScanCode = 71
        private set
    var pageUpScanCode = 73
        private set
    var enterScanCode = 96
        private set
    var upScanCode = 72
        private set
    var leftScanCode = 75
        private set
    var rightScanCode = 77
        private set
    var downScanCode = 80
        private set
    var insertScanCode = 82
        private set
    var deleteScanCode = 83
        private set
    var centerScanCode = 76
        private set

    // Android key code -> expected scan code
    private val scanCodeMap =

        object : SparseArray<Int>() {
            // The map copies the property values once at initialization. Nothing shown here calls
            // the private setters, so the entries keep these values.
            init {
                put(123, endScanCode)
                put(19, upScanCode)
                put(20, downScanCode)
                put(21, leftScanCode)
                put(22, rightScanCode)
                put(93, pageDownScanCode)
                put(122, homeScanCode)
                put(92, pageUpScanCode)
                put(66, enterScanCode)
                put(124, insertScanCode)
                put(112, deleteScanCode)
                put(23, centerScanCode)
            }
        }

    /**
     * Returns true when the key code is not in the table or its expected scan code differs. For
     * example, keyCode 66 with scanCode 96 gives false, and with 28 gives true. Any unlisted
     * keyCode always gives true.
     */
    fun isKeyMismatch(keyCode: Int, scanCode: Int): Boolean {
        val keys = scanCodeMap[keyCode]
        return keys == null || keys != scanCode
    }
}
