package com.zalnorel.cbygekit.foundation

import com.zalnorel.cbygekit.foundation.http.HttpError
import com.zalnorel.cbygekit.foundation.model.WifiConnectionStatus

/**
 * Sealed: every subtype lives in this file, so a `when` over GEErrorCode without an `else` branch
 * must name each one. Adding a subtype makes such expressions fail to compile until they handle
 * it. Objects are singletons and can be matched with `==` or `is`. The classes here are not data
 * classes, so two instances with equal fields are still unequal and must be matched with `is`.
 */
sealed class GEErrorCode {

    /**
     * Uses the runtime subtype's simple name, e.g. "InternalError" or "FieldValidationError".
     * Payloads such as message, error or code never appear in this text, so read the fields
     * directly when the detail is needed.
     */
    override fun toString(): String = this::class.java.simpleName

    // region Errors
    /** Generic error - use this as the last resort only.
     * You should prefer using a more specific error. */
    object InternalError : GEErrorCode()

    /** Given capability is not supported. */
    object CapabilityNotSupported : GEErrorCode()

    /** Given capability was set with incorrect value. */
    object CapabilityIncorrectValue : GEErrorCode()

    /** Tried to set a read-only capability. */
    object CapabilityReadOnly : GEErrorCode()

    // endregion

    // region Authentication Errors
    /** The temporary authentication token issued by the authentication server has expired,
     * you need use correct credentials every time you need to get an access token. */
    object ExpiredAccessToken : GEErrorCode()

    /** Invalid access token detected. Please sign in again. */
    object InvalidAccessToken : GEErrorCode()

    /** The server was unable to fulfill the request, because some of the submitted data was incorrect.
     * @param message An associated validation error. */
    class FieldValidationError(val message: String) : GEErrorCode()

    /** The email address is already registered. */
    object EmailRegistered : GEErrorCode()

    /** User not found. */
    object UserNotFound : GEErrorCode()

    /** Wrong password. */
    object WrongPassword : GEErrorCode()

    /** Missing supplied credentials. */
    object UserNotAuthenticated : GEErrorCode()

    /** You do not have the required permissions to perform this action. */
    object PermissionDenied : GEErrorCode()

    /** Missing or invalid version. */
    object UserVersionError : GEErrorCode()

    /** Location share has already been accepted. */
    object LocationShareHasAlreadyBeenAccepted : GEErrorCode()

    /** User already exists. */
    object UserExists : GEErrorCode()

    /** Location not found. */
    object LocationNotFound : GEErrorCode()

    /** Entity with the same ID already exists. */
    object IdExists : GEErrorCode()

    /** Could not obtain next available ID. */
    object CannotGetNextId : GEErrorCode()

    /** Group not found. */
    object GroupNotFound : GEErrorCode()

    /** Subgroup can not be found. */
    object SubgroupNotFound : GEErrorCode()

    /** Location share can not be found. */
    object LocationShareNotFound : GEErrorCode()

    /** Scene can not be found. */
    object SceneNotFound : GEErrorCode()

    /** Maximum amount of scenes exceeded. */
    object MaxScenesExceeded : GEErrorCode()

    /** Schedule can not be found. */
    object ScheduleNotFound : GEErrorCode()
    // endregion

    // region Networking Errors
    /** Shown when there's no Internet connection. */
    object NoInternetConnection : GEErrorCode()

    /** Connection timeout occurred. */
    object ConnectionTimeoutError : GEErrorCode()

    /** MAC address of the device is already added. */
    object MacAlreadyExistedError : GEErrorCode()

    /** Invalid data received or supplied. */
    object InvalidDataError : GEErrorCode()

    /** Unknown server error. */
    object UnknownServerError : GEErrorCode()
    // endregion

    // region Device Errors
    /** Device is not yet paired. */
    object DeviceNotPaired : GEErrorCode()

    /** Device is already paired. */
    object DeviceAlreadyPaired : GEErrorCode()

    /** Device does not have an associated peripheral. */
    object DeviceMissingPeripheral : GEErrorCode()

    /** Device does not have a session key. It means that it is not yet paired. */
    object DeviceMissingSessionKey : GEErrorCode()

    /** Device does not have a required characteristic.
     * @param message Missing characteristic type. */
    class DeviceDoesNotHaveCharacteristic(val message: String) : GEErrorCode()

    /** Device is already connected. */
    object DeviceAlreadyConnected : GEErrorCode()

    /** Device is not connected. */
    object DeviceNotConnected : GEErrorCode()

    /** Command implementation resulted in a timeout. */
    object OperationTimedOut : GEErrorCode()

    /** An error connecting to a device has occurred. */
    object BLEConnectionError : GEErrorCode()

    /** An error has occurred attempting to discover services. */
    object ServiceDiscoveryError : GEErrorCode()
    // endregion

    // region HTTP Errors
    /** HTTP server returned an error. */
    class HTTPError(val error: HttpError) : GEErrorCode()
    // endregion

    // region Temporary Errors
    /** Feature is not implemented yet. */
    object FeatureNotImplemented : GEErrorCode()

    /** This should only be used for debugging or creating 3rd party implementations. */
    class Custom(val message: String) : GEErrorCode()

    /**
     * Like the other Temporary Errors without a payload, this is a singleton; matching by `==` and
     * by `is` behave the same.
     */
    object ChangedPasswordButFailedToSignIn : GEErrorCode()

    object CreatedCloudEntityButFailedToUpdateLocalDataSource : GEErrorCode()

    object MissingRemoteEntityInformation : GEErrorCode()

    object DeviceUpdateError : GEErrorCode()

    /** Location already exist with desired name.
     * @see EntityExist
     * @see EntityWithSameNameExist
     */
    @Deprecated(
        message = "Use EntityWithSameNameExist instead."
    )
    /**
     * Any `when` that still lists this deprecated entry should also list EntityWithSameNameExist,
     * since both stay separate subtypes of the sealed class.
     */
    object LocationsMustHaveUniqueNames : GEErrorCode()
    // endregion

    // region Business Errors
    /**
     * Entity with the same type exist.
     */
    object EntityExist : GEErrorCode()

    /**
     * Entity with the same name exist.
     */
    object EntityWithSameNameExist : GEErrorCode()

    /**
     * Empty string is not valid entity name.
     */
    object EntityWithEmptyName : GEErrorCode()

    /**
     * Entity name has an invalid length.
     */
    object EntityWithInvalidNameLenght : GEErrorCode()

    /**
     * DeviceDoesNotExist is a subtype distinct from DeviceNotPaired and DeviceNotConnected; a
     * `when` branch for one never catches the others.
     */
    object DeviceDoesNotExist : GEErrorCode()

    object ExtendedPropertiesDoNotExist : GEErrorCode()

    /**
     * No free id is available.
     */
    object NoFreeId : GEErrorCode()

    /**
     * Wrong properties.
     */
    object WrongDeviceSpecificProperties : GEErrorCode()

    object UpgradingTaskDoesNotExist : GEErrorCode()
    // endregion

    // region Command Provider Error
    /** This element has a parent that has children. */
    object ParentEntityHasChildren : GEErrorCode()

    /** This element is not in this location. */
    object EntityIsNotInLocation : GEErrorCode()
    // endregion

    // region Mesh Library
    object MeshNotFound : GEErrorCode()

    object MeshProxyNotFound : GEErrorCode()

    object DeviceCannotBeAssignedToGroup : GEErrorCode()
    // endregion

    // region Commission Errors
    object DeviceCannotBeCommissionedIntoLocation : GEErrorCode()

    object CommissionFailedToConnect : GEErrorCode()

    object CommissionFailedToGetHubController : GEErrorCode()

    object CommissionFailedToCreateGroup : GEErrorCode()

    object CommissionFailedToCreateSubgroup : GEErrorCode()

    object CommissionFailedToSetMeshAddress : GEErrorCode()
    object CommissionFailedToAssignToMesh : GEErrorCode()
    object CommissionFailedToAssignToMeshGroup : GEErrorCode()
    object CommissionFailedToSetLoadType : GEErrorCode()
    object CommissionFailedToCheckMotionSensor : GEErrorCode()
    object CommissionFailedToSetDataPoints : GEErrorCode()


    /**
     * The WifiConnectionStatus payload is not part of toString(), so logging this error alone
     * prints only "CommissionFailedToSetWifiNetwork".
     */
    class CommissionFailedToSetWifiNetwork(val code: WifiConnectionStatus) : GEErrorCode()

    /**
     * A class with no fields rather than an object, so every construction is a new instance.
     * Comparing with `==` against another instance is always false; test with `is
     * CommissionFailedToSetWifiNetworkNoSsid`.
     */
    class CommissionFailedToSetWifiNetworkNoSsid : GEErrorCode()

    /**
     * Like the entry above, a class with no fields: match it with `is`, never with `==`.
     */
    class CommissionFailedToSetWifiOtaMode : GEErrorCode()
    object CommissionFailedToSubscribeDevice : GEErrorCode()
    object CommissionFailedToUpdateCloud : GEErrorCode()

    object LocationMeshAddressGenerationError : GEErrorCode()
    object LocationUpdateError : GEErrorCode()
    // endregion

    // region Motion Sensor Errors
    object MotionSensorScheduleParsingError : GEErrorCode()
    object MotionSensorScheduleSetError : GEErrorCode()
    object MotionSensorSettingsSetError : GEErrorCode()

    object MotionSensorScheduleSlotMissing : GEErrorCode()
    object MotionSensorScheduleHolesFound : GEErrorCode()
    object MotionSensorScheduleOverlapped : GEErrorCode()
    object MotionSensorScheduleStartEndNotAligned : GEErrorCode()
    object MotionSensorSettingsNotSupported : GEErrorCode()
    object MotionSensorScheduleNotSupported : GEErrorCode()
    object MotionSensorOnlyCommand : GEErrorCode()
    // endregion

    // region Wi-Fi Device Errors
    object WifiDeviceSubscriptionError : GEErrorCode()

    object WifiDeviceUnsubscriptionError : GEErrorCode()
    // endregion

    // region Favorite Color Errors
    object FavoriteColorAlreadyExistsError : GEErrorCode()

    object FavoriteColorNotExistsError : GEErrorCode()

    object FavoriteColorsListIsEmptyError : GEErrorCode()
    // endregion

    object DeviceCommandError : GEErrorCode()

    object DeviceKickOutError : GEErrorCode()

    /**
     * Occurs when unable to connect to a device.
     */
    object DeviceConnectionError : GEErrorCode()

    object FactoryResetRequired : GEErrorCode()

    object IllegalProductType : GEErrorCode()

    object HubCommissionFailed : GEErrorCode()

    object DeviceTypeAlreadyExists : GEErrorCode()

    object ThermostatSensorError : GEErrorCode()

    object ThermostatSensorAlreadyExists : GEErrorCode()

    object ThermostatSensorLimitReached : GEErrorCode()
}
