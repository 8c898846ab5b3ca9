package app.workorder

/**
 * @Description: 订单状态配置
 */
data class WorkOrderTabConfig(
    val title: String,
    val status:Int
)
