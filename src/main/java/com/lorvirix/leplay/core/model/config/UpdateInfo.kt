package com.lorvirix.leplay.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 获取更新信息
 * @param appMD5 文件MD5
 * @param appUrl 文件下载路径
 * @param appVersion 版本号
 * @param describe 版本描述
 * @param name 版本名
 * @param upgradeFlag 更新标志
 */
@JsonClass(generateAdapter = true)
class UpdateInfo(
    @Json(name = "app_md5") val appMD5: String,
    @Json(name = "app_url") val appUrl: String,
    @Json(name = "app_version") val appVersion: Int,
    val describe: String,
    val name: String,
    @Json(name = "upgrade_flag") val upgradeFlag: Int
)
