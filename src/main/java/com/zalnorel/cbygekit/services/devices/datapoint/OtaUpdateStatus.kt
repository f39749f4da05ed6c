/*
 * Turns the device's OTA status text into one of a fixed set of states. parse checks exact strings
 * before substrings and keeps any unmatched text in Unknown.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion

sealed class OtaUpdateStatus {

    interface CheckInProgress

    object NoUpdate : OtaUpdateStatus()

    object Checking : OtaUpdateStatus(), CheckInProgress

    data class Available(val firmwareVersion: FirmwareVersion) : OtaUpdateStatus()

    data class Downloading(val progress: Int) : OtaUpdateStatus(), CheckInProgress

    object AutoUpdate : OtaUpdateStatus()

    data class Unknown(val status: String) : OtaUpdateStatus()

    /**
     * Prints only the class name, dropping payloads such as progress.
     */
    override fun toString(): String = this.javaClass.simpleName

    companion object {
        fun parse(value: String) = when {
            value == "Auto=0" -> AutoUpdate
            value == "Normal=0" -> NoUpdate
            value == "Check=0" -> Checking
            // For "Download=42%" this gives Downloading(42); non-integer text there makes toInt
            // throw.
            value.contains("Download=") -> Downloading(value.substringAfter("=").substringBefore("%").toInt())
            value.contains("Ready=") -> Available(FirmwareVersion.decode(value.substringAfter('=')))
            else -> Unknown(value)
        }
    }
}
