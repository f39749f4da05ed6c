/*
 * Defines the SDK's throwable error value: a GEErrorCode paired with a message, plus a readable
 * description chosen from the code when the object is built. Errors are created either directly
 * from a code, where the message defaults from a Custom code or to empty, or from an HTTP failure
 * through fromHttpError. That path turns known numeric server codes into specific variants and
 * wraps every other code in HTTPError. The description is fixed at construction, since code is
 * immutable.
 */
package com.zalnorel.cbygekit.foundation

import com.zalnorel.cbygekit.foundation.http.HttpError

/**
 * Extends Throwable so it can be thrown or passed along as a failure; as a data class, equality
 * and hashCode use only code and message, so description plays no part in comparisons. The message
 * default pulls the text out of a Custom code, so a Custom code whose message is x gives an error
 * whose message is x, while every other code yields an empty message unless one is passed.
 */
data class GEError(val code: GEErrorCode, override val message: String = (code as? GEErrorCode.Custom)?.message ?: "") :
    Throwable() {
    /**
     * Evaluated once in the constructor. The when is used as a value with no else branch, so the
     * compiler demands a branch for every GEErrorCode variant, and adding a variant without a line
     * here fails the build. Only four branches read data from the code: FieldValidationError
     * appends its message, HTTPError embeds the wrapped code and msg, and Custom and
     * DeviceDoesNotHaveCharacteristic return their own message verbatim.
     */
    val description: String = when (code) {
        // Branches written without is, like this one and those from
        // CommissionFailedToSetDataPoints on, match by equality against a single object; for
        // object variants that gives the same result as a type check.
        GEErrorCode.InternalError -> "Internal Error"
        is GEErrorCode.CapabilityNotSupported -> "Capability Not Supported"
        is GEErrorCode.CapabilityIncorrectValue -> "Incorrect Capability Value"
        is GEErrorCode.CapabilityReadOnly -> "Capability Read Only"
        is GEErrorCode.ExpiredAccessToken -> "Expired access token"
        is GEErrorCode.InvalidAccessToken -> "Invalid access token"
        is GEErrorCode.PermissionDenied -> "User doesn't have the necessary permissions"
        is GEErrorCode.UserVersionError -> "User version error"
        is GEErrorCode.FieldValidationError -> "Field validation error, ${code.message}"
        is GEErrorCode.EmailRegistered -> "Email already registered"
        is GEErrorCode.UserNotFound -> "User Not Found"
        is GEErrorCode.WrongPassword -> "Password is incorrect"
        is GEErrorCode.UserNotAuthenticated -> "Sign In Required"
        is GEErrorCode.LocationNotFound -> "Location Not Found"
        is GEErrorCode.IdExists -> "Id exists"
        is GEErrorCode.CannotGetNextId -> "Cannot get next id"
        is GEErrorCode.GroupNotFound -> "Group not found"
        is GEErrorCode.SubgroupNotFound -> "Subgroup not found"
        is GEErrorCode.LocationShareNotFound -> "LocationShare Not Found"
        is GEErrorCode.SceneNotFound -> "Scene not found"
        is GEErrorCode.MaxScenesExceeded -> "Max Scenes Exceeded"
        is GEErrorCode.ScheduleNotFound -> "Schedule not found"
        is GEErrorCode.LocationShareHasAlreadyBeenAccepted -> "Location Share has already been accepted."
        is GEErrorCode.UserExists -> "User exists"
        is GEErrorCode.NoInternetConnection -> "No Internet Connection"
        is GEErrorCode.ConnectionTimeoutError -> "Connection Timeout Error"
        is GEErrorCode.MacAlreadyExistedError -> "Mac address already existed"
        is GEErrorCode.UnknownServerError -> "Unknown Server Error"
        is GEErrorCode.HTTPError -> "Unrecognized http error: ${code.error.code} ${code.error.msg}"
        is GEErrorCode.FeatureNotImplemented -> "Feature Not Implemented"
        is GEErrorCode.Custom -> code.message
        is GEErrorCode.ChangedPasswordButFailedToSignIn -> "Changed password, but failed to Sign In"
        is GEErrorCode.CreatedCloudEntityButFailedToUpdateLocalDataSource -> "Cloud entity created, but failed to update internal data source"
        is GEErrorCode.MissingRemoteEntityInformation -> "The operation involves changes to remote server, but server entity information is missing."
        is GEErrorCode.LocationsMustHaveUniqueNames -> "Attempted to create or rename a location with a name that's already being used"
        is GEErrorCode.DeviceDoesNotExist -> "The Device does not exist"
        is GEErrorCode.ExtendedPropertiesDoNotExist -> "Extended properties missing from location"
        is GEErrorCode.NoFreeId -> "No free identifier"
        is GEErrorCode.DeviceUpdateError -> "Unable to update device"
        is GEErrorCode.WrongDeviceSpecificProperties -> "Device doesn't have device specific properties that are required for this operation"
        is GEErrorCode.UpgradingTaskDoesNotExist -> "The Upgrade Task does not exist"
        is GEErrorCode.EntityExist -> "Attempted to create an entity that's already being used"
        is GEErrorCode.EntityWithSameNameExist -> "Attempted to create or rename an entity with a name that's already being used"
        is GEErrorCode.EntityWithEmptyName -> "Attempted to create or rename an entity with an empty name"
        is GEErrorCode.EntityWithInvalidNameLenght -> "Attempted to create or rename an entity with invalid name length"
        is GEErrorCode.ParentEntityHasChildren -> "Attempted to delete an entity that is the parent of one or more entities."
        is GEErrorCode.EntityIsNotInLocation -> "Attempted to operate on an entity which doesn't belong to the specified location."
        is GEErrorCode.MeshNotFound -> "Attempted to operate on a location that could not be found."
        is GEErrorCode.MeshProxyNotFound -> "Unable to find a proxy node for the mesh."
        is GEErrorCode.InvalidDataError -> "Invalid Data"
        is GEErrorCode.DeviceNotPaired -> "Device not paired."
        is GEErrorCode.DeviceAlreadyPaired -> "Device is already paired."
        is GEErrorCode.DeviceMissingPeripheral -> "Device missing session key."
        is GEErrorCode.DeviceMissingSessionKey -> "Device missing session key"
        is GEErrorCode.DeviceDoesNotHaveCharacteristic -> code.message
        is GEErrorCode.DeviceAlreadyConnected -> "Device is already connected."
        is GEErrorCode.DeviceNotConnected -> "Device is not connected."
        is GEErrorCode.OperationTimedOut -> "Operation Timed Out."
        is GEErrorCode.BLEConnectionError -> "Connect returned 133 status."
        is GEErrorCode.ServiceDiscoveryError -> "Service Discovery errored."
        // Commission errors
        is GEErrorCode.CommissionFailedToConnect -> "Commission Failed To Connect."
        is GEErrorCode.CommissionFailedToGetHubController -> "Commission Failed To Get HubController."
        is GEErrorCode.DeviceCannotBeAssignedToGroup -> "Device cannot be assigned to a group."
        is GEErrorCode.CommissionFailedToCreateGroup -> "Commission Failed To Create Group."
        is GEErrorCode.CommissionFailedToCreateSubgroup -> "Commission Failed To Create Subgroup."
        is GEErrorCode.CommissionFailedToSetMeshAddress -> "Commission Failed To Set Mesh Address."
        is GEErrorCode.CommissionFailedToAssignToMesh -> "Commission Failed To Set Device Mesh Credentials."
        is GEErrorCode.CommissionFailedToAssignToMeshGroup -> "Commission Failed To Set Group Mesh Address."
        is GEErrorCode.CommissionFailedToSetLoadType -> "Commission Failed To Set LoadType."
        is GEErrorCode.CommissionFailedToCheckMotionSensor -> "Commission Failed To Check Motion Sensor."
        is GEErrorCode.CommissionFailedToSetWifiNetwork -> "Commission Failed To Set Wifi Network."
        is GEErrorCode.CommissionFailedToSetWifiOtaMode -> "Commission Failed To Set Wifi OTA Mode."
        is GEErrorCode.CommissionFailedToSetWifiNetworkNoSsid -> "Commission Failed To Set Wifi Network. Empty SSID."
        is GEErrorCode.CommissionFailedToSubscribeDevice -> "Commission Failed To Subscribe Device."
        is GEErrorCode.CommissionFailedToUpdateCloud -> "Commission Failed To Update Location in the Cloud."
        //End Commission errors
        GEErrorCode.CommissionFailedToSetDataPoints -> "Commission Failed To Set DataPoints on device"
        GEErrorCode.LocationMeshAddressGenerationError -> "Unable to generate new mesh addresses"
        GEErrorCode.LocationUpdateError -> "Unable to update remote location"
        GEErrorCode.MotionSensorScheduleParsingError -> "Unable to parse remote Schedule Time"
        GEErrorCode.MotionSensorScheduleSetError -> "Unable to set motion sensor schedule"
        GEErrorCode.MotionSensorSettingsSetError -> "Unable to set motion sensor settings"
        GEErrorCode.MotionSensorScheduleSlotMissing -> "Some slots missing in motion sensor schedule"
        GEErrorCode.MotionSensorScheduleHolesFound -> "Holes found in motion sensor schedule"
        GEErrorCode.MotionSensorScheduleOverlapped -> "Some motion sensor schedule items are overlapping"
        GEErrorCode.MotionSensorScheduleStartEndNotAligned -> "Some motion sensor schedule items startTime and endTime not aligned"
        GEErrorCode.MotionSensorSettingsNotSupported -> "Motion sensor settings are not supported by this type of device"
        GEErrorCode.MotionSensorScheduleNotSupported -> "Motion sensor schedule are not supported by this type of device"
        GEErrorCode.MotionSensorOnlyCommand -> "This command can be executed only by a Motion Sensor"
        GEErrorCode.WifiDeviceSubscriptionError -> "Wifi Device Subscription on XLink"
        GEErrorCode.WifiDeviceUnsubscriptionError -> "Wifi Device UnSubscription on Xlink"
        GEErrorCode.FavoriteColorAlreadyExistsError -> "The color already exists in the list."
        GEErrorCode.FavoriteColorNotExistsError -> "The color does not exists in the list."
        GEErrorCode.FavoriteColorsListIsEmptyError -> "Favorite colors list is empty"
        GEErrorCode.DeviceCommandError -> "Unable to send the device command"
        GEErrorCode.DeviceKickOutError -> "Unable to hard reset the device"
        GEErrorCode.DeviceConnectionError -> "Can't connect to device"
        GEErrorCode.IllegalProductType -> "Illegal Product Type"
        GEErrorCode.HubCommissionFailed -> "HUB Commission Failed."
        GEErrorCode.DeviceCannotBeCommissionedIntoLocation -> "Device caanot be commissioned into this location"
        GEErrorCode.DeviceTypeAlreadyExists -> "Device type already exists"
        GEErrorCode.ThermostatSensorError -> "Thermostat sensor error"
        GEErrorCode.ThermostatSensorAlreadyExists -> "Thermostat sensor already exists"
        GEErrorCode.ThermostatSensorLimitReached -> "Thermostat sensor limit reached"
        GEErrorCode.FactoryResetRequired -> "Device Factory reset required"
    }

    companion object {
        /**
         * Entry point for the HTTP layer: the variant comes from errorCodeFrom, but the message is
         * always the server's msg and replaces the default, so mapped variants keep the server
         * text while description stays the fixed string for that variant. Being internal, it
         * cannot be called from outside the module.
         */
        internal fun fromHttpError(error: HttpError): GEError = GEError(
            errorCodeFrom(error),
            error.msg,
        )

        /**
         * Translates the server's numeric code into a variant, many-to-one. Any code not listed
         * falls to the else branch and is wrapped whole in HTTPError, so nothing is lost: an
         * unlisted code such as 5000000 with msg m gives the description Unrecognized http error:
         * 5000000 m.
         */
        private fun errorCodeFrom(error: HttpError): GEErrorCode = when (error.code) {
            // The server text travels inside this variant as well, so description reads Field
            // validation error, followed by msg.
            4001001 -> GEErrorCode.FieldValidationError(error.msg)
            // Two codes map to EmailRegistered, so callers checking the variant cannot tell them
            // apart.
            4001006, 4001096 -> GEErrorCode.EmailRegistered
            4001007 -> GEErrorCode.WrongPassword
            4001008 -> GEErrorCode.UserVersionError
            4001021 -> GEErrorCode.MacAlreadyExistedError
            // Six distinct codes collapse into UserNotAuthenticated; after mapping, the original
            // number is no longer available from the code and only the message survives.
            4031001, 4031002, 4031003, 4031021, 4031022, 8001000 -> GEErrorCode.UserNotAuthenticated
            4031009 -> GEErrorCode.LocationShareHasAlreadyBeenAccepted
            4041008 -> GEErrorCode.DeviceDoesNotExist
            4041009 -> GEErrorCode.ExtendedPropertiesDoNotExist
            4041011 -> GEErrorCode.UserNotFound
            4041013 -> GEErrorCode.UpgradingTaskDoesNotExist
            8001002 -> GEErrorCode.InvalidDataError
            8001004 -> GEErrorCode.NoInternetConnection
            8001005 -> GEErrorCode.ConnectionTimeoutError
            else -> GEErrorCode.HTTPError(error)
        }
    }
}
