/*
 * Converts a camera motion zone to and from a nested form, where the rectangle sits under a
 * "region0" key beside a "num" count field. Both directions go through a private wrapper class,
 * whose generated serializer does the actual encoding and decoding.
 */
package com.selrono.tuyasdk.common.serializers

import com.selrono.oneapp.domain.devices.camera.CameraMotionZone
import com.selrono.tuyasdk.device.TuyaDps
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * [TuyaMotionZoneSerializer] is a custom serialization object for the [TuyaDps.MotionZone] type, which
 * converts the internal representation to and from a wrapped region format.
 */
internal object TuyaMotionZoneSerializer : KSerializer<TuyaDps.MotionZone> {

    @Serializable
    private data class TuyaMotionZoneWrapper(
        val num: Int,
        @SerialName("region0")
        val region: TuyaMotionZoneRegion
    ) {
        /**
         * Always writes num as 1 because only one region is carried; for example, start (10, 20)
         * with lengths 30 and 40 becomes num 1, region0 {x: 10, y: 20, xlen: 30, ylen: 40}.
         */
        constructor(input: TuyaDps.MotionZone) : this(
            num = 1,
            region = TuyaMotionZoneRegion(
                x = input.zone.startX,
                y = input.zone.startY,
                xlen = input.zone.xLength,
                ylen = input.zone.yLength
            )
        )
    }

    @Serializable
    private data class TuyaMotionZoneRegion(
        val x: Int,
        val y: Int,
        val xlen: Int,
        val ylen: Int
    )

    /**
     * Declares no elements; the encoded shape comes from the wrapper serializer that both methods
     * delegate to.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.selrono.tuyasdk.common.serializers.TuyaMotionZoneSerializer")

    override fun deserialize(decoder: Decoder): TuyaDps.MotionZone {
        /**
         * The decoded num is not used; only the region0 fields are mapped back into the zone.
         */
        val wrapper = decoder.decodeSerializableValue(TuyaMotionZoneWrapper.serializer())
        return TuyaDps.MotionZone(
            zone = CameraMotionZone(
                startX = wrapper.region.x,
                startY = wrapper.region.y,
                xLength = wrapper.region.xlen,
                yLength = wrapper.region.ylen
            )
        )
    }

    override fun serialize(encoder: Encoder, value: TuyaDps.MotionZone) {
        val wrapper = TuyaMotionZoneWrapper(value)
        encoder.encodeSerializableValue(TuyaMotionZoneWrapper.serializer(), wrapper)
    }
}
