/*
 * Serializable response holding only a deviceId string; only code in the same module can construct
 * it.
 */
package com.zalnorel.cbygekit.services.devices.camera

import com.zalnorel.cbygekit.foundation.http.Response
import kotlinx.serialization.Serializable

@Serializable
internal data class IPCDeviceSubscribeResponse internal constructor(val deviceId: String) : Response()
