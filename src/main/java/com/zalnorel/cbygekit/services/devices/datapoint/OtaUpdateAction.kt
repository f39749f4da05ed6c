/*
 * Over-the-air update actions, each paired with its command string.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

enum class OtaUpdateAction(
    val command: String
) {
    CHECK("check"),
    UPGRADE("upgrade")
}
