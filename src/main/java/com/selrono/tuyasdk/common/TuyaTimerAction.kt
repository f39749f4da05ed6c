/*
 * Serializable timer action pairing a set of data point values with a time string, encoded through
 * a custom set serializer.
 */
package com.selrono.tuyasdk.common

import com.selrono.tuyasdk.common.serializers.TuyaDeviceDpsSetSerializer
import com.selrono.tuyasdk.device.TuyaDps
import kotlinx.serialization.Serializable

@Serializable
data class TuyaTimerAction(
    @Serializable(with = TuyaDeviceDpsSetSerializer::class)
    val dps: Set<TuyaDps>,
    val time: String
)
