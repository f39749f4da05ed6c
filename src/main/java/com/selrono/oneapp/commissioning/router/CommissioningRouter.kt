/*
 * Maps string step ids to steps of type S, then lets subclasses pick the next step in chooseStep
 * and turn it into a route in buildRoute, both seeing the shared currentDevice. performAction
 * changes that device. retrieveWiFiCredentials needs a device whose WiFi component already holds
 * an SSID, and on success it stores the fetched credentials back through performAction.
 */
package com.selrono.oneapp.commissioning.router

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase
import com.selrono.oneapp.domain.wifi.WifiCredentials
import timber.log.Timber

abstract class CommissioningRouter<S>(
    private val retrieveWifiCredentialsUseCase: RetrieveWifiCredentialsUseCase
) {
    /**
     * Only this class and its subclasses can change it. It stays null until SetCurrentDevice
     * arrives, and until then UpdateComponent has no effect.
     */
    open var currentDevice: CommissioningDevice? = null
        protected set

    abstract fun mapIdToStep(id: String): S

    suspend fun navigate(
        sourceStepId: String?,
        direction: CommissioningDirection,
        commissionedDevices: List<Device>
    ): CommissioningRoute {
        val source = sourceStepId?.let { source -> mapIdToStep(source) }
        // A null sourceStepId gives chooseStep a null source.
        val step = chooseStep(source, direction, currentDevice, commissionedDevices)
        return buildRoute(source, step, currentDevice, commissionedDevices)
    }

    suspend fun performAction(sourceStepId: String?, action: CommissioningAction) {
        val sourceStep = sourceStepId?.let { source -> mapIdToStep(source) }
        performAction(sourceStep, action)
    }

    protected open suspend fun performAction(source: S?, action: CommissioningAction) {
        when (action) {
            is CommissioningAction.SetCurrentDevice ->
                currentDevice = action.device.copy()

            is CommissioningAction.UpdateComponent ->
                currentDevice = currentDevice?.update(action.component)

            else ->
                Timber.w("Unhandled commissioning action")
        }
    }

    protected abstract suspend fun chooseStep(
        source: S?,
        direction: CommissioningDirection,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ): S

    protected abstract suspend fun buildRoute(
        source: S?,
        destination: S,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ): CommissioningRoute

    protected suspend fun retrieveWiFiCredentials(source: S?, currentDevice: CommissioningDevice?)
            : Result<WifiCredentials, Throwable> {
        // Throws instead of returning Err when the device, its WiFi component or the SSID is
        // missing.
        val ssid = currentDevice?.get(CommissioningComponent.WifiCredentials.Key)?.credentials?.ssid
            ?: throw IllegalStateException("Wifi ssid should have been selected before navigating")
        return retrieveWifiCredentialsUseCase(RetrieveWifiCredentialsUseCase.Params(ssid))
            .also {
                // Only a successful lookup updates the device; an Err is returned to the caller
                // unchanged.
                if (it is Ok) {
                    performAction(source, CommissioningAction.UpdateComponent(
                        CommissioningComponent.WifiCredentials(credentials = it.value)
                    ))
                }
            }
    }
}
