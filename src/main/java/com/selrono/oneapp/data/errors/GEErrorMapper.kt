/*
 * Turns any Throwable into the app's OneAppError hierarchy. Values that are already OneAppError
 * pass through unchanged. GEError values are translated by their code into specific domain errors.
 * WifiException subtypes map to Wi-Fi errors, and anything else becomes UnknownError with the
 * throwable kept as its cause. Branches are tried in order, and the first match wins.
 */
package com.selrono.oneapp.data.errors

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.services.devices.exception.WifiException
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.ConnectToWifiFailed
import com.selrono.oneapp.domain.DeviceFactoryResetRequired
import com.selrono.oneapp.domain.FavoriteColorNotExistsError
import com.selrono.oneapp.domain.FavoriteColorsListIsEmptyError
import com.selrono.oneapp.domain.FieldNotValid
import com.selrono.oneapp.domain.InvalidData
import com.selrono.oneapp.domain.InvalidPassword
import com.selrono.oneapp.domain.LocationNotFound
import com.selrono.oneapp.domain.MissingSensorScheduleTimeSlot
import com.selrono.oneapp.domain.NameAlreadyExists
import com.selrono.oneapp.domain.NoInternet
import com.selrono.oneapp.domain.NotEmpty
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.RequestTimeout
import com.selrono.oneapp.domain.SceneNotFound
import com.selrono.oneapp.domain.SensorScheduleGap
import com.selrono.oneapp.domain.SensorScheduleOverlap
import com.selrono.oneapp.domain.UnknownError
import com.selrono.oneapp.domain.UserExists
import com.selrono.oneapp.domain.UserNotAuthenticated
import com.selrono.oneapp.domain.UserNotFound
import com.selrono.oneapp.domain.WrongWifiPassword
import javax.inject.Inject

/**
 * The mapper holds no state; map is suspend only because Mapper declares it so, and nothing in its
 * body suspends.
 */
class GEErrorMapper @Inject constructor() : Mapper<Throwable, OneAppError> {
    override suspend fun map(from: Throwable): OneAppError {
        return when {
            // This branch comes first, so an already mapped error comes back as the same object,
            // and mapping it again changes nothing.
            from is OneAppError -> from
            from is GEError -> {
                // The code is matched by type; for example, GEErrorCode.WrongPassword yields a new
                // InvalidPassword(). Several codes share one result, so callers can't tell them
                // apart: EmailRegistered and LocationShareHasAlreadyBeenAccepted both give
                // UserExists, both timeouts give RequestTimeout, and
                // MotionSensorScheduleHolesFound and MotionSensorScheduleStartEndNotAligned both
                // give SensorScheduleGap. An unlisted code becomes UnknownError carrying the
                // GEError's description and the GEError itself.
                when (from.code) {
                    is GEErrorCode.WrongPassword -> InvalidPassword()
                    is GEErrorCode.UserNotAuthenticated -> UserNotAuthenticated()
                    is GEErrorCode.UserNotFound -> UserNotFound()

                    is GEErrorCode.EmailRegistered,
                    is GEErrorCode.LocationShareHasAlreadyBeenAccepted -> UserExists()

                    is GEErrorCode.OperationTimedOut,
                    is GEErrorCode.ConnectionTimeoutError -> RequestTimeout()

                    is GEErrorCode.ParentEntityHasChildren -> NotEmpty()
                    is GEErrorCode.FieldValidationError -> FieldNotValid()
                    is GEErrorCode.FavoriteColorNotExistsError -> FavoriteColorNotExistsError()
                    is GEErrorCode.FavoriteColorsListIsEmptyError -> FavoriteColorsListIsEmptyError()
                    is GEErrorCode.NoInternetConnection -> NoInternet()
                    is GEErrorCode.LocationNotFound -> LocationNotFound()
                    is GEErrorCode.EntityWithSameNameExist -> NameAlreadyExists()
                    is GEErrorCode.MotionSensorScheduleSlotMissing -> MissingSensorScheduleTimeSlot()
                    is GEErrorCode.MotionSensorScheduleHolesFound -> SensorScheduleGap()
                    is GEErrorCode.MotionSensorScheduleOverlapped -> SensorScheduleOverlap()
                    is GEErrorCode.MotionSensorScheduleStartEndNotAligned -> SensorScheduleGap()
                    is GEErrorCode.FactoryResetRequired -> DeviceFactoryResetRequired()
                    is GEErrorCode.SceneNotFound -> SceneNotFound()
                    is GEErrorCode.InvalidDataError -> InvalidData()
                    else -> UnknownError(from.description, from)
                }
            }
            from is WifiException.WrongPassword -> WrongWifiPassword()
            // ConnectionFailed and SendCommandFailed both become ConnectToWifiFailed, which
            // receives the original exception; WrongWifiPassword above keeps nothing from its
            // source.
            from is WifiException.ConnectionFailed -> ConnectToWifiFailed(from)
            from is WifiException.SendCommandFailed -> ConnectToWifiFailed(from)
            // This branch passes only the exception's message, not the exception. The final
            // fallback does the reverse: it keeps the throwable as cause and passes no message
            // argument.
            from is WifiException.UnknownError -> UnknownError(from.message)
            else -> UnknownError(cause = from)
        }
    }
}
