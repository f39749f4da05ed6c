/*
 * Common view of a firmware image's download URL, size and MD5 checksum.
 */
package com.zalnorel.cbygekit.services.firmware.model

interface DownloadableFirmwareImageInfo {

    val targetFirmwareUrl: String
    val targetFirmwareSize: Int
    val targetFirmwareMd5: String
}
