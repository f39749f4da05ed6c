/*
 * Holds mesh credentials and a reset flag, each possibly null.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.MeshCredentials

data class MeshCredentialsInfo(val credentials: MeshCredentials?, val deviceWasReset: Boolean?)
