/*
 * Converts a set of camera data points to and from one JSON object keyed by data point id, and
 * works only with Json encoders and decoders, throwing SerializationException otherwise. Writing
 * covers a subset of data point types: booleans become JSON booleans, enums become their string
 * codes from the sibling conversion functions, and motion zones become a nested JSON string.
 * Reading walks every key, builds the matching data point from its primitive value, and logs and
 * drops unknown ids or malformed motion zones. Points that are only read, such as SD card capacity
 * or alarm messages, do not survive a round trip.
 */
package com.selrono.tuyasdk.common.serializers

import com.selrono.tuyasdk.device.TuyaDps
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber

internal object TuyaDeviceDpsSetSerializer : KSerializer<Set<TuyaDps>> {
    override fun serialize(encoder: Encoder, value: Set<TuyaDps>) {
        val jsonObject = encoder as? JsonEncoder ?: throw SerializationException("This class can be saved only by Json")

        // Builds id-to-value pairs; toMap keeps the last pair for a repeated id, so a set holding
        // two PrivateMode values with different flags writes only the one iterated last. An empty
        // set, or one holding only unencoded types, writes {}.
        val map = value.mapNotNull { dps ->
            when(dps) {
                is TuyaDps.PrivateMode -> TuyaDps.PrivateMode.Key.id to JsonPrimitive(dps.enabled)
                is TuyaDps.TimestampWatermark -> TuyaDps.TimestampWatermark.Key.id to JsonPrimitive(dps.enabled)
                is TuyaDps.StatusLed -> TuyaDps.StatusLed.Key.id to JsonPrimitive(dps.enabled)
                is TuyaDps.FlipVideo -> TuyaDps.FlipVideo.Key.id to JsonPrimitive(dps.flip)
                is TuyaDps.MuteAudioRecord -> TuyaDps.MuteAudioRecord.Key.id to JsonPrimitive(dps.enabled)

                is TuyaDps.IrNightVision -> TuyaDps.IrNightVision.Key.id to JsonPrimitive(dps.status.toStringCode())

                is TuyaDps.RecordToSdCard -> TuyaDps.RecordToSdCard.Key.id to JsonPrimitive(dps.enabled)
                is TuyaDps.RecordToSdCardMode -> TuyaDps.RecordToSdCardMode.Key.id to JsonPrimitive(dps.mode.toStringCode())

                is TuyaDps.SdCardFormat -> TuyaDps.SdCardFormat.Key.id to JsonPrimitive(true)

                is TuyaDps.PeopleDetectionFilterEnabled -> TuyaDps.PeopleDetectionFilterEnabled.Key.id to JsonPrimitive(dps.enabled)

                is TuyaDps.MotionDetectionEnabled -> TuyaDps.MotionDetectionEnabled.Key.id to JsonPrimitive(dps.enabled)
                is TuyaDps.MotionDetectionSensitivity -> TuyaDps.MotionDetectionSensitivity.Key.id to JsonPrimitive(dps.level.toStringCode())
                is TuyaDps.MotionZoneEnabled -> TuyaDps.MotionZoneEnabled.Key.id to JsonPrimitive(dps.enabled)
                is TuyaDps.MotionZone -> TuyaDps.MotionZone.Key.id to JsonPrimitive(json.encodeToString(TuyaMotionZoneSerializer, dps))

                is TuyaDps.NoiseDetectionEnabled -> TuyaDps.NoiseDetectionEnabled.Key.id to JsonPrimitive(dps.enabled)
                is TuyaDps.NoiseDetectionSensitivity -> TuyaDps.NoiseDetectionSensitivity.Key.id to JsonPrimitive(dps.level.toStringCode())

                // All other data points are not encoded
                else -> null
            }
        }.toMap()
        jsonObject.encodeJsonElement(JsonObject(map))
    }

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.selrono.tuyasdk.common.serializers.TuyaDeviceDpsSetSerializer", PrimitiveKind.STRING)

    /**
     * Only a top-level value that is not an object fails here; a single value of the wrong shape,
     * such as text where a boolean is read, throws from the accessor and aborts the whole decode,
     * since only the motion zone branch catches.
     */
    override fun deserialize(decoder: Decoder): Set<TuyaDps> {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by Json")
        val jsonObject = jsonDecoder.decodeJsonElement() as? JsonObject ?: throw SerializationException("Expected JsonObject")

        // Branches are tested top to bottom and the first matching id wins; the results go into a
        // set, so equal data points collapse into one.
        return jsonObject.mapNotNull { (key, value) ->
            when {
                key == TuyaDps.PrivateMode.Key.id -> TuyaDps.PrivateMode(value.jsonPrimitive.boolean)
                key == TuyaDps.TimestampWatermark.Key.id -> TuyaDps.TimestampWatermark(value.jsonPrimitive.boolean)
                key == TuyaDps.StatusLed.Key.id -> TuyaDps.StatusLed(value.jsonPrimitive.boolean)
                key == TuyaDps.FlipVideo.Key.id -> TuyaDps.FlipVideo(value.jsonPrimitive.boolean)

                key == TuyaDps.MotionDetectionEnabled.Key.id -> TuyaDps.MotionDetectionEnabled(value.jsonPrimitive.boolean)
                key == TuyaDps.MotionDetectionSensitivity.Key.id -> TuyaDps.MotionDetectionSensitivity(value.jsonPrimitive.content.toMotionSensitivity())
                key == TuyaDps.MotionDetectionPicture.Key.id -> TuyaDps.MotionDetectionPicture(value.jsonPrimitive.content)
                key == TuyaDps.MotionZoneEnabled.Key.id -> TuyaDps.MotionZoneEnabled(value.jsonPrimitive.boolean)
                // The value is itself JSON held in a string; decode failures, which
                // kotlinx.serialization reports as IllegalArgumentException subclasses, drop only
                // this point instead of the whole set.
                key == TuyaDps.MotionZone.Key.id -> try {
                    json.decodeFromString(TuyaMotionZoneSerializer, value.jsonPrimitive.content)
                } catch (e: IllegalArgumentException) {
                    Timber.w("Improperly formatted or missing motion zone '${value.jsonPrimitive.content}'")
                    null
                }

                key == TuyaDps.NoiseDetectionEnabled.Key.id -> TuyaDps.NoiseDetectionEnabled(value.jsonPrimitive.boolean)
                key == TuyaDps.NoiseDetectionSensitivity.Key.id -> TuyaDps.NoiseDetectionSensitivity(value.jsonPrimitive.content.toNoiseSensitivity())
                key == TuyaDps.VoiceDetectionPhrase.Key.id -> TuyaDps.VoiceDetectionPhrase(value.jsonPrimitive.content)
                key == TuyaDps.PeopleDetectionFilterEnabled.Key.id -> TuyaDps.PeopleDetectionFilterEnabled(value.jsonPrimitive.boolean)

                // Capacity arrives as total|free|used; for example "1000|400|600" gives total
                // 1000, free 400, used 600, while "1000" or "1000|x" leaves each missing or
                // non-numeric part at 0.
                key == TuyaDps.SdCardCapacity.Key.id -> value.jsonPrimitive.content.split("|").let {
                    val total = it.getOrNull(0)?.toLongOrNull() ?: 0L
                    val free = it.getOrNull(1)?.toLongOrNull() ?: 0L
                    val used = it.getOrNull(2)?.toLongOrNull() ?: 0L
                    TuyaDps.SdCardCapacity(total = total, free = free, used = used)
                }
                key == TuyaDps.SdCardStatus.Key.id -> TuyaDps.SdCardStatus(value.jsonPrimitive.content.toSdCardStatus())
                key == TuyaDps.SdCardFormat.Key.id -> TuyaDps.SdCardFormat(value.jsonPrimitive.boolean)
                // Read as an integer, unlike the string-coded enums; a non-numeric value throws.
                key == TuyaDps.SdCardFormatStatus.Key.id -> TuyaDps.SdCardFormatStatus(value.jsonPrimitive.int)

                // Id 122 is recognised and returned as NotImplemented, so it is kept in the set
                // rather than logged as unknown.
                key == "122" -> TuyaDps.NotImplemented

                key == TuyaDps.IrNightVision.Key.id -> TuyaDps.IrNightVision(value.jsonPrimitive.content.toIrNightVision())

                key == TuyaDps.RecordToSdCard.Key.id -> TuyaDps.RecordToSdCard(value.jsonPrimitive.boolean)
                key == TuyaDps.RecordToSdCardMode.Key.id -> TuyaDps.RecordToSdCardMode(value.jsonPrimitive.content.toSdCardRecordMode())
                key == TuyaDps.AlarmMessage.Key.id -> TuyaDps.AlarmMessage(value.jsonPrimitive.content)

                key == TuyaDps.AiFaceRecognition.Key.id -> TuyaDps.AiFaceRecognition(value.jsonPrimitive.boolean)

                key == TuyaDps.MuteAudioRecord.Key.id -> TuyaDps.MuteAudioRecord(value.jsonPrimitive.boolean)
                key == TuyaDps.InitiativeMessage.Key.id -> TuyaDps.InitiativeMessage(value.jsonPrimitive.content)
                key == TuyaDps.PrivacyShutter.Key.id -> TuyaDps.PrivacyShutter(value.jsonPrimitive.boolean)
                else -> {
                    // Unrecognised ids are logged with their value and skipped rather than failing
                    // the decode.
                    Timber.e("Unknown DPS key $key with value $value")
                    null
                }
            }
        }.toSet()
    }
}
