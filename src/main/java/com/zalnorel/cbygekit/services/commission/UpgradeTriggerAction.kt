/*
 * Describes an upgrade trigger as a serializable record whose fields use short keys such as t and
 * sc.
 */
package com.zalnorel.cbygekit.services.commission

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only triggerType is required; the four ids default to 0 and can be changed after construction.
 */
@Serializable
data class UpgradeTriggerAction(
    @SerialName("t")
    /** 保底方式 */
    val triggerType: Int,
    @SerialName("sc")
    /** action id */
    var startActionId: Int = 0,
    @SerialName("st")
    /** timer id */
    var startTimerId: Int = 0,
    @SerialName("ti")
    /** 倒计时id */
    var timerId: Int = 0,
    @SerialName("s")
    /** 控制群组id */
    var sceneGroupId: Int = 0,
)
