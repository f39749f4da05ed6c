package com.selrono.oneapp.data.devices.tuya

import android.content.Context
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.selrono.oneapp.common.extensions.ignoreResult
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.oneapp.domain.file.shared.SharedFileType
import com.selrono.oneapp.domain.file.shared.SharedFilesRepository
import com.selrono.tuyasdk.FileError
import com.selrono.tuyasdk.TuyaError
import com.selrono.tuyasdk.device.TuyaDeviceManager
import com.selrono.tuyasdk.device.TuyaDps
import com.selrono.tuyasdk.recording.RecordingsHolder
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import java.io.File
import javax.inject.Singleton
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class TuyaDeviceDataSource(
    private val context: Context,
    private val sharedFilesRepository: SharedFilesRepository,
    private val recordingsHolder: RecordingsHolder
) {

    suspend fun fetchDeviceById(devId: String) {
        // Does nothing when the SDK has no bean for this id or no manager exists.
        TuyaHomeSdk.getDataInstance().getDeviceBean(devId)?.let { device ->
            val manager = getDeviceManager(TuyaDeviceId(devId)) ?: return
            manager.modifyBeanBag(FetchDeviceByIdBeanUpdate(bean = device))
        }
    }

    private suspend fun takeSnapshot(
        deviceManager: TuyaDeviceManager
    ): Result<Unit, Throwable> {
        val path = when (val snapshot = deviceManager.controller.takeSnapshot(context)) {
            is Ok -> snapshot.value
            is Err -> return snapshot.ignoreResult()
        }

        val file = File(path)
        val fileName = "snapshot_${System.currentTimeMillis()}.jpg"
        return sharedFilesRepository.saveLocally(file, fileName, "image/jpeg", SharedFileType.Image).also {
            try {
                // The temporary snapshot is deleted even when saving failed. The shared copy gets
                // a fresh millisecond-stamped name.
                file.delete()
            } catch (ex: SecurityException) {
                // Cleanup of the temporary snapshot is best effort
            }
        }.ignoreResult()
    }

    private suspend fun startRecording(deviceManager: TuyaDeviceManager): Result<Unit, TuyaError> {
        return deviceManager.controller.startRecording(context)
            .flatMap { recordingFolder ->
                recordingsHolder.addRecordingFolder(deviceManager.id, recordingFolder)
            }
    }

    private suspend fun stopRecording(deviceManager: TuyaDeviceManager): Result<Unit, Throwable> {
        val recordingFolder = when (
            val folderResult = deviceManager.controller.stopRecording()
                .flatMap { recordingsHolder.getRecordingFolder(deviceManager.id) }
        ) {
            is Ok -> folderResult.value
            is Err -> return folderResult.ignoreResult()
        }

        val folder = File(recordingFolder)
        // Takes the first file whose name merely contains "mp4". File.listFiles gives no order, so
        // with several matches the pick is arbitrary.
        val mp4 = folder
            .listFiles { _, name -> name.contains("mp4") }
            ?.firstOrNull()

        if (mp4 == null) {
            // Returning early here leaves the recording folder on disk, because only the save path
            // below deletes it. A null from listFiles (no such directory) also lands here.
            val error = IllegalStateException("Local recording folder don't have mp4 recording")
            return Err(FileError(error)).ignoreResult()
        }

        val fileName = "recording_${System.currentTimeMillis()}.mp4"
        return sharedFilesRepository.saveLocally(mp4, fileName, "video/mp4", SharedFileType.Video).also {
            try {
                // Runs after the save whether it succeeded or failed, so a failed save still loses
                // the local recording.
                folder.deleteRecursively()
            } catch (ex: SecurityException) {
                // Cleanup of the local recording folder is best effort
            }
        }.ignoreResult()
    }

    inner class TuyaDeviceDataSourceDevListener : IDevListener {
        override fun onDpUpdate(devId: String, dpStr: String) {
            log.i("Tuya device $devId dp update $dpStr")
            val dps = TuyaDps.fromString(dpStr)
            // Updates that parse to no data points are dropped.
            if (dps.isNotEmpty()) {
                // Each callback only launches work and returns, so the handlers run without
                // blocking the SDK callback.
                scope.launch {
                    dpUpdateAction(devId, this@TuyaDeviceDataSource, dps)
                }
            }
        }

        override fun onRemoved(devId: String) {
            log.i("Tuya device removed $devId")
            scope.launch {
                removedAction(this@TuyaDeviceDataSource, devId)
            }
        }

        override fun onStatusChanged(devId: String, online: Boolean) {
            log.i("Tuya device status changed $devId online $online")
            scope.launch {
                statusChangedAction(this@TuyaDeviceDataSource, devId, online)
            }
        }

        override fun onNetworkStatusChanged(devId: String, status: Boolean) {
            log.i("Tuya device network status changed $devId status $status")
            scope.launch {
                networkStatusChangedAction(this@TuyaDeviceDataSource, devId, status)
            }
        }

        override fun onDevInfoUpdate(devId: String) {
            log.i("Tuya device info updated $devId")
            scope.launch {
                devInfoUpdateAction(this@TuyaDeviceDataSource, devId)
            }
        }
    }

    companion object {
        /**
         * A getter, because Timber.tag applies to the next log call only.
         */
        val log: Timber.Tree get() = Timber.tag("TuyaDeviceDataSource")
    }
}
