/*
 * Stores one output folder path per device and hands each out at most once, since
 * getRecordingFolder removes the entry it returns. A later call for that device yields
 * CantFindRecordingOutput until addRecordingFolder stores a path again.
 */
package com.selrono.tuyasdk.recording

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.tuyasdk.CantFindRecordingOutput
import com.selrono.tuyasdk.TuyaError
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the recording output folder per device until it is taken once.
 */
@Singleton
class RecordingsHolder @Inject constructor() {
  private val recordingMap = HashMap<TuyaDeviceId, String>()

  @Synchronized
  fun addRecordingFolder(id: TuyaDeviceId, outputPath: String): Result<Unit, TuyaError> {
    // A second add for the same device overwrites the earlier path, and it always returns Ok.
    recordingMap[id] = outputPath
    return Ok(Unit)
  }

  @Synchronized
  fun getRecordingFolder(id: TuyaDeviceId): Result<String, TuyaError> =
    recordingMap[id]?.let { value ->
      recordingMap.remove(id)
      Ok(value)
    } ?: Err(CantFindRecordingOutput())
}
