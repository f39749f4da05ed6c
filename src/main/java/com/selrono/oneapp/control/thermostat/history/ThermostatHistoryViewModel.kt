package com.selrono.oneapp.control.thermostat.history

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Loading
import com.selrono.oneapp.Success
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.common.extensions.updateItems
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.ThermostatWorkStatus
import com.selrono.oneapp.domain.devices.thermostat.history.FetchThermostatWorkHistoryUseCase
import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatWorkEvent
import com.selrono.oneapp.extensions.Tuple2
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class ThermostatHistoryViewModel(
        initialState: ThermostatHistoryViewState,
        private val fetchThermostatWorkHistoryUseCase: FetchThermostatWorkHistoryUseCase
) : BaseViewModel<ThermostatHistoryViewState, Unit>(initialState) {

    private var fetchJob: Job? = null

    init {
        // The first emission starts the initial fetch. distinctUntilChanged means only a device or
        // start-date change refetches; expanding items or setting loading results does not.
        viewModelScope.launch {
            state
                    .map { state -> Tuple2(state.selectedDeviceId, state.startDate) }
                    .distinctUntilChanged()
                    .collect { (deviceId, startDate) ->
                        startFetchingJob(deviceId, startDate)
                    }
        }
    }

    fun updateStartDate(date: LocalDate) {
        updateState { copy(startDate = date) }
    }

    fun updateDevice(deviceId: DeviceId) {
        updateState { copy(selectedDeviceId = deviceId) }
    }

    fun toggleItem(item: ThermostatHistoryListItem) {
        updateState {
            // Items are matched by date because there is one item per day. The new flag is the
            // negation of the tapped item's value.
            val updatedItems = when (val currentItems = items) {
                is Success -> Success(
                        currentItems.value.updateItems(
                                { it.date == item.date },
                                { copy(expanded = !item.expanded) }
                        )
                )
                is Fail -> currentItems
                is Uninitialized -> Uninitialized
                Loading -> Loading
            }
            copy(items = updatedItems)
        }
    }

    /**
     * The device and date are unchanged here, so the state collector would not refetch on its own.
     */
    fun tryAgain() {
        startFetchingJob(
                deviceId = state.value.selectedDeviceId,
                startDate = state.value.startDate
        )
    }

    private fun startFetchingJob(deviceId: DeviceId, startDate: LocalDate) {
        // Cancels any fetch still running so an older device or date result cannot overwrite the
        // newer one.
        fetchJob?.cancel()
        updateState { copy(items = Loading) }

        fetchJob = viewModelScope.launch {
            fetchHistory(deviceId, startDate)
                    .onSuccess { itemList ->
                        setState { copy(items = Complete.withSuccess(itemList)) }
                    }.onFailure { error ->
                        Timber.e(error, "Error fetching thermostat historical data for $startDate")
                        setState { copy(items = Complete.withError(error)) }
                    }
        }
    }

    private suspend fun fetchHistory(deviceId: DeviceId, startDate: LocalDate): Result<List<ThermostatHistoryListItem>, OneAppError> {
        val (fromDateTime, toDateTime) = buildDateTimeRange(startDate)
        Timber.d("Fetching historical data for $fromDateTime to $toDateTime")

        val params = FetchThermostatWorkHistoryUseCase.Params(
                deviceId = deviceId,
                startTime = fromDateTime,
                endTime = toDateTime
        )

        return fetchThermostatWorkHistoryUseCase(params).map { eventsList ->
            // Turn the events into one list item per day
            eventsList
                    // Filter out any off events as they do not show on the user UI
                    .filter { it.status != ThermostatWorkStatus.Off }
                    // Group events by day
                    .groupBy { it.date }
                    // Create a ThermostatHistoryListItem for each day with its total work time
                    .map {
                        // A day whose events were all Off gets no item at all.
                        val date = it.key
                        val events = it.value
                        // Each event adds its whole-second span; for example, 08:00 to 08:30 adds
                        // 1800 seconds.
                        val workTimeTotal = events.sumOf { event -> event.startTime.until(event.endTime, ChronoUnit.SECONDS) }
                        ThermostatHistoryListItem(
                                date = date,
                                events = events,
                                runTime = Duration.ofSeconds(workTimeTotal),
                                expanded = false
                        )
                    }
                    .sortedByDescending { item -> item.date }
        }
    }

    /**
     * Builds the range from the start of [startDate] up to the end of its month, or up to the
     * end of today when [startDate] lies in the current month.
     */
    private fun buildDateTimeRange(startDate: LocalDate): Pair<LocalDateTime, LocalDateTime> {
        val today = LocalDate.now()
        // Both the month and the year are compared. For a start on the 10th of a 30-day month that
        // differs from today's, the range runs to the 30th at LocalTime.MAX.
        val endDate = when {
            // Start date is in another month: fetch up to the last day of that month.
            startDate.month != today.month || startDate.year != today.year -> startDate.withDayOfMonth(startDate.lengthOfMonth())

            // Start date is in the current month: fetch up to and including today's end of day.
            else -> today
        }

        // LocalTime.MAX makes the end inclusive up to the last nanosecond of endDate.
        return startDate.atStartOfDay() to endDate.atTime(LocalTime.MAX)
    }

    /**
     * Builds the view model with the initial device and start date. Those become the first values
     * the state collector fetches for.
     */
    class Factory @Inject constructor(
            private val fetchThermostatWorkHistoryUseCase: FetchThermostatWorkHistoryUseCase
    ) {
        fun create(initialDeviceId: DeviceId, initialStartDate: LocalDate): ThermostatHistoryViewModel {
            return ThermostatHistoryViewModel(
                    initialState = ThermostatHistoryViewState(
                            selectedDeviceId = initialDeviceId,
                            startDate = initialStartDate
                    ),
                    fetchThermostatWorkHistoryUseCase = fetchThermostatWorkHistoryUseCase
            )
        }
    }
}
