/*
 * Manages camera detection schedules on a Tuya device, where each schedule is a pair of device
 * timers that share one alias. The start timer writes the chosen detection DPS values as false,
 * and the end timer writes them back as true. Callback-based SDK calls are wrapped into suspending
 * functions that return a Result. Every successful create, update or delete then calls getTimers,
 * which prunes unpaired timers and caches the rest as TuyaBean.Timers in the device manager's bean
 * bag. updateTimer and deleteTimer read that cache, so it must have been filled first.
 */
package com.selrono.tuyasdk.device

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.common.extensions.TimeFormatterUtil
import com.selrono.oneapp.common.extensions.isBetween
import com.selrono.oneapp.domain.devices.camera.CameraScheduleTimerId
import com.selrono.oneapp.domain.devices.camera.DetectionType
import com.selrono.oneapp.domain.extensions.weekDay
import com.selrono.oneapp.domain.time.WeekDay
import com.selrono.tuyasdk.ResultTuyaError
import com.selrono.tuyasdk.TimerNotFoundError
import com.selrono.tuyasdk.TuyaError
import com.selrono.tuyasdk.common.TuyaBean
import com.selrono.tuyasdk.common.TuyaTimerAction
import com.selrono.tuyasdk.common.device
import com.selrono.tuyasdk.common.jsonDefault
import com.selrono.tuyasdk.device.mappers.TuyaTimerToDetectionScheduleMapper
import com.selrono.tuyasdk.device.mappers.toLoopString
import com.tuya.smart.android.device.builder.TuyaTimerBuilder
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.Timer
import com.tuya.smart.sdk.bean.TimerTask
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlinx.serialization.encodeToString
import timber.log.Timber

/**
 * Bound to one device: every SDK call uses deviceManager.id, and the cached timers and device time
 * zone are read from deviceManager.beanBag.
 */
class TuyaTimerControllerImpl(
    private val deviceManager: TuyaDeviceManager,
    private val timerToScheduleMapper: TuyaTimerToDetectionScheduleMapper
) : TuyaTimerController {

    companion object {
        // Pause between the start timer and the end timer requests
        private const val TIMER_DELAY = 2500L
        private val log
            get() = Timber.tag("TuyaTimerController")
    }

    private val json = jsonDefault

    /**
     * Fetches the timer list, deletes every timer whose alias group is not exactly two timers,
     * then caches the remaining timers. Example: alias A with two timers, B with one and C with
     * three gives four deletions, and only A's two timers are cached. The returned Result reflects
     * only the list fetch, and the list itself is reduced to Unit.
     */
    override suspend fun getTimers(): Result<Unit, TuyaError> {
        return getTimerTasks()
            .onSuccess { timers ->
                // A schedule is a start/end pair sharing the same remark; anything else is removed
                val badTimers = timers.groupBy { it.remark }
                    .filterValues { it.size != 2 }
                    .values
                    .flatten()
                badTimers.takeIf { it.isNotEmpty() }
                    ?.map { it.timerId }
                    ?.let { updateTimerStatus(it, TimerUpdateEnum.DELETE) }
                // Subtraction works by equality, so only timers from two-member alias groups are
                // stored.
                deviceManager.modifyBeanBag {
                    val goodTimers = timers - badTimers
                    it.update(TuyaBean.Timers(goodTimers))
                }
            }
            .map {}
    }

    /**
     * Creates the start timer, waits TIMER_DELAY, then creates the end timer with the same alias,
     * loops and status. If the start timer fails, the non-local return in onFailure exits at once,
     * so there is no delay and no end timer. An end failure is passed on by flatMap. Only full
     * success leads to the immediate DPS publish and the refresh.
     */
    override suspend fun createTimer(
        startTime: LocalTime,
        endTime: LocalTime,
        activeDays: Set<WeekDay>,
        disabledEvents: Set<DetectionType>,
        enabled: Boolean
    ): Result<Unit, TuyaError> {
        val loops = activeDays.toLoopString()
        // The creation time in milliseconds is the alias that pairs the two timers; the schedule
        // mapper parses it back as the schedule's created value for sorting.
        val taskAlias = System.currentTimeMillis().toString()
        // Example: disabledEvents {Motion} gives MotionDetectionEnabled(false) at the start time
        // and MotionDetectionEnabled(true) at the end time.
        val startActions = disabledEvents.toDps(dpsValue = false)
        val endActions = disabledEvents.toDps(dpsValue = true)
        return createTimer(taskAlias, startActions, startTime.format(TimeFormatterUtil.time24), loops, enabled)
            .onFailure { return Err(it) }
            .also { delay(TIMER_DELAY) }
            .flatMap { createTimer(taskAlias, endActions, endTime.format(TimeFormatterUtil.time24), loops, enabled) }
            .onSuccess {
                // If the window already covers the current device time on an active day, the start
                // timer will not fire until its next occurrence, so its actions are published now;
                // a disabled schedule publishes nothing.
                if (enabled && needToUpdateDps(startTime, endTime, activeDays)) {
                    publishDps(startActions)
                }
                getTimers()
            }
    }

    override suspend fun updateTimer(
        timerId: CameraScheduleTimerId,
        startTime: LocalTime,
        endTime: LocalTime,
        activeDays: Set<WeekDay>,
        disabledEvents: Set<DetectionType>,
        enabled: Boolean
    ): Result<Unit, TuyaError> {
        val loops = activeDays.toLoopString()
        val timers: List<Timer> =
            (deviceManager.beanBag.value.get(TuyaBean.Timers.Key) as TuyaBean.Timers?)?.value.orEmpty()
        // Both ids must be in the cached bean; a missing one fails before any SDK call is made.
        val startTimer = timers.find { it.timerId == timerId.startId } ?: return Err(TimerNotFoundError())
        val endTimer = timers.find { it.timerId == timerId.endId } ?: return Err(TimerNotFoundError())
        val startActions = disabledEvents.toDps(dpsValue = false)
        val endActions = disabledEvents.toDps(dpsValue = true)
        // Same sequence as createTimer: start timer, TIMER_DELAY, end timer, with an early return
        // if the start update fails.
        return updateTimer(startTimer, startActions, startTime.format(TimeFormatterUtil.time24), loops, enabled)
            .onFailure {
                return Err(it)
            }.also { delay(TIMER_DELAY) }
            .flatMap { updateTimer(endTimer, endActions, endTime.format(TimeFormatterUtil.time24), loops, enabled) }
            .onSuccess {
                if (needToUpdateDps(startTime, endTime, activeDays)) {
                    // Applies the schedule's effect for the current moment: enabled writes false
                    // to switch detections off now, disabled writes true to switch them back on.
                    // Unlike createTimer, this also runs for a disabled schedule.
                    val dps = disabledEvents.toDps(dpsValue = !enabled)
                    publishDps(dps)
                }
                getTimers()
            }
    }

    /**
     * Finds the schedule through the mapper so its times, days, events and active flag are known,
     * then deletes both timers in one status request.
     */
    override suspend fun deleteTimer(timerId: CameraScheduleTimerId): Result<Unit, TuyaError> {
        val timers = deviceManager.beanBag.value.get(TuyaBean.Timers.Key) as TuyaBean.Timers?
        val schedule = timers
            ?.let { timerToScheduleMapper.map(it) }
            ?.find { it.scheduleId == timerId }
            ?: return Err(TimerNotFoundError())

        return updateTimerStatus(listOf(timerId.startId, timerId.endId), TimerUpdateEnum.DELETE)
            .onSuccess {
                // An active schedule whose window holds the current time has already switched
                // detections off, and its end timer will no longer fire, so they are switched back
                // on here.
                if (schedule.active && needToUpdateDps(schedule.startTime, schedule.endTime, schedule.selectedDays)) {
                    val actions = schedule.disabledEvents.toDps(dpsValue = true)
                    publishDps(actions)
                }
                getTimers()
            }
    }

    /**
     * Resumes once, either with the timer list (a null task or list becomes empty) or with a
     * ResultTuyaError built from the SDK's code and message.
     */
    private suspend fun getTimerTasks(): Result<List<Timer>, TuyaError> =
        suspendCoroutine { continuation ->
            log.d("Tuya Get Timers")
            TuyaHomeSdk.newDeviceInstance(deviceManager.id.value)
            TuyaHomeSdk.getTimerInstance().getTimerList(
                null,
                deviceManager.id.value,
                TimerDeviceTypeEnum.DEVICE,
                object : ITuyaDataCallback<TimerTask> {
                    override fun onSuccess(result: TimerTask?) {
                        log.d("Tuya reiceived camera tasks $result")
                        log.d("Tuya tasks " + result?.timerList?.joinToString(","))
                        continuation.resume(Ok(result?.timerList ?: emptyList()))
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        log.e("Tuya Failed to retreive timer list $errorCode $errorMessage")
                        continuation.resume(Err(ResultTuyaError(errorCode, errorMessage)))
                    }
                })
        }

    /**
     * Builds one SDK timer from the encoded actions and time, the seven-character loop string and
     * the alias. App push is always off for created timers.
     */
    private suspend fun createTimer(
        taskAlias: String,
        actions: Set<TuyaDps>,
        time: String,
        loopStr: String,
        enabled: Boolean
    ): Result<Unit, TuyaError> = suspendCoroutine { continuation ->
        val timerAction = TuyaTimerAction(actions, time)
        val actionsJson = json.encodeToString(timerAction)
        log.d("Tuya Create Timer $actionsJson")

        val job = TuyaTimerBuilder.Builder()
            .devId(deviceManager.id.value)
            .deviceType(TimerDeviceTypeEnum.DEVICE)
            .actions(actionsJson)
            .loops(loopStr)
            .aliasName(taskAlias)
            .status(if (enabled) TuyaTimerBuilder.STATUS_OPEN else TuyaTimerBuilder.STATUS_CLOSE)
            .appPush(false)
            .build()

        TuyaHomeSdk.getTimerInstance().addTimer(job, object : IResultCallback {
            override fun onSuccess() {
                log.d("Tuya Successfully created a timer")
                continuation.resume(Ok(Unit))
            }

            override fun onError(errorCode: String, errorMessage: String) {
                log.e("Tuya Failed to create timer $errorCode $errorMessage")
                continuation.resume(Err(ResultTuyaError(errorCode, errorMessage)))
            }
        })
    }

    /**
     * Keeps prevTimer's id, remark alias and app-push flag, so the pair stays grouped and only the
     * actions, time, loops and status change.
     */
    private suspend fun updateTimer(
        prevTimer: Timer,
        actions: Set<TuyaDps>,
        time: String,
        loopStr: String,
        enabled: Boolean,
    ): Result<Unit, TuyaError> = suspendCoroutine { continuation ->
        val timerAction = TuyaTimerAction(actions, time)
        val actionsJson = json.encodeToString(timerAction)
        log.d("Tuya update Timer $actionsJson")

        val job = TuyaTimerBuilder.Builder()
            .taskName(null)
            .timerId(prevTimer.timerId.toLong())
            .devId(deviceManager.id.value)
            .deviceType(TimerDeviceTypeEnum.DEVICE)
            .actions(actionsJson)
            .loops(loopStr)
            .appPush(prevTimer.isAppPush)
            .status(if (enabled) TuyaTimerBuilder.STATUS_OPEN else TuyaTimerBuilder.STATUS_CLOSE)
            .aliasName(prevTimer.remark)
            .build()

        TuyaHomeSdk.getTimerInstance().updateTimer(job, object : IResultCallback {
            override fun onSuccess() {
                log.d("Tuya Successfully updated a timer")
                continuation.resume(Ok(Unit))
            }

            override fun onError(errorCode: String, errorMessage: String) {
                log.e("Tuya Failed to update timer ${prevTimer.timerId} with error: $errorCode $errorMessage")
                continuation.resume(Err(ResultTuyaError(errorCode, errorMessage)))
            }
        })
    }

    private suspend fun updateTimerStatus(
        timerIdsList: List<String>,
        timerUpdate: TimerUpdateEnum
    ): Result<Unit, TuyaError> = suspendCoroutine { continuation ->
        TuyaHomeSdk.getTimerInstance().updateTimerStatus(
            deviceManager.id.value, TimerDeviceTypeEnum.DEVICE,
            timerIdsList, timerUpdate,
            object : IResultCallback {
                override fun onError(errorCode: String, errorMessage: String) {
                    log.e("Tuya Failed to change timer state to $timerUpdate with $errorCode $errorMessage")
                    continuation.resume(Err(ResultTuyaError(errorCode, errorMessage)))
                }

                override fun onSuccess() {
                    log.d("Tuya Successfully changed a timer to $timerUpdate")
                    continuation.resume(Ok(Unit))
                }
            })
    }

    /**
     * True when today, in the device time zone, is in activeDays and isBetween places the current
     * time within startTime..endTime. Example: activeDays {Monday} with the device clock at Monday
     * 10:00 and a 09:00 to 17:00 window gives true; the same time on a Tuesday gives false. A
     * blank zone id falls back to the system zone, and an unparseable one makes ZoneId.of throw.
     */
    private fun needToUpdateDps(
        startTime: LocalTime,
        endTime: LocalTime,
        activeDays: Set<WeekDay>
    ): Boolean {
        // Current time in the device's time zone, or the system zone when the device has none
        val localTime = deviceManager.beanBag.value.device?.timezoneId
            .let { if (it.isNullOrBlank()) null else it }
            ?.let { ZonedDateTime.now(ZoneId.of(it)) }
            ?: ZonedDateTime.now()
        // Only when the day matches
        return activeDays.contains(localTime.toLocalDate().weekDay) &&
                // and current time inside the scheduled time range
                localTime.toLocalTime().isBetween(startTime, endTime)
    }

    private suspend fun publishDps(dps: Set<TuyaDps>) = deviceManager.api.publishDps(dps.toTypedArray())

    /**
     * The mapper is injected once, while the device manager is supplied for each device when
     * create is called.
     */
    class Factory @Inject constructor(
        private val timerToScheduleMapper: TuyaTimerToDetectionScheduleMapper
    ) {

        fun create(manager: TuyaDeviceManager): TuyaTimerController =
            TuyaTimerControllerImpl(manager, timerToScheduleMapper)

    }

}


/**
 * Each detection type maps to the DPS that switches it, all carrying dpsValue, and People maps to
 * PeopleDetectionFilterEnabled. An empty set gives an empty set, so nothing is switched.
 */
private fun Set<DetectionType>.toDps(dpsValue: Boolean): Set<TuyaDps> {
    return map {
        when (it) {
            DetectionType.Motion -> TuyaDps.MotionDetectionEnabled(dpsValue)
            DetectionType.Noise -> TuyaDps.NoiseDetectionEnabled(dpsValue)
            DetectionType.People -> TuyaDps.PeopleDetectionFilterEnabled(dpsValue)
        }
    }.toSet()
}
