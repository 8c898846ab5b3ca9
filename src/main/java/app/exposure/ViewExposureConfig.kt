package app.exposure

/**
 * View 曝光配置
 */
data class ViewExposureConfig(
    val areaRatio: Float? = null,
    val visualDiagnosis: Boolean? = false
)
