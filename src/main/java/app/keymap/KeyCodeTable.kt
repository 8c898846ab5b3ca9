/*
 * Holds a fixed lookup table from Android key codes to a second set of key codes, filled once when
 * the object is first used. The inline comments name some entries, for example 66 (回车) maps to 13.
 * Lookups go through the SparseArray returned by getKeyCodeMap. A key that is not listed yields
 * null from get, so callers must handle a missing entry.
 */
package app.keymap

import android.util.SparseArray

object KeyCodeTable {
    /**
     * The table is an anonymous SparseArray subclass whose init block runs all the put calls. A
     * later put on an existing key overwrites the earlier value.
     */
    private val keyCodeMap = object : SparseArray<Int>() {
        init {
            put(7, 48)
            put(8, 49)
            put(9, 50)
            put(10, 51)
            put(11, 52)
            put(12, 53)
            put(13, 54)
            put(14, 55)
            put(15, 56)
            put(16, 57)
            put(19, 38)
            put(20, 40)
            put(21, 37)
            put(22, 39)
            put(131, 112)
            put(132, 113)
            put(133, 114)
            put(134, 115)
            put(135, 116)
            put(136, 117)
            put(137, 118)
            put(138, 119)
            put(139, 120)
            put(140, 121)
            put(141, 122)
            put(142, 123)
            put(29, 65)
            put(30, 66)
            put(31, 67)
            put(32, 68)
            put(33, 69)
            put(34, 70)
            put(35, 71)
            put(36, 72)
            put(37, 73)
            put(38, 74)
            put(39, 75)
            put(40, 76)
            put(41, 77)
            put(42, 78)
            put(43, 79)
            put(44, 80)
            put(45, 81)
            put(46, 82)
            put(47, 83)
            put(48, 84)
            put(49, 85)
            put(50, 86)
            put(51, 87)
            put(52, 88)
            put(53, 89)
            put(54, 90)
            put(111, 27)
            put(61, 9)
            put(59, 16)
            put(60, 19)
            put(115, 20)
            put(113, 17)
            put(114, 18)
            put(57, 93)//左
            put(58, 94)//右
            put(55, 188)//,
            put(56, 190)//。
            put(66, 13)//回车
            // Two source keys share target 13 here, so a lookup from target back to key is not
            // unique. Keys 60 and 121 likewise both map to 19.
            put(160, 13)//回车
            put(67, 8)//BACK
            put(68, 192)//~
            put(69, 189)//-
            put(70,  187)//=
            put(71, 219)//[
            put(72, 221)//]
            put(73,  220)//\
            put(74, 186)//;
            put(75, 222)//'
            put(76,  191)///
            put(124, 45)//insert
            put(122, 36)//home
            put(123, 35)//end
            put(92, 33)//page up
            put(93, 34)//page down
            put(112, 46)//delete
            put(116, 145)//scroll lock
            put(121, 19)//pause/break
            put(143, 12)//num lock
            put(144, 96)
            put(145, 97)
            put(146, 98)
            put(147, 99)
            put(148, 100)
            put(149, 101)
            put(150, 102)
            put(151, 103)
            put(152, 104)
            put(153, 105)
            put(158, 110)
            // Key 66 was already put above with the same value. SparseArray.put replaces that
            // entry, so this line leaves the table unchanged.
            put(66, 13)
            put(157, 107)
            put(156, 109)
            put(154, 111)
            put(155, 106)
            put(62, 32)
        }

    }

    /**
     * @return the keyCodeMap
     */
    fun getKeyCodeMap(): SparseArray<Int> {
        // Returns the shared table itself, not a copy, so a put or remove by any caller changes
        // lookups for every other caller.
        return keyCodeMap
    }
}
