/*
 * Models camera data points as a closed set of typed values, each pairing one payload with a
 * constant string id and a readWrite flag. Every subclass exposes its companion object as its key,
 * so the class name used as an expression (for example PrivateMode) is the same singleton as any
 * instance's key and can be compared or looked up directly. NotImplemented is both a value and its
 * own key. The two companion factories pass a JSON string or a string-keyed map through
 * TuyaDeviceDpsSetSerializer and return a Set, so that serializer decides how each id becomes a
 * subclass.
 */
package com.selrono.tuyasdk.device

import com.selrono.oneapp.domain.devices.camera.CameraMotionZone
import com.selrono.oneapp.domain.devices.camera.SdCardRecordMode
import com.selrono.oneapp.domain.devices.model.MotionSensitivityLevel
import com.selrono.oneapp.domain.devices.model.NoiseSensitivityLevel
import com.selrono.tuyasdk.common.serializers.TuyaDeviceDpsSetSerializer
import com.selrono.tuyasdk.extensions.toJsonElement

sealed class TuyaDps {
    /**
     * Fixed per subclass rather than per instance, so every value of one subclass reports the same
     * flag. For example, PrivacyShutter and the SD card status, capacity and format progress types
     * are false, while SdCardFormat is true.
     */
    abstract val readWrite: Boolean
    /**
     * Star-projected so that values of different subclasses can share one collection. The type
     * parameter on each companion ties the id to its own subclass, so PrivateMode.Key is a
     * TuyaDpsKey<PrivateMode>.
     */
    abstract val key: TuyaDpsKey<*>

    data class PrivateMode(val enabled: Boolean): TuyaDps() {
        override val readWrite: Boolean = true
        override val key = Key

        // Named companion: TuyaDps.PrivateMode used as an expression is this object, and the key
        // override above returns it, so instance.key == PrivateMode holds for every PrivateMode.
        // Each subclass below repeats this pattern with its own id.
        companion object Key: TuyaDpsKey<PrivateMode> {
            override val id = "105"
        }
    }

    data class PrivacyShutter(val closed: Boolean): TuyaDps() {
        override val readWrite: Boolean = false
        override val key = Key

        companion object Key: TuyaDpsKey<PrivacyShutter> {
            override val id = "231"
        }
    }

    data class TimestampWatermark(val enabled: Boolean): TuyaDps() {
        override val readWrite: Boolean = true
        override val key = Key

        companion object Key: TuyaDpsKey<TimestampWatermark> {
            override val id = "104"
        }
    }

    data class StatusLed(val enabled: Boolean): TuyaDps() {
        override val readWrite: Boolean = true
        override val key = Key

        companion object Key: TuyaDpsKey<StatusLed> {
            override val id = "101"
        }
    }

    data class FlipVideo(val flip: Boolean): TuyaDps() {
        override val readWrite: Boolean = true
        override val key = Key

        companion object Key: TuyaDpsKey<FlipVideo> {
            override val id = "103"
        }
    }

    data class MuteAudioRecord(val enabled: Boolean): TuyaDps() {
        override val readWrite: Boolean = true
        override val key = Key

        companion object Key: TuyaDpsKey<MuteAudioRecord> {
            override val id = "197"
        }
    }

    /**
     * The payload type is fully qualified because, inside TuyaDps, the simple name IrNightVision
     * resolves to this nested class. SdCardStatus below is written the same way for the same
     * reason.
     */
    data class IrNightVision(val status: com.selrono.oneapp.domain.devices.camera.IrNightVision): TuyaDps() {
        override val readWrite: Boolean = true
        override val key = Key

        companion object Key: TuyaDpsKey<IrNightVision> {
            override val id = "108"
        }
    }

    data class SdCardStatus(val status: com.selrono.oneapp.domain.devices.camera.SdCardStatus): TuyaDps() {
        override val readWrite: Boolean = false
        override val key = Key

        companion object Key: TuyaDpsKey<SdCardStatus> {
            override val id = "110"
        }
    }

    /**
     * All three fields default to 0, so SdCardCapacity() or SdCardCapacity(total = 64) is a valid
     * value, with any figure left out set to zero.
     */
    data class SdCardCapacity(val total: Long = 0, val used: Long = 0, val free: Long = 0): TuyaDps() {
        override val readWrite: Boolean = false
        override val key = Key

        companion object Key: TuyaDpsKey<SdCardCapacity> {
            override val id = "109"
        }
    }

    data class RecordToSdCard(val enabled: Boolean) : TuyaDps() {
        override val readWrite: Boolean = true
        override val key = Key

        companion object Key : TuyaDpsKey<RecordToSdCard> {
            override val id = "150"
        }
    }

    data class RecordToSdCardMode(val mode: SdCardRecordMode) : TuyaDps() {
        override val readWrite: Boolean = true
        override val key = Key

        companion object Key : TuyaDpsKey<RecordToSdCardMode> {
            override val id = "151"
        }
    }

    data class SdCardFormat(val format: Boolean): TuyaDps() {
        override val readWrite: Boolean = true
        override val key = Key

        companion object Key: TuyaDpsKey<SdCardFormat> {
            override val id = "111"
        }
    }

    data class SdCardFormatStatus(val progress: Int): TuyaDps() {
        override val readWrite: Boolean = false
        override val key = Key

        companion object Key: TuyaDpsKey<SdCardFormatStatus> {
            override val id = "117"
        }
    }

    data class PeopleDetectionFilterEnabled(val enabled: Boolean): TuyaDps() {
        override val readWrite: Boolean = true
        override val key = Key

        companion object Key: TuyaDpsKey<PeopleDetectionFilterEnabled> {
            override val id = "170"
        }
    }

    data class MotionDetectionEnabled(val enabled: Boolean): TuyaDps() {
        override val readWrite: Boolean = true
        override val key = Key

        companion object Key: TuyaDpsKey<MotionDetectionEnabled> {
            override val id = "134"
        }
    }

    data class MotionDetectionSensitivity(val level: MotionSensitivityLevel): TuyaDps() {
        override val readWrite: Boolean = true
        override val key = Key

        companion object Key: TuyaDpsKey<MotionDetectionSensitivity> {
            override val id = "106"
        }
    }

    data class MotionZone(val zone: CameraMotionZone): TuyaDps() {
        override val readWrite: Boolean = true
        override val key = Key

        companion object Key: TuyaDpsKey<MotionZone> {
            override val id = "169"
        }
    }

    data class MotionZoneEnabled(val enabled: Boolean): TuyaDps() {
        override val readWrite: Boolean = true
        override val key = Key

        companion object Key: TuyaDpsKey<MotionZoneEnabled> {
            override val id = "168"
        }
    }

    data class NoiseDetectionEnabled(val enabled: Boolean): TuyaDps() {
        override val readWrite: Boolean = true
        override val key = Key

        companion object Key: TuyaDpsKey<NoiseDetectionEnabled> {
            override val id = "139"
        }
    }

    data class NoiseDetectionSensitivity(val level: NoiseSensitivityLevel): TuyaDps() {
        override val readWrite: Boolean = true
        override val key = Key

        companion object Key: TuyaDpsKey<NoiseDetectionSensitivity> {
            override val id = "140"
        }
    }

    data class VoiceDetectionPhrase(val phrase: String): TuyaDps() {
        override val readWrite: Boolean = false
        override val key = Key

        companion object Key: TuyaDpsKey<VoiceDetectionPhrase> {
            override val id = "141"
        }
    }

    data class AiFaceRecognition(val enabled: Boolean): TuyaDps() {
        override val readWrite: Boolean = true
        override val key = Key

        companion object Key: TuyaDpsKey<AiFaceRecognition> {
            override val id = "186"
        }
    }

    data class AlarmMessage(val raw: String): TuyaDps() {
        override val readWrite: Boolean = false
        override val key = Key

        companion object Key : TuyaDpsKey<AlarmMessage> {
            override val id: String = "185"
        }
    }

    data class MotionDetectionPicture(val raw: String): TuyaDps() {
        override val readWrite: Boolean = false
        override val key = Key

        companion object Key: TuyaDpsKey<MotionDetectionPicture> {
            override val id = "115"
        }
    }

    data class InitiativeMessage(val raw: String): TuyaDps() {
        override val readWrite: Boolean = false
        override val key = Key

        companion object Key: TuyaDpsKey<InitiativeMessage> {
            override val id = "212"
        }
    }

    // Acts as its own key for data points without a dedicated type
    object NotImplemented: TuyaDps(), TuyaDpsKey<NotImplemented> {
        /**
         * Because this is an object, it has exactly one instance, so a decoded Set holds at most
         * one NotImplemented however many entries decode to it.
         */
        override val readWrite = false
        override val key: TuyaDpsKey<*> = this
        /**
         * No dedicated subclass in this file uses this id.
         */
        override val id = "0"
    }

    companion object {
        /**
         * Decodes the whole JSON text in one pass. Equal values collapse in the Set because the
         * subclasses are data classes or objects, but two values of one subclass with different
         * payloads, such as PrivateMode(true) and PrivateMode(false), stay distinct elements.
         */
        fun fromString(string: String): Set<TuyaDps> = json.decodeFromString(TuyaDeviceDpsSetSerializer, string)
        /**
         * Converts the map to a JsonElement with toJsonElement and then reuses the same
         * serializer, so map input and string input go through identical id-to-subclass handling.
         */
        fun fromMap(map: Map<String, Any?>): Set<TuyaDps> = json.decodeFromJsonElement(TuyaDeviceDpsSetSerializer, map.toJsonElement())
    }
}
