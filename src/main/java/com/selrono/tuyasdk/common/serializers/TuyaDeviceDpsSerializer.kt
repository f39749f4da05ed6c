/*
 * Translates between the string codes that device data points carry and the app's camera and
 * detection enums. Night vision, motion sensitivity, noise sensitivity and record mode convert
 * both ways, while SD card status is only parsed. Every parser logs an error and returns a fixed
 * default for an unknown code instead of throwing. The shared json instance is what the set
 * serializer uses for nested motion zone JSON.
 */
package com.selrono.tuyasdk.common.serializers

import com.selrono.oneapp.domain.devices.camera.IrNightVision
import com.selrono.oneapp.domain.devices.camera.SdCardRecordMode
import com.selrono.oneapp.domain.devices.camera.SdCardStatus
import com.selrono.oneapp.domain.devices.model.MotionSensitivityLevel
import com.selrono.oneapp.domain.devices.model.NoiseSensitivityLevel
import com.selrono.tuyasdk.common.jsonDefault
import kotlinx.serialization.json.Json
import timber.log.Timber

internal val json: Json = jsonDefault

/**
 * Codes run 1 to 5; anything else, including an empty string, is logged and reported as
 * NotInstalled.
 */
internal fun String.toSdCardStatus(): SdCardStatus {
    return when (this) {
        "1" -> SdCardStatus.Normal
        "2" -> SdCardStatus.WrongFormat
        "3" -> SdCardStatus.InsufficientSpace
        "4" -> SdCardStatus.Formatting
        "5" -> SdCardStatus.NotInstalled
        else -> {
            Timber.e("Unknown SdCardStatus value $this")
            SdCardStatus.NotInstalled
        }
    }
}

/**
 * Night vision codes start at 0, unlike the SD card codes; an unknown code falls back to Auto.
 */
internal fun String.toIrNightVision(): IrNightVision {
    return when (this) {
        "0" -> IrNightVision.Auto
        "1" -> IrNightVision.Off
        "2" -> IrNightVision.On
        else -> {
            Timber.e("Unknown IrNightVision value $this")
            IrNightVision.Auto
        }
    }
}

/**
 * Inverse of toIrNightVision; the when has no else, so a new enum constant will not compile until
 * it is given a code here.
 */
internal fun IrNightVision.toStringCode(): String {
    return when (this) {
        IrNightVision.Auto -> "0"
        IrNightVision.Off -> "1"
        IrNightVision.On -> "2"
    }
}

internal fun String.toMotionSensitivity(): MotionSensitivityLevel {
    return when (this) {
        "0" -> MotionSensitivityLevel.Low
        "1" -> MotionSensitivityLevel.Medium
        "2" -> MotionSensitivityLevel.High
        else -> {
            Timber.e("Unknown MotionDetectionSensitivity value $this")
            MotionSensitivityLevel.Medium
        }
    }
}

internal fun MotionSensitivityLevel.toStringCode(): String {
    return when(this) {
        MotionSensitivityLevel.Low -> "0"
        MotionSensitivityLevel.Medium -> "1"
        MotionSensitivityLevel.High -> "2"
    }
}

/**
 * Only two levels exist, so code "2", which is valid for motion sensitivity, is unknown here and
 * becomes Low.
 */
internal fun String.toNoiseSensitivity(): NoiseSensitivityLevel {
    return when (this) {
        "0" -> NoiseSensitivityLevel.Low
        "1" -> NoiseSensitivityLevel.High
        else -> {
            Timber.e("Unknown NoiseDetectionSensitivity value $this")
            NoiseSensitivityLevel.Low
        }
    }
}

internal fun NoiseSensitivityLevel.toStringCode(): String {
    return when(this) {
        NoiseSensitivityLevel.Low -> "0"
        NoiseSensitivityLevel.High -> "1"
    }
}

/**
 * Record mode codes start at 1; "0" or any unknown code becomes ByEvent, which toStringCode writes
 * back as "1".
 */
internal fun String.toSdCardRecordMode(): SdCardRecordMode {
    return when(this) {
        "1" -> SdCardRecordMode.ByEvent
        "2" -> SdCardRecordMode.Continuous
        else -> {
            Timber.e("Unknown SdCardRecordMode value $this")
            SdCardRecordMode.ByEvent
        }
    }
}

internal fun SdCardRecordMode.toStringCode(): String {
    return when (this) {
        SdCardRecordMode.ByEvent -> "1"
        SdCardRecordMode.Continuous -> "2"
    }
}
