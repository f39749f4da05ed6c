/*
 * Serializable upgrade schedule under short keys, nesting an UpgradeTrigger; name decodes as empty
 * when its key is absent.
 */
package com.zalnorel.cbygekit.services.commission

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpgradeSchedule(
    // 触发类型
    @SerialName("t") val triggerType: Int,

    // 升级开关
    @SerialName("s") val enabled: Int,

    // 升级控制
    @SerialName("tr") val trigger: UpgradeTrigger,

    // 名字
    @SerialName("n") val name: String = ""
)
