package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.foundation.http.Response
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// 固件升级任务响应数据
@Serializable
data class FirmwareUpgradeTaskResponse(
    val id: String,

    val name: String,

    val description: String,

    val status: Int,

    val type: Int,

    val identify: Int,

    @SerialName("product_id")
    val productId: String,

    @SerialName("from_version")
    val fromVersion: Int,

    @SerialName("from_version_url")
    val fromVersionUrl: String,

    @SerialName("from_version_md5")
    val fromVersionMd5: String,

    @SerialName("from_version_size")
    val fromVersionSize: Int,

    @SerialName("target_version")
    val targetVersion: Int,

    @SerialName("target_version_url")
    val targetVersionUrl: String,

    @SerialName("target_version_md5")
    val targetVersionMd5: String,

    @SerialName("target_version_size")
    val targetVersionSize: Int,

    @SerialName("upgrade_count")
    val upgradeCount: Int

): Response()
