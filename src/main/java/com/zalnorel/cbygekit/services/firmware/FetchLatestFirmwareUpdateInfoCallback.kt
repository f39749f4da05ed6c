package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.http.HttpError
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.firmware.FirmwareService.GetLatestFirmwareUpdateInfoError
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateInfo
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * FetchLatestFirmwareUpdateInfoCallback.kt handles the callback from an HTTP firmware-info request and resumes a suspended coroutine with the update info or a GetLatestFirmwareUpdateInfoError.
 *
 * @property deviceType is used to build the update info.
 * @property cont receives the latest firmware update info or error.
 */
internal class FetchLatestFirmwareUpdateInfoCallback(
  private val deviceType: DeviceType,
  private val cont: Continuation<Result<FirmwareUpdateInfo, GetLatestFirmwareUpdateInfoError>>,
) : (Result<FirmwareUpgradeTaskResponse, HttpError>) -> Unit {
  
  /**
   * cont may be resumed only once, so this callback must be invoked at most once per request.
   */
  override fun invoke(result: Result<FirmwareUpgradeTaskResponse, HttpError>) {
    when {
      // A successful response becomes update info for the given deviceType.
      result is Ok<FirmwareUpgradeTaskResponse> -> FirmwareUpdateInfo(
        deviceType = deviceType,
        response = result.value,
      ).run { cont.resume(value = Ok(value = this)) }
      // An HTTP failure is mapped to a GEError, then to the error type callers see, and resumes
      // the coroutine as Err rather than throwing.
      result is Err<HttpError> -> GEError.fromHttpError(error = result.error)
        .run { toQueryFirmwareUpgradeInfoError() }
        .run { Err(error = this) }
        .run { cont.resume(value = this) }
    }
  }
}
