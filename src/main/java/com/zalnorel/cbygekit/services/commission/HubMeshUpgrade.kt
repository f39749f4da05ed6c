/*
 * Holds a serializable snapshot of users, a network, devices, groups, scenes and schedules, each
 * keyed by short serial names.
 */
package com.zalnorel.cbygekit.services.commission

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties serialize under the one- to three-letter keys shown, and decoding fills configVersion
 * with 16 when the "v" key is absent.
 */
@Serializable
data class HubMeshUpgrade(
    @SerialName("u")  val userManagementMap: Map<String, UserPermissions>,
    @SerialName("n")  val network: BleNetwork,
    @SerialName("d")  val devicesMap: Map<Int, UpgradeDevice>,
    @SerialName("dm") val deviceMacToDeviceIdMap: Map<String, Int>,
    @SerialName("g")  val groupsMap: Map<Int, UpgradeGroup>,
    @SerialName("s")  val scenesMap: Map<Int, UpgradeScene>,
    @SerialName("sch") val schedulesMap: Map<Int, UpgradeSchedule>,
    @SerialName("v")  val configVersion: Int = 16
)
