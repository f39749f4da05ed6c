/*
 * Defines the DP id strings the parser handles, the set that groups them, and the Json instance
 * that DP decoding shares. TuyaDpsRegistry exposes the set as allDpIds and builds its narrower
 * groups from TuyaDps keys.
 */
@file:JvmName("TuyaDpsKt")

package com.selrono.tuyasdk.device

import com.selrono.tuyasdk.common.jsonDefault
import kotlinx.serialization.json.Json

/**
 * This is the only public id here, and it is not part of ALL_DP_IDS, so allDpIds does not include
 * it.
 */
const val WIFI = "122"
/**
 * The private ids below are reachable outside this file only through ALL_DP_IDS, and each one
 * appears in that set exactly once.
 */
private const val STATUS_LED = "101"
private const val FLIP_VIDEO = "103"
private const val TIMESTAMP_WATERMARK = "104"
private const val PRIVATE_MODE = "105"
private const val MOTION_DETECTION_SENSITIVITY = "106"
private const val IR_NIGHT_VISION = "108"
private const val SD_CARD_CAPACITY = "109"
private const val SD_CARD_STATUS = "110"
private const val SD_CARD_FORMAT = "111"
private const val MOTION_DETECTION_PICTURE = "115"
private const val SD_CARD_FORMAT_STATUS = "117"
private const val MOTION_DETECTION_ENABLED = "134"
private const val NOISE_DETECTION_ENABLED = "139"
private const val NOISE_DETECTION_SENSITIVITY = "140"
private const val VOICE_DETECTION_PHRASE = "141"
private const val RECORD_TO_SD_CARD = "150"
private const val RECORD_MODE = "151"
private const val MOTION_AREA_ENABLED = "168"
private const val MOTION_AREA_VALUE = "169"
private const val PEOPLE_DETECTION_FILTER_ENABLED = "170"
private const val ALARM_MESSAGE = "185"
private const val AI_FACE_RECOGNITION = "186"
private const val MUTE_AUDIO_RECORD = "197"
private const val INITIATIVE_MESSAGE = "212"
private const val PRIVACY_SHUTTER = "231"

/** Set of all DP IDs handled by the parser. */
internal val ALL_DP_IDS = setOf(
    STATUS_LED, FLIP_VIDEO, TIMESTAMP_WATERMARK, PRIVATE_MODE,
    MOTION_DETECTION_SENSITIVITY, IR_NIGHT_VISION, SD_CARD_CAPACITY,
    SD_CARD_STATUS, SD_CARD_FORMAT, MOTION_DETECTION_PICTURE,
    SD_CARD_FORMAT_STATUS, MOTION_DETECTION_ENABLED, NOISE_DETECTION_ENABLED,
    NOISE_DETECTION_SENSITIVITY, VOICE_DETECTION_PHRASE, RECORD_TO_SD_CARD, RECORD_MODE,
    MOTION_AREA_ENABLED, MOTION_AREA_VALUE, PEOPLE_DETECTION_FILTER_ENABLED, ALARM_MESSAGE, AI_FACE_RECOGNITION, MUTE_AUDIO_RECORD,
    INITIATIVE_MESSAGE, PRIVACY_SHUTTER
)

/** Shared Json for all DP deserialization. */
internal val json: Json = jsonDefault
