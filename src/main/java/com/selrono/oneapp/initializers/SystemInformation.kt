/*
 * Device, OS, build type and version text for the startup log banner.
 */
package com.selrono.oneapp.initializers

import androidx.annotation.Keep

@Keep
data class SystemInformation(
        val device: String,
        val os: String,
        val buildType: String,
        val version: String
)
