/*
 * One entry in the home page list, where each nullable field carries the data for one kind of
 * entry and the others stay null.
 */
package app.home

import android.view.View
import com.lorvirix.leplay.core.model.SpareadModule
import com.lorvirix.leplay.core.model.SpareadRecords
import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean

/**
 * @Description: 主页模块数据
 */
class HomeModuleItem(
    //主包信息
    val sectionTitle: SpareadModule? = null,
    //分包
    val spareadRecord: SpareadRecords? = null,

    //图片广告/精选/榜单/主题
    val spareadRecords: MutableList<SpareadRecords>? = null,

    //支付入口应用列表
    val payEntranceAppBean: MutableList<PayEntranceAppBean>? = null,

    //原生广告
    val nativeAdView: View? = null,

    //模块类型
    val moduleType: Int? = null

) {
    /**
     * An item counts as a section title whenever sectionTitle is set, whatever the other fields
     * hold.
     */
    fun isSectionTitle(): Boolean = sectionTitle != null

    companion object ModuleTypes {
        /**
         * Module types 4, 8, 9, 10, 11 and 14 count as banners; any other value, such as 5, does
         * not.
         */
        fun isBannerType(type: Int): Boolean {
            return type == 4 || type == 9 || type == 10 || type == 11 || type == 14 || type == 8
        }
    }

}
