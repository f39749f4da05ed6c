/*
 * Shows the home screen's device tiles in a grid and opens the matching control screen when a tile
 * is tapped. The view model's state is split into the user role and the loaded items, then
 * recombined so that admins get an extra add-device tile. The result goes to the adapter only
 * while the view is at least started. A span lookup lets headers fill a whole row while every
 * other tile takes one column. Taps go through onItemClicked, which picks the destination from the
 * item's subtype and navigates with safeNavigate.
 */
package com.selrono.oneapp.home.tile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.value
import com.selrono.oneapp.databinding.FragmentDeviceTileBinding
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.locations.UserRole
import com.selrono.oneapp.elements.GridSpacingItemDecoration
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeviceTileFragment : Hilt_DeviceTileFragment() {

    companion object {
        fun newInstance() = DeviceTileFragment()
    }

    private val binding by viewBinding(FragmentDeviceTileBinding::bind)

    @Inject lateinit var factory: DeviceTileViewModel.Factory
    private val viewModel by viewModel { factory.create() }
    /**
     * Set in onViewCreated before the layout manager is attached, because the span lookup below
     * reads it.
     */
    private lateinit var adapter: DeviceTileAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentDeviceTileBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.applyDefaultBottomInsets()

        adapter = DeviceTileAdapter(::onItemClicked)
        binding.recyclerView.adapter = adapter

        val columnCount = resources.getInteger(R.integer.home_tile_columns)
        val layoutManager = GridLayoutManager(requireContext(), columnCount)
        val spanSize = object : GridLayoutManager.SpanSizeLookup() {
            init {
                // Caching span and group indexes avoids recomputing them on every layout pass,
                // which works because the span size depends only on the view type.
                isSpanIndexCacheEnabled = true
                isSpanGroupIndexCacheEnabled = true
            }
            // View type 0 spans the full row, the other known types take a single column
            override fun getSpanSize(position: Int): Int {
                // With columnCount 3, a header at position 0 returns 3, and the next three tiles
                // each return 1, so they share one row. Any view type not listed here throws, so a
                // new adapter view type must be added to this when.
                return when (adapter.getItemViewType(position)) {
                    0 -> columnCount
                    1 -> 1
                    2 -> 1
                    3 -> 1
                    4 -> 1
                    else -> throw Exception("Unknown view type")
                }
            }
        }
        layoutManager.spanSizeLookup = spanSize
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(requireContext(), R.dimen.spacing_small))

        // Despite its name, this holds only the user role from each state.
        val adminAddDevice = viewModel.state.map { it.userRole }
        val items = viewModel.state
            .map { it.items }
        // Both inputs come from the same state stream, so every state produces a list. For
        // example, an admin with a Success of four tiles gets five items ending in AddDevices. Any
        // non-Success state yields an empty list, which clears the grid.
        val typeItems = combine(adminAddDevice, items) { userRole, deviceTypes ->
            if (deviceTypes is Success) {
                if (userRole.value == UserRole.Admin) {
                    deviceTypes.value + DeviceTileItem.AddDevices
                } else {
                    deviceTypes.value
                }
            } else {
                listOf()
            }
        }

        // Collection is tied to the view lifecycle and pauses below STARTED, so the adapter is not
        // updated while the view is stopped or after it is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                typeItems.collect { adapter.updateData(it) }
            }
        }
    }

    private fun onItemClicked(item: DeviceTileItem) {
        when (item) {
            is DeviceTileItem.AddDevices -> {
                val addDeviceDirection = NavGraphDirections.actionToAddDevice()
                findNavController().safeNavigate(addDeviceDirection)
            }
            is DeviceTileItem.Simple -> {
                // A room filter is applied only when the tile has exactly one room. With zero
                // rooms or several, the control screen opens unfiltered for that classification.
                val room = item.rooms.singleOrNull()
                val roomFilter = room?.let { DeviceControlFilter.RoomFilter(it.id) }
                navigateToDeviceControl(item.tileClassification, roomFilter)
            }
            is DeviceTileItem.Camera -> {
                navigateToDeviceControl(DeviceTileClassification.Cameras, null)
            }
            is DeviceTileItem.Climate -> {
                // A single climate device opens its thermostat directly. None or several open the
                // climate list.
                val device = item.devices.singleOrNull()
                if (device != null) {
                    navigateToThermostatControl(device.id)
                } else {
                    navigateToDeviceControl(DeviceTileClassification.Climate, null)
                }
            }
            is DeviceTileItem.SectionHeader -> Unit
        }
    }

    private fun navigateToDeviceControl(tileClassification: DeviceTileClassification, controlFilter: DeviceControlFilter?) {
        // A null controlFilter leaves the control screen unfiltered, and the tile classification
        // always goes in as a DeviceTileFilter.
        val deviceTileDirections = NavGraphDirections.actionToDeviceControl(controlFilter, DeviceTileFilter(tileClassification))
        findNavController().safeNavigate(deviceTileDirections)
    }

    private fun navigateToThermostatControl(id: DeviceId) {
        val thermostatDirections = NavGraphDirections.actionToThermostatControl(DeviceIdParcel(id))
        findNavController().safeNavigate(thermostatDirections)
    }
}
