package com.selrono.tuyasdk.device

/** Registry of DP ID groups. */
object TuyaDpsRegistry {

    /** All known DP IDs. */
    private val AllDpIds: Set<String> = ALL_DP_IDS

    /** DP IDs excluded from DP requests. */
    private val NonRequestDpIds: Set<String> = setOf(
        TuyaDps.AlarmMessage.Key.id,
        TuyaDps.SdCardFormat.Key.id,
        TuyaDps.InitiativeMessage.Key.id,
        TuyaDps.MotionDetectionPicture.Key.id,
        TuyaDps.MotionZone.Key.id,
        TuyaDps.PrivateMode.Key.id,
        TuyaDps.PrivacyShutter.Key.id
    )

    /** SD card info DP IDs. */
    private val CardInfoDpIds = listOf(
        TuyaDps.SdCardCapacity.Key.id,
        TuyaDps.SdCardStatus.Key.id,
        TuyaDps.SdCardFormatStatus.Key.id
    )

    /** All DP IDs tracked by the SDK. */
    internal val allDpIds: Set<String>
        get() = AllDpIds

    /** DP IDs excluded from DP requests. */
    internal val nonRequestDpIds: Set<String>
        get() = NonRequestDpIds

    /** SD card info DP IDs. */
    val cardInfoDpIds: List<String>
        get() = CardInfoDpIds
}
