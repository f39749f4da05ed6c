/*
 * Wraps Tuya home SDK and camera cloud SDK calls for one device in suspend functions that return
 * Result values. Device commands (publish, rename, dp refresh, remove) each build a fresh SDK
 * device instance from manager.id and wait for its callback through awaitCompletion. Cloud
 * playback starts in getCloudInfo, which needs a device bean in manager.beanBag. It fetches the
 * recorded days, then each day's timeline clips and motion records, and joins them by time
 * overlap. Storage status, clip tags and playback credentials are written back to the manager,
 * some through coroutines launched in manager.scope.
 */
package com.selrono.tuyasdk.device

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.getError
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.domain.devices.camera.DetectionType
import com.selrono.oneapp.domain.devices.model.WifiRssiLevel
import com.selrono.tuyasdk.CloudCameraTuyaError
import com.selrono.tuyasdk.TuyaCompositeError
import com.selrono.tuyasdk.TuyaError
import com.selrono.tuyasdk.common.device
import com.selrono.tuyasdk.common.jsonDefault
import com.selrono.tuyasdk.common.serializers.TuyaDeviceDpsSetSerializer
import com.selrono.tuyasdk.device.mappers.SignalLevelMapper
import com.selrono.tuyasdk.extensions.awaitCompletion
import com.selrono.tuyasdk.playback.PlaybackSource
import com.selrono.tuyasdk.playback.TuyaCloudPlaybackCredentials
import com.selrono.tuyasdk.playback.TuyaPlaybackClip
import com.selrono.tuyasdk.playback.TuyaTimeBean
import com.tuya.smart.camera.middleware.cloud.CameraCloudSDK
import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.TimeZone
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlin.math.min

/**
 * The constructor is private, so instances come from Factory, which adds the injected
 * SignalLevelMapper to a per-device manager.
 */
class TuyaDeviceApiImpl private constructor(
    internal val manager: TuyaDeviceManager,
    internal val signalLevelMapper: SignalLevelMapper
) : TuyaDeviceApi {

    companion object {
        /**
         * A getter rather than a stored value, so Timber.tag is called again on each access;
         * Timber applies that tag to the next log call only.
         */
        val log: Timber.Tree get() = Timber.tag("TuyaDeviceApi")
        /**
         * These event texts are matched exactly against a motion record's describe in
         * toDetectionType; any other text gives a null detection type.
         */
        private const val MOTION = "Movement detected"
        private const val PEOPLE = "human detected"
        private const val NOISE = "Sound Detected"
    }

    private val json = jsonDefault
    /**
     * Created on the first cloud call, then reused by every later cloud request on this instance.
     */
    internal val cameraCloudSDK by lazy { CameraCloudSDK() }


    class Factory @Inject constructor(private val signalLevelMapper: SignalLevelMapper) {
        fun create(manager: TuyaDeviceManager) = TuyaDeviceApiImpl(manager, signalLevelMapper)
    }

    override suspend fun publishDps(dps: Array<TuyaDps>): Result<Unit, TuyaError> {
        // dps.toSet() drops equal entries, so duplicates become one command in the single JSON
        // string sent to the device.
        val commandList = json.encodeToString(TuyaDeviceDpsSetSerializer, dps.toSet())
        log.d("Attempting to publish dp ${dps.map { it.key }}=$commandList")
        return awaitCompletion {
            TuyaHomeSdk.newDeviceInstance(manager.id.value).publishDps(commandList, it)
        }.onSuccess {
            log.d("Publish dp ${dps.map { it.key }}=$commandList successful")
        }.onFailure {
            log.e("Publish dp ${dps.map { it.key }}=$commandList failed code=${it.code} error=${it.error}")
        }
    }

    override suspend fun renameDevice(name: String): Result<Unit, TuyaError> {
        return awaitCompletion {
            TuyaHomeSdk.newDeviceInstance(manager.id.value).renameDevice(name, it)
        }.onSuccess {
            log.d("Successfully renamed device = ${manager.id.value} to $name")
        }.onFailure {
            log.e(it, "Failed to rename device = ${manager.id.value}")
        }
    }

    /**
     * The ids are passed to getDpList as a list in the given order; an empty call sends an empty
     * list.
     */
    override suspend fun requestDpUpdate(vararg dpIds: String): Result<Unit, TuyaError> {
        return awaitCompletion {
            TuyaHomeSdk.newDeviceInstance(manager.id.value).getDpList(dpIds.toList(), it)
        }.onSuccess {
            log.d("Successfully requested dps = $dpIds for device = ${manager.id.value}")
        }.onFailure {
            log.d("Failed to request dps = $dpIds for device = ${manager.id.value}")
        }
    }

    override suspend fun deleteDevice(): Result<Unit, TuyaError> {
        return awaitCompletion {
            TuyaHomeSdk.newDeviceInstance(manager.id.value).removeDevice(it)
        }.onSuccess {
            log.d("Successfully delete device = ${manager.id.value}")
        }.onFailure {
            log.d("Failed to delete device = ${manager.id.value}")
        }
    }

    /**
     * Only clears cloud playback credentials held in the manager's state; it never fails.
     */
    override suspend fun tearDown(): Result<Unit, TuyaError> {
        manager.modifyDeviceState(CloudPlaybackCredentialsRemoval)
        return Ok(Unit)
    }

    /**
     * Returns at once; the status update runs later in manager.scope, so callers, such as SDK
     * callbacks, do not wait for it.
     */
    internal fun updateStorageStatus(storageStatus: Int) {
        manager.scope.launch { storageStatusUpdate(storageStatus) }
    }


    /**
     * Bridges the callback API to a coroutine; PlaybackDaysCallback receives the continuation and
     * this instance, and the suspension lasts until it resumes.
     */
    private suspend fun fetchPlaybackDays(): Result<List<CloudDayBean>, TuyaError> =
        suspendCoroutine { continuation ->
            getCloudInfo(PlaybackDaysCallback(continuation, this))
        }

    /**
     * Pages backward: timeSec is an exclusive upper bound, and limit is checked only before each
     * day is fetched. For example, with limit 10, a newest day giving 6 clips and the next giving
     * 7 returns 13 clips, so a page can exceed limit.
     */
    override suspend fun fetchCloudPlaybackPage(timeSec: Long, limit: Int): Result<List<TuyaPlaybackClip>, TuyaError> {
        return when (val daysResult = fetchPlaybackDays()) {
            is Ok -> {
                val daysFiltered = daysResult.value.filter { it.currentStartDayTime < timeSec }
                log.d("Fetched ${manager.id} cloud clip days ${daysFiltered.size}")
                val playbackClips = mutableListOf<TuyaPlaybackClip>()
                // Walk back from the newest day until the page is full
                for (day in daysFiltered.reversed()) {
                    if (playbackClips.size >= limit) break
                    when (val clipList = getCloudClips(day)) {
                        is Ok -> {
                            val pageBeans = clipList.value.filter { it.startTime < timeSec }
                            log.d("Fetched ${manager.id} ${day.currentStartDayTime} new cloud clips page ${pageBeans.size}")
                            playbackClips.addAll(pageBeans)
                        }
                        is Err -> return if (playbackClips.isEmpty()) clipList else Ok(playbackClips)
                    }
                }
                Ok(playbackClips)
            }
            is Err -> return Err(daysResult.error)
        }
    }

    /**
     * Unlike the paged fetch, this has no limit and walks days in list order; strict comparisons
     * exclude a clip starting exactly at timeSec.
     */
    override suspend fun fetchCloudPlaybackAfter(timeSec: Long): Result<List<TuyaPlaybackClip>, TuyaError> {
        return when (val daysResult = fetchPlaybackDays()) {
            is Ok -> {
                val daysFiltered = daysResult.value.filter { it.currentDayEndTime > timeSec }
                val playbackClips = mutableListOf<TuyaPlaybackClip>()
                for (day in daysFiltered) {
                    when (val clipList = getCloudClips(day)) {
                        is Ok -> {
                            val pageBeans = clipList.value.filter { it.startTime > timeSec }
                            log.d("Fetched ${manager.id} ${day.currentStartDayTime} new cloud clips after ${pageBeans.size}")
                            playbackClips.addAll(pageBeans)
                        }
                        is Err -> return if (playbackClips.isEmpty()) clipList else Ok(playbackClips)
                    }
                }
                Ok(playbackClips)
            }
            is Err -> return Err(daysResult.error)
        }
    }

    override suspend fun fetchCloudPlaybackCredentials(): Result<TuyaCloudPlaybackCredentials, TuyaError> {
        // The SDK reports authority and secret through separate callbacks, so each gets its own
        // deferred and both are awaited below.
        val authorityContinuation = CompletableDeferred<Result<String, TuyaError>>()
        val secretContinuation = CompletableDeferred<Result<String, TuyaError>>()

        val callback = object : CloudPlaybackCallback() {
            override fun getCloudSecret(cloudSecret: String?) {
                log.d("Got cloud camera ${manager.id} secret")
                secretContinuation.complete(
                    cloudSecret?.let { Ok(it) } ?: Err(CloudCameraTuyaError(null, null))
                )
            }

            override fun getAuthorityGet(authorizationInfo: String?) {
                log.d("Got cloud camera ${manager.id} authority")
                authorityContinuation.complete(
                    authorizationInfo?.let { Ok(it) } ?: Err(CloudCameraTuyaError(null, null))
                )
            }

            // On status success, the same callback object is reused to request the media count in
            // the device's default time zone, and the status is stored.
            override fun getCloudStatusSuccess(nStatus: Int) {
                cameraCloudSDK.getCloudMediaCount(
                    manager.id.value,
                    TimeZone.getDefault().id,
                    this
                )
                updateStorageStatus(nStatus)
            }

            override fun onError(code: Int) {
                log.e("failed to authority for cloud playback, error code = $code")
                // onError can arrive after one value was already delivered, so only the deferreds
                // still open are failed.
                if (!secretContinuation.isCompleted) secretContinuation.complete(Err(CloudCameraTuyaError(null, null)))
                if (!authorityContinuation.isCompleted) authorityContinuation.complete(Err(CloudCameraTuyaError(null, null)))
            }
        }
        getCloudInfo(callback)
        // Destructuring follows the list order: authority first, then secret.
        val (authority, secret) = listOf(authorityContinuation, secretContinuation).awaitAll()
        // Credentials exist only when both parts succeeded; one failure is enough to give null.
        val authorityValue = if (authority is Ok && secret is Ok) TuyaCloudPlaybackCredentials(
            authority.value,
            secret.value
        ) else null
        // The value is stored even when it is null, so a failed fetch also replaces any earlier
        // credentials.
        manager.scope.launch { updateCloudPlaybackCredentials(this@TuyaDeviceApiImpl, authorityValue) }
        // On failure, the composite error holds whichever of the two parts failed, in the order
        // authority, then secret.
        return authorityValue?.let { Ok(it) } ?: Err(TuyaCompositeError(listOfNotNull(authority.getError(), secret.getError())))
    }

    private fun getCloudInfo(callback: CloudPlaybackCallback) {
        // With no device bean, onError(-1) is called at once, so whatever waits on the callback
        // receives errors instead of the SDK being called.
        when (val device = manager.beanBag.value.device) {
            null -> {
                log.d("Trying to getCameraCloudInfo for ${manager.id.value} while device bean is null")
                callback.onError(-1)
            }
            else -> cameraCloudSDK.getCameraCloudInfo(device, callback)
        }
    }

    /**
     * WifiRssiListener receives the device, this instance and the continuation, and resumes the
     * continuation with the level result.
     */
    override suspend fun fetchWifiRssi(): Result<WifiRssiLevel, TuyaError> = suspendCoroutine { continuation ->
        TuyaHomeSdk.newDeviceInstance(manager.id.value).let { device ->
            device.requestWifiSignal(WifiRssiListener(device, this, continuation))
        }
    }

    private suspend fun getCloudClips(day: CloudDayBean): Result<List<TuyaPlaybackClip>, TuyaError> {
        // The timeline and the motion records are fetched one after the other, not in parallel.
        val tuyaBeans = awaitClips(day)
        val beanRecords = awaitMotionClips(day)
        return when {
            // Keep only clips that overlap a described motion event with a snapshot
            (tuyaBeans is Ok && beanRecords is Ok) -> Ok(tuyaBeans.value.mapNotNull { bean ->
                beanRecords.value.firstOrNull {
                    // Closed-interval overlap test: clip 100–160 with record 150–200 gives max 150
                    // ≤ min 160, so they match. Touching ends also match, such as 100–160 with
                    // 160–200. Only the first matching record sets the detection type and
                    // snapshot; clips with no such record are dropped.
                    max(bean.startTime, it.startTime) <= min(bean.endTime, it.endTime)
                            && it.describe != null && it.snapshotUrl != null
                }?.let {
                    TuyaPlaybackClip(
                        startTime = bean.startTime,
                        endTime = bean.endTime,
                        sources = setOf(PlaybackSource.Cloud),
                        detectionType = toDetectionType(it.describe),
                        snapshot = it.snapshotUrl
                    )
                }
            })
            else -> return Err(TuyaCompositeError(listOfNotNull(tuyaBeans.getError(), beanRecords.getError())))
        }
    }

    /**
     * The callback fills two deferreds: a channel/tag result and the clip list.
     */
    private suspend fun awaitClips(day: CloudDayBean): Result<List<TuyaTimeBean>, TuyaError> {
        val cloudResult = CompletableDeferred<Result<List<TuyaTimeBean>, TuyaError>>()
        val channelResult = CompletableDeferred<Result<String?, TuyaError>>()
        val callback = ClipsPlaybackCallback(cloudResult, channelResult)
        cameraCloudSDK.getTimeLineInfoByTimeSlice(
            manager.id.value,
            day.currentStartDayTime.toString(),
            day.currentDayEndTime.toString(),
            callback
        )
        // The tag result is applied to device state before the clip list is awaited; if that
        // result is an error, flatMap returns it and the clip list is never awaited.
        return channelResult.await().flatMap {
            manager.modifyDeviceState(ClipsTagsStateUpdate(it))
            cloudResult.await()
        }
    }

    private suspend fun awaitMotionClips(day: CloudDayBean): Result<List<TimeRangeBean>, TuyaError> =
        suspendCoroutine { continuation ->
            cameraCloudSDK.getMotionDetectionByTimeSlice(
                manager.id.value,
                day.currentStartDayTime.toString(),
                day.currentDayEndTime.toString(),
                0,
                -1,
                MotionClipsPlaybackCallback(continuation)
            )
        }

    /**
     * Unknown describe text maps to null, so the clip's detectionType is null.
     */
    private fun toDetectionType(type: String) = when (type) {
        MOTION -> DetectionType.Motion
        PEOPLE -> DetectionType.People
        NOISE -> DetectionType.Noise
        else -> null
    }
}
