package com.zalnorel.cbygekit.debug.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zalnorel.cbygekit.debug.ui.adapter.ListAdapter
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.services.devices.DeviceServiceDefault
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointRegistry
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatService
import com.zalnorel.cbygekit.services.firmware.FirmwareService
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.scenes.SceneService
import com.zalnorel.cbygekit.util.DataBytes
import com.selrono.gesdk.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CoreDebugDevicesFragment : Fragment() {

    /**
     * Sets a process-wide limit, so creating this fragment changes how every DataBytes value is
     * printed, not just the ones shown here.
     */
    init {
        DataBytes.TO_STRING_BYTES_LIMIT = 80
    }

    /**
     * Lazy, so GEManager is first read on use rather than when the fragment is constructed.
     */
    private val deviceService: DeviceServiceDefault by lazy { GEManager.deviceService }
    private val firmwareService: FirmwareService by lazy { GEManager.firmwareService }
    private val locationService: LocationService by lazy { GEManager.locationService }
    private val sceneService: SceneService by lazy { GEManager.sceneService }
    private val thermostatService: ThermostatService by lazy { GEManager.thermostatService }

    /**
     * Looked up on every access, not cached.
     */
    private val dataPointRegistry: DataPointRegistry
        get() = DataPointRegistry.getDefaultInstance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.core_debug_devices_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.menuButton).setOnClickListener { showMenu(it) }
        view.findViewById<View>(R.id.clearNotificationsButton).setOnClickListener { clearNotifications() }

        view.findViewById<RecyclerView>(R.id.deviceList).adapter = deviceListAdapter

        // Null location ids are skipped, so the list keeps its last contents. flatMapLatest
        // cancels the previous location's device stream when the id changes.
        observeLocationId()
            .filterNotNull()
            .flatMapLatest { deviceService.observeDeviceModels(it) }
            .onEach { deviceModels ->
                this@CoreDebugDevicesFragment.deviceModels = deviceModels

                // sortedBy is stable, so devices of the same type keep their service order within
                // the group.
                deviceItems = deviceModels.sortedBy { device -> device.type.name }
                    .map { device -> DeviceItem(device.id, device.name, device.type) }

                deviceListAdapter.updateData(deviceItems)
            }
            .launchIn(lifecycleScope)

        locationService
            .observeLocations()
            .flatMapLatest { deviceService.observeDeviceModels(it.id) }
            .launchIn(lifecycleScope)
    }

    private fun observeLocationId(): Flow<LocationId?> =
        GEManager.userLocationProvider.observeCurrentLocationId()

    /**
     * Reads only the current value and throws IllegalStateException when no location is selected.
     */
    private suspend fun getLocationId(): LocationId =
        checkNotNull(observeLocationId().first()) { "Current location is null" }

    private val deviceListAdapter = DeviceListAdapter()

    /**
     * Both lists stay empty until the first emission, then each emission replaces them wholesale.
     */
    private var deviceModels = emptyList<DeviceModel>()
    private var deviceItems = emptyList<DeviceItem>()

    private inner class DeviceListAdapter : ListAdapter<DeviceItem>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DeviceItemHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.core_debug_device_list_item,
                parent,
                false
            )
        )
    }

    companion object {
        private val log = Logging.getLogger("CoreDebugDevicesFragment")
    }
}
