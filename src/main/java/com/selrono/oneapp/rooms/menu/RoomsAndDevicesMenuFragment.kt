/*
 * Shows a menu of device groups and rooms, and opens the settings screen for whichever entry is
 * tapped. The view model's state exposes three async lists: global devices, unassigned devices and
 * rooms. While any of them has no value, a progress indicator is shown. Once all three are
 * present, buildItems turns them into rows for RoomsAndDevicesMenuAdapter, and the adapter sends
 * taps back to navigate. The view model is built from an injected Provider and is registered with
 * the saved state registry under its class name.
 */
package com.selrono.oneapp.rooms.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.databinding.FragmentRoomsAndDevicesMenuBinding
import com.selrono.oneapp.devices.settings.pager.DeviceSettingsPagerFilter
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.rooms.Room
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.value
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class RoomsAndDevicesMenuFragment : Hilt_RoomsAndDevicesMenuFragment() {
    private val binding by viewBinding(FragmentRoomsAndDevicesMenuBinding::bind)
    /**
     * The view model is created lazily in this fragment's own store, on first access in
     * onViewCreated. The factory reads provider, so the view model must not be touched before
     * injection has run.
     */
    private val viewModel: RoomsAndDevicesMenuViewModel by ViewModelLazy(
        RoomsAndDevicesMenuViewModel::class,
        { viewModelStore },
        {
            // The factory runs only when the store holds no instance yet. A view model kept across
            // a configuration change is therefore reused and not registered again.
            FactoryWrapper {
                // The view model is keyed by its class name in the saved state registry
                val name = RoomsAndDevicesMenuViewModel::class.java.name
                // SavedStateRegistry rejects a second provider under the same key, which is why
                // this registration must happen only once per registry.
                savedStateRegistry.consumeRestoredStateForKey(name)
                val model = provider.get()
                savedStateRegistry.registerSavedStateProvider(name, model)
                model
            }
        }
    )

    /**
     * This provider is read only inside the view model factory above.
     */
    @Inject lateinit var provider: Provider<RoomsAndDevicesMenuViewModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentRoomsAndDevicesMenuBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyDefaultTopInsets()

        with(binding) {
            recyclerView.applyDefaultBottomInsets()
            recyclerView.applyDivider()
            emptyContainer.applyDefaultBottomInsets()

            // Rows call back into navigate when tapped.
            val adapter = RoomsAndDevicesMenuAdapter(::navigate)
            recyclerView.adapter = adapter

            // The block runs with the three Async values of the current state. The value of each
            // is null until that list has loaded.
            viewModel.collectState(
                RoomsAndDevicesMenuViewState::globalDevices,
                RoomsAndDevicesMenuViewState::unassignedDevices,
                RoomsAndDevicesMenuViewState::rooms,
            ) { globalDevicesAsync, unassignedDevicesAsync, roomsAsync ->
                val globalDevices = globalDevicesAsync.value
                val unassignedDevices = unassignedDevicesAsync.value
                val rooms = roomsAsync.value
                // If any one list is still missing, the screen stays in its loading state, with
                // both the list and the empty view hidden.
                if (globalDevices == null || unassignedDevices == null || rooms == null) {
                    emptyContainer.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    progressIndicator.setLoading(true)
                } else {
                    // With no global devices, some unassigned devices and two rooms, this gives
                    // three rows, so the list is shown. With all three lists empty, no rows are
                    // built and the empty container is shown instead.
                    val items = buildItems(globalDevices, unassignedDevices, rooms)
                    recyclerView.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
                    emptyContainer.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                    progressIndicator.setLoading(false)
                    adapter.updateData(buildItems(globalDevices, unassignedDevices, rooms))
                }
            }

            backButton.setOnClickListener { findNavController().navigateUp() }
            addButton.setOnClickListener {
                findNavController().safeNavigate(
                    RoomsAndDevicesMenuFragmentDirections.actionRoomsAndDevicesMenuToAddDevice()
                )
            }
        }
    }

    /**
     * Rows come in a fixed order: the global group, then the unassigned group, each added only
     * when its list is non-empty, then one row per room in list order.
     */
    private fun buildItems(
        globalDevices: List<Device>,
        unassignedDevices: List<Device>,
        rooms: List<Room>,
    ): List<RoomsAndDevicesMenuItem> = buildList {
        if (globalDevices.isNotEmpty()) {
            add(RoomsAndDevicesMenuItem.GlobalDevices)
        }

        if (unassignedDevices.isNotEmpty()) {
            add(RoomsAndDevicesMenuItem.UnassignedDevices)
        }

        rooms.forEach { room ->
            add(RoomsAndDevicesMenuItem.Room(id = room.id, name = room.name))
        }
    }

    /**
     * Both device groups open the same device settings screen with different filters, while a room
     * opens room settings by its id.
     */
    private fun navigate(item: RoomsAndDevicesMenuItem) {
        when (item) {
            is RoomsAndDevicesMenuItem.GlobalDevices -> findNavController().safeNavigate(
                RoomsAndDevicesMenuFragmentDirections.actionRoomsAndDevicesMenuToDeviceSettings(
                    DeviceSettingsPagerFilter.GlobalFilter
                )
            )
            is RoomsAndDevicesMenuItem.UnassignedDevices -> findNavController().safeNavigate(
                RoomsAndDevicesMenuFragmentDirections.actionRoomsAndDevicesMenuToDeviceSettings(
                    DeviceSettingsPagerFilter.UnassignedFilter
                )
            )
            is RoomsAndDevicesMenuItem.Room -> findNavController().safeNavigate(
                RoomsAndDevicesMenuFragmentDirections.actionRoomsAndDevicesMenuToRoomSettings(
                    item.id
                )
            )
        }
    }
}
