/*
 * Streams a GE device's clock as a LocalDateTime that ticks once a second. On each tick of
 * interval(SYNC_INTERVAL), it reuses a fresh cached snapshot or queries the device with
 * constant-delay retries, then stores the result in a map shared by all observers under a mutex. A
 * second flatMapLatest extrapolates from that snapshot using System.nanoTime, so each new snapshot
 * cancels the previous ticking loop.
 */
package com.selrono.oneapp.data.devices.ge

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.command.QueryDeviceTimeCommand
import com.github.michaelbull.result.get
import com.github.michaelbull.retry.policy.constantDelay
import com.github.michaelbull.retry.retryResult
import com.selrono.oneapp.common.extensions.interval
import com.selrono.oneapp.data.extensions.toGEType
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class GEDeviceTimeDataSource @Inject constructor(
    private val deviceService: DeviceService,
) {

    private val deviceTimeLock = Mutex()

    /**
     * Keyed by device and shared by every observer of this singleton; it is read and written only
     * inside deviceTimeLock.
     */
    private val deviceTimeCache = hashMapOf<GEDeviceId, LocalDateTimeSnapshot>()

    fun observeDeviceTime(locationId: String, deviceId: GEDeviceId): Flow<LocalDateTime> {
        return interval(SYNC_INTERVAL)
            .flatMapLatest {
                flow {
                    // Reuse a cached snapshot while it is younger than KEEP_NANOS, otherwise query the device
                    val snapshot = deviceTimeLock.withLock {
                        deviceTimeCache[deviceId]?.takeIf {
                            // Age is measured with the monotonic nanoTime, so wall-clock changes
                            // do not affect expiry; a 4-minute-old snapshot is reused, while a
                            // 5-minute-old one is refetched.
                            System.nanoTime() - it.capturedAt < KEEP_NANOS
                        }
                    } ?: retryResult(constantDelay(RETRY)) {
                        val controller = deviceService.getDeviceController(deviceId.toGEType())
                        controller.sendCommand(QueryDeviceTimeCommand())
                    }.get()?.let {
                        val dateTime = LocalDateTime.of(
                            it.year,
                            it.month,
                            it.day,
                            it.hour,
                            it.minute,
                            it.second,
                        )
                        LocalDateTimeSnapshot(dateTime, System.nanoTime()).also { snapshot ->
                            deviceTimeLock.withLock {
                                deviceTimeCache[deviceId] = snapshot
                            }
                        }
                    } ?: error("We are retrying QueryDeviceTimeCommand until we get one")

                    emit(snapshot)
                }
            }
            .flatMapLatest { snapshot ->
                flow {
                    // Emit the device time once a second, advanced by the time elapsed since capture
                    while (coroutineContext.isActive) {
                        val duration = System.nanoTime() - snapshot.capturedAt
                        // For example, a snapshot of 10:00:00 captured 2.5 s ago emits
                        // 10:00:02.500.
                        emit(snapshot.dateTime.plusNanos(duration))
                        delay(1_000)
                    }
                }
            }
    }

    companion object {
        private val SYNC_INTERVAL = TimeUnit.MINUTES.toMillis(5)
        private val RETRY = TimeUnit.SECONDS.toMillis(10)
        /**
         * This equals SYNC_INTERVAL, so a snapshot cached by one observer can serve another
         * observer's tick within the same window.
         */
        private val KEEP_NANOS = TimeUnit.MINUTES.toNanos(5)
    }
}
