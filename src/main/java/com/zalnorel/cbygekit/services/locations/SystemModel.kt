/*
 * Carries app build, identity and version plus device OS, machine, model and SDK details as one
 * serializable record.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.product.serializers.ZoneIdSerializer
import java.time.ZoneId
import kotlinx.serialization.Serializable

/**
 * ZoneId has no built-in kotlinx serializer, so timeZone is encoded through ZoneIdSerializer.
 */
@Serializable
data class SystemModel(
   val appBuild: String,
   val appId: String,
   val appName: String,
   val appVersion: String,
   val os: String,
   val machine: String,
   val model: String,
   val sdkVersion: String,
   val ltk: String?,
   @Serializable(with = ZoneIdSerializer::class)
   val timeZone: ZoneId?
)
