/*
 * Shows the settings screen for one outlet device: a title saying which side the outlet is on, and
 * a list of settings that can be edited. The view model is built from the device id passed in the
 * navigation arguments. Two slices of its state are collected: the device, which sets the title,
 * and the settings list, which is handed to the adapter. Tapping a row opens the name, room or
 * group editor. The room and group editors read the device from the view model's current state at
 * the moment of the tap.
 */
package com.selrono.oneapp.devices.settings.outlet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentOutletSettingsBinding
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.OutletPosition
import com.selrono.oneapp.extensions.addDeviceSettingsItemDecoration
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import com.selrono.oneapp.value
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class OutletSettingsFragment : Hilt_OutletSettingsFragment() {

    @Inject lateinit var factory: OutletSettingsViewModel.Factory

    private val args: OutletSettingsFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentOutletSettingsBinding::bind)
    /**
     * The factory gets only the inner `id` of `args.deviceId`, while the navigation actions below
     * pass the whole `deviceId`.
     */
    private val viewModel: OutletSettingsViewModel by viewModel {
        factory.create(args.deviceId.id)
    }

    /**
     * This is assigned in onViewCreated before either state collection starts, so
     * `bindDeviceSettings` never sees it uninitialised.
     */
    private lateinit var adapter: OutletSettingsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated binding is dropped and only its root is returned; the `binding` delegate
        // above binds to that view again via `bind`.
        return FragmentOutletSettingsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()

        binding.recyclerView.applyDefaultBottomInsets()
        binding.recyclerView.addDeviceSettingsItemDecoration()

        adapter = OutletSettingsAdapter(this::onSettingClicked)
        binding.recyclerView.adapter = adapter
        binding.backButton.setOnClickListener { findNavController().navigateUp() }

        // Only a `Success` value updates the title, so any other state leaves the previous title
        // in place.
        collectState(viewModel, OutletSettingsViewState::device) { device ->
            if (device is Success) {
                bindDevice(device.value)
            }
        }

        collectState(viewModel, OutletSettingsViewState::outletSettings) {
            bindDeviceSettings(it)
        }
    }

    private fun bindDevice(device: Device) {
        // The whole component is compared against freshly wrapped positions. A missing component
        // or any other position gives an empty title.
        binding.title.text = when (device.get(Component.OutletPosition.Key)) {
            Component.OutletPosition(OutletPosition.Left) -> getString(R.string.left_outlet)
            Component.OutletPosition(OutletPosition.Right) -> getString(R.string.right_outlet)
            else -> ""
        }
    }

    private fun bindDeviceSettings(settings: List<OutletSettings>) {
        adapter.updateData(settings)
    }

    private fun onSettingClicked(deviceSettings: OutletSettings) {
        when (deviceSettings) {
            is OutletSettings.RoomItem -> editRoom()
            is OutletSettings.GroupItem -> editGroup()
            is OutletSettings.NameItem -> findNavController().safeNavigate(OutletSettingsFragmentDirections.actionOutletSettingsToName(args.deviceId))
        }
    }

    /**
     * `roomId` may be null when the device has no Room component, and it is passed to the room
     * picker as null.
     */
    private fun editRoom() {
        val device = getCurrentState(viewModel).device.value
        if (device != null) {
            val roomId = device.get(Component.Room.Key)?.room?.id
            findNavController().safeNavigate(
                OutletSettingsFragmentDirections.actionOutletSettingsToSelectRoom(args.deviceId, roomId)
            )
        } else {
            Timber.e("Device cannot be null")
        }
    }

    private fun editGroup() {
        val device = getCurrentState(viewModel).device.value
        if (device != null) {
            val roomId = device.get(Component.Room.Key)?.room?.id
            // The group picker is scoped by room, so a device without a room only logs an error
            // and nothing opens.
            if (roomId != null) {
                // A null group id is passed on when the device has no Group component yet.
                val currentGroupId = device.get(Component.Group.Key)?.group?.id
                findNavController().safeNavigate(
                    OutletSettingsFragmentDirections.actionOutletSettingsToSelectGroup(args.deviceId, roomId, currentGroupId)
                )
            } else {
                Timber.e("Device without room can't add group")
            }
        } else {
            Timber.e("Device cannot be null")
        }
    }
}
