/*
 * Drives a device commissioning flow in which a router picks each next route from the step being
 * left, the direction and the devices commissioned so far, and this view model runs that route's
 * actions before telling the UI to navigate. Commission and sleep actions are handled here, and
 * every other action goes back to the router. Each successful commission is added to view state,
 * so later routing and the sleep action see all devices commissioned earlier in the flow.
 * Commission and sleep work each run in at most one active coroutine, tracked by the two job
 * fields.
 */
package com.selrono.oneapp.commissioning

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Loading
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.commissioning.router.CommissioningRoute
import com.selrono.oneapp.commissioning.router.CommissioningRouter
import com.selrono.oneapp.commissioning.router.CommissioningRouterArgs
import com.selrono.oneapp.commissioning.router.CommissioningRouterFactory
import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.commissioning.CommissionDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.reachable
import com.selrono.oneapp.domain.reviews.IncrementReviewTriggerCounterUseCase
import com.selrono.oneapp.domain.reviews.ReviewTrigger
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class CommissioningViewModel(
    initialState: CommissioningViewState,
    private val router: CommissioningRouter<*>,
    private val commissionDeviceUseCase: CommissionDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
    private val incrementReviewTriggerCounterUseCase: IncrementReviewTriggerCounterUseCase
) : BaseViewModel<CommissioningViewState, CommissioningViewMessage>(initialState) {

    /**
     * While this job is active, further commission requests are ignored; once it has finished or
     * been cancelled, a new run can start.
     */
    private var commissionJob: Job? = null
    private var sleepJob: Job? = null

    /**
     * Blocks the calling thread until the router returns the first route, asked with no source
     * step and an empty device list; each read of this property asks the router again.
     */
    val startDestination: CommissioningRoute
        get() = runBlocking {
            router.navigate(
                sourceStepId = null,
                direction = CommissioningDirection.Next,
                commissionedDevices = emptyList()
            )
        }

    fun navigate(sourceStepId: String?, direction: CommissioningDirection) {
        viewModelScope.launch {
            // The device list is captured before routing, so the router sees the devices as of
            // this moment, not any that a commission started by this route's actions adds later.
            val devices = state.value.commissionedDevices
            setState { copy(destinationLoading = true) }

            val nextRoute = router.navigate(sourceStepId = sourceStepId, direction = direction, commissionedDevices = devices)
            // Actions run in order before the Navigate message is sent; commission and sleep only
            // launch their jobs here, so navigation does not wait for them, whereas router actions
            // are awaited.
            nextRoute.navActions.forEach { action -> performActionInternal(sourceStepId, action) }

            setState { copy(destinationLoading = false) }
            sendMessage(CommissioningViewMessage.Navigate(route = nextRoute))
        }
    }

    fun performAction(sourceStepId: String?, action: CommissioningAction) {
        viewModelScope.launch {
            performActionInternal(sourceStepId, action)
        }
    }

    private fun commissionDevice() {
        // The device comes from the router; when there is none, state records a DeviceNotFound
        // error and no job is started.
        val device = router.currentDevice
        if (device == null) {
            Timber.e("Can't commission absent device")
            updateState { copy(currentCommissionedDevice = Complete.withError(DeviceNotFound())) }
            return
        }

        if (commissionJob?.isActive == true) {
            Timber.d("Commission job is already running")
            return
        }

        commissionJob = viewModelScope.launch {
            setState { copy(currentCommissionedDevice = Loading) }

            when (val result = commissionDeviceUseCase(CommissionDeviceUseCase.Params(device))) {
                is Ok -> {
                    val response = result.value
                    // On success the returned device becomes the current result and is appended to
                    // the commissioned list without any duplicate check; then the UI gets a
                    // success message and the review counter is bumped in its own coroutine.
                    setState {
                        copy(
                            currentCommissionedDevice = Complete.withSuccess(response),
                            commissionedDevices = commissionedDevices + response
                        )
                    }
                    sendMessage(CommissioningViewMessage.CommissionSuccess(device = response))
                    incrementReviewTrigger()
                }
                is Err -> {
                    val error = result.error
                    Timber.e(error, "Failed to commission device")
                    setState { copy(currentCommissionedDevice = Complete.withError(error)) }
                }
            }
        }
    }

    /**
     * Runs without being awaited, and a failure to bump the DeviceCommissioned counter is only
     * logged and never reaches view state.
     */
    private fun incrementReviewTrigger() {
        val trigger = ReviewTrigger.DeviceCommissioned
        viewModelScope.launch {
            val result = incrementReviewTriggerCounterUseCase(IncrementReviewTriggerCounterUseCase.Params(trigger = trigger))
            if (result is Err) Timber.e(result.error, "Can't increment $trigger counter")
            if (result is Ok) Timber.i("Successfully increment $trigger counter")
        }
    }

    private fun sleepDevices() {
        // Only commissioned devices that support Sleep count; for example, three commissioned
        // devices of which two support Sleep give two ids, and with none, nothing is sent and no
        // job starts.
        val commissionedDevicesSleepable = state.value.commissionedDevices.filter { device ->
            device.supportsAll(Command.Sleep)
        }

        val ids = commissionedDevicesSleepable.map { it.id }.toSet()
        if (ids.isEmpty()) {
            Timber.d("No need to put any devices to sleep")
            return
        }

        if (sleepJob?.isActive == true) {
            Timber.d("Sleep job is already running")
            return
        }

        sleepJob = viewModelScope.launch {
            // The predicate is checked when the command is sent, so a listed device that is not
            // reachable at that time is skipped; the outcome is only logged.
            val result = sendDeviceCommandUseCase(
                SendDeviceCommandUseCase.Params(
                    command = Command.Sleep,
                    predicate = { ids.contains(it.id) && it.reachable }
                )
            )
            if (result is Err) Timber.e(result.error, "Can't put commissioned devices to sleep")
            if (result is Ok) Timber.d("Successfully put commissioned devices to sleep")
        }
    }

    /**
     * Only the router branch can suspend here; the commission and sleep branches return as soon as
     * their jobs are launched.
     */
    private suspend fun performActionInternal(sourceStepId: String?, action: CommissioningAction) {
        when (action) {
            CommissioningAction.CommissionCurrentDevice -> commissionDevice()
            CommissioningAction.SleepDevices -> sleepDevices()
            else -> router.performAction(sourceStepId = sourceStepId, action = action)
        }
    }

    class Factory @Inject constructor(
        private val routerFactory: CommissioningRouterFactory,
        private val commissionDeviceUseCase: CommissionDeviceUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
        private val incrementReviewTriggerCounterUseCase: IncrementReviewTriggerCounterUseCase
    ) {

        /**
         * Each view model gets a new router built from the classification and the optional args,
         * plus an empty initial state, while the use cases are shared from injection.
         */
        fun create(classification: DeviceClassification, routerArgs: CommissioningRouterArgs?) = CommissioningViewModel(
            initialState = CommissioningViewState(),
            router = routerFactory.create(classification, routerArgs),
            commissionDeviceUseCase = commissionDeviceUseCase,
            sendDeviceCommandUseCase = sendDeviceCommandUseCase,
            incrementReviewTriggerCounterUseCase = incrementReviewTriggerCounterUseCase
        )
    }
}
