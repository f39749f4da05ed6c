/*
 * Reports the device's physical orientation from accelerometer and magnetometer readings, but only
 * while the process is at least STARTED and the system auto-rotate setting is on.
 * deviceOrientation combines those two conditions and, when both hold, switches to
 * sensorOrientation; otherwise it switches to an empty flow, which cancels the sensor collection
 * and so unregisters the listeners. The result is shared on a main-dispatcher scope, seeded with
 * Portrait. sensorOrientation turns pitch and roll into an orientation, using the last reported
 * orientation as hysteresis.
 */
package com.selrono.oneapp.elements

import android.content.Context
import android.database.ContentObserver
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.data.util.ProcessLifecycleProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

@Singleton
class SensorOrientationTracker @Inject constructor(
    @ApplicationContext context: Context,
    processLifecycleProvider: ProcessLifecycleProvider,
    appDispatchers: AppDispatchers
) {
    private val sensorManager = context.getSystemService(SensorManager::class.java)
    private val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    private val contentResolver = context.contentResolver
    private val scope = CoroutineScope(appDispatchers.main)
    /**
     * Seeds the shared state and is also the starting point for the hysteresis in
     * calculateOrientation.
     */
    private val initialValue = DeviceOrientation.Portrait

    /**
     * DeviceOrientation represents an Android device's physical orientation
     */
    val deviceOrientation: Flow<DeviceOrientation> by lazy {
        // When the gate closes, emptyFlow emits nothing, so the shared state keeps its last
        // orientation rather than resetting. WhileSubscribed keeps the upstream alive for 10 s
        // after the last collector leaves. Because onStart wraps the state flow, a new collector
        // first gets Portrait and then the current state value.
        processLifecycleProvider.observeLifecycleState()
            .map { it.isAtLeast(Lifecycle.State.STARTED) }
            .combine(accelerometerRotationEnabled) { lifecycleEnabled, accelerometerEnabled ->
                lifecycleEnabled && accelerometerEnabled
            }
            .distinctUntilChanged()
            .flatMapLatest { enabled -> if (enabled) sensorOrientation else emptyFlow() }
            // Stop tracking work if there's not an observer for 10 seconds
            .stateIn(scope, SharingStarted.WhileSubscribed(10000), initialValue)
            .onStart { emit(initialValue) }
    }

    /**
     * True when the value in [Settings.System.ACCELEROMETER_ROTATION] is 1 (rotation fully enabled)
     * False otherwise (rotation locked/disabled)
     */
    internal val accelerometerRotationEnabled: Flow<Boolean> by lazy {
        callbackFlow {
            // A missing setting defaults to 1, so it counts as rotation enabled. A cancellation
            // raised while sending is ignored.
            val getAndSend = {
                try {
                    trySendBlocking(
                        Settings.System.getInt(
                            contentResolver,
                            Settings.System.ACCELEROMETER_ROTATION,
                            1
                        ) == 1
                    )
                } catch (cancellation: CancellationException) {
                }
            }

            // The no-argument Handler binds to the looper of the thread running this block, and
            // onChange is delivered there.
            val observer = object : ContentObserver(Handler()) {
                // Also reports changes made through this app's own resolver.
                override fun deliverSelfNotifications(): Boolean {
                    return true
                }

                override fun onChange(selfChange: Boolean) {
                    getAndSend()
                }
            }

            // Passing false watches only this exact setting URI, not its descendants.
            contentResolver.registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                false,
                observer
            )

            // Emits the current value at once, because combine emits nothing until both of its
            // inputs have produced a value.
            getAndSend()

            awaitClose {
                contentResolver.unregisterContentObserver(observer)
            }
        }
    }

    /**
     * Directly tracks orientation changes from sensor data in the device
     */
    internal val sensorOrientation: Flow<DeviceOrientation> by lazy {
        callbackFlow {
            var oldOrientation = initialValue
            val listener = object : SensorEventListener {
                // Latest reading from each sensor. The values are cloned because the framework may
                // reuse SensorEvent arrays.
                var accelerometerData: FloatArray? = null
                var magnetometerData: FloatArray? = null
                override fun onSensorChanged(sensorEvent: SensorEvent) {
                    when (sensorEvent.sensor.type) {
                        Sensor.TYPE_ACCELEROMETER -> accelerometerData = sensorEvent.values.clone()
                        Sensor.TYPE_MAGNETIC_FIELD -> magnetometerData = sensorEvent.values.clone()
                        else -> return
                    }

                    // A rotation matrix needs both readings, so nothing is emitted until each
                    // sensor has reported once.
                    if (accelerometerData == null || magnetometerData == null) return
                    val rotationMatrix = FloatArray(9)
                    // If this fails, orientation stays all zeros. That reads as Portrait when the
                    // previous value was a portrait one; after a landscape value it yields null
                    // and nothing is sent.
                    val success = SensorManager.getRotationMatrix(
                        rotationMatrix,
                        null,
                        accelerometerData,
                        magnetometerData
                    )
                    val orientation = FloatArray(3)
                    if (success) {
                        SensorManager.getOrientation(rotationMatrix, orientation)
                    }

                    // Correct for the drift with "ground truth" of head facing directly at the floor or the ceiling
                    val pitch = orientation[1].let { p ->
                        if (abs(p) < VALUE_DRIFT) 0.0f else p
                    }
                    // Angles within VALUE_DRIFT radians of zero snap to exactly zero.
                    val roll = orientation[2].let { r ->
                        if (abs(r) < VALUE_DRIFT) 0.0f else r
                    }

                    // Only non-null results update oldOrientation and are sent; a null keeps the
                    // previous orientation.
                    calculateOrientation(pitch, roll)?.let { newOrientation ->
                        oldOrientation = newOrientation
                        try {
                            trySendBlocking(newOrientation)
                        } catch (cancellation: CancellationException) {
                        }
                    }
                }

                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                    // Required but not used
                }

                // Uses three stages, tried in order. Example: pitch -10° and roll 25°. After
                // Portrait, stage one keeps Portrait because roll is inside ±30 and pitch ≤ 0.
                // After Landscape, stage one is skipped, stage two fails because |pitch| < 40, and
                // stage three returns ReverseLandscape because roll > 20.
                private fun calculateOrientation(pitch: Float, roll: Float): DeviceOrientation? {
                    val pitchDeg = Math.toDegrees(pitch.toDouble())
                    val rollDeg = Math.toDegrees(roll.toDouble())

                    return when {
                        // Stickiness: a portrait state persists while roll stays inside ±30°, and
                        // only the sign of pitch picks which portrait.
                        oldOrientation == DeviceOrientation.Portrait || oldOrientation == DeviceOrientation.ReversePortrait ->
                            when {
                                rollDeg > -30.0 && rollDeg < 30.0 ->
                                    if (pitchDeg > 0) {
                                        DeviceOrientation.ReversePortrait
                                    } else {
                                        DeviceOrientation.Portrait
                                    }
                                else -> null
                            }
                        else -> null
                    } ?: when {
                        // A steep pitch of 40° or more picks a portrait variant whatever the
                        // previous state was.
                        abs(pitchDeg) >= 40.0 -> if (pitchDeg > 0) {
                            DeviceOrientation.ReversePortrait
                        } else {
                            DeviceOrientation.Portrait
                        }
                        else -> null
                    } ?: when {
                        // Landscape is chosen only when pitch is within ±20° and roll is beyond
                        // ±20°. Anything in between returns null.
                        abs(pitchDeg) <= 20.0 -> when {
                            rollDeg > 20.0 -> DeviceOrientation.ReverseLandscape
                            rollDeg < -20.0 -> DeviceOrientation.Landscape
                            else -> null
                        }
                        else -> null
                    }
                }
            }

            // Both sensors feed the same listener, which tells them apart by sensor type.
            sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
            sensorManager.registerListener(listener, magnetometer, SensorManager.SENSOR_DELAY_NORMAL)

            // The flow stays open until the collector cancels. The distinctUntilChanged after it
            // drops repeated orientations.
            awaitClose {
                // Removes this listener from both sensors.
                sensorManager.unregisterListener(listener)
            }
        }.distinctUntilChanged()
    }

    private companion object {
        /**
         * In radians, roughly 2.9 degrees.
         */
        private const val VALUE_DRIFT = 0.05f
        private val log: Timber.Tree
            get() = Timber.tag("SensorOrientationTracker")
    }
}
