/*
 * Shows the settings screen for one room, whose id comes from the navigation arguments.
 * onViewCreated sets up a list adapter, subscribes to three parts of the view state (name, items,
 * hasDevices) and to one-shot messages, then attaches click listeners. Deleting is gated twice:
 * the delete button is enabled only once the device check has succeeded, and a tap then opens
 * either the not-empty dialog or a confirm dialog whose positive action calls deleteRoom. A
 * SuccessfulDelete message navigates up, while RoomIsNotEmpty reuses the same not-empty dialog.
 */
package com.selrono.oneapp.rooms.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.Incomplete
import com.selrono.oneapp.Success
import com.selrono.oneapp.value
import com.selrono.oneapp.databinding.FragmentRoomSettingsBinding
import com.selrono.oneapp.devices.settings.pager.DeviceSettingsPagerFilter
import com.selrono.oneapp.elements.HarmfulConfirmDialog
import com.selrono.oneapp.elements.OneActionDialog
import com.selrono.oneapp.extensions.applyDefaultTopAndBottomInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RoomSettingsFragment : Hilt_RoomSettingsFragment() {

    private val args by navArgs<RoomSettingsFragmentArgs>()
    private val binding by viewBinding(FragmentRoomSettingsBinding::bind)

    @Inject
    lateinit var factory: RoomSettingsViewModel.Factory
    /**
     * The factory receives args.roomId, so the same room id drives both the loaded state and every
     * navigation action in this fragment.
     */
    private val viewModel: RoomSettingsViewModel by viewModel { factory.create(args.roomId) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentRoomSettingsBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopAndBottomInsets()

        // Each tapped row is passed to navigateToRoomSettings, which chooses the destination from
        // the item's type.
        val adapter = RoomSettingsAdapter { navigateToRoomSettings(it) }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.applyDivider()

        // The title is built from the edit_room format string with the current room name filled
        // in.
        viewModel.collectState(RoomSettingsViewState::name) { name ->
            binding.title.text = getString(R.string.edit_room, name)
        }

        // The adapter is updated only on Success, so other states keep the last list shown, while
        // the progress indicator stays on for as long as the items are Incomplete.
        viewModel.collectState(RoomSettingsViewState::items) { items ->
            when (items) {
                is Success -> adapter.updateData(items.value)
                else -> Unit
            }

            binding.progressIndicator.setLoading(items is Incomplete)
        }

        // Delete is enabled for any successful result. The add-devices section needs a confirmed
        // false: Success(false) shows the layout and bottom space, while Success(true) or any
        // state that has not succeeded hides both.
        viewModel.collectState(RoomSettingsViewState::hasDevices) { hasDevices ->
            binding.deleteButton.isEnabled = hasDevices is Success
            val isEmpty = hasDevices is Success && !hasDevices.value
            binding.addDevicesLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.addDevicesButton.isEnabled = isEmpty
            binding.bottomSpace.visibility = if (!isEmpty) View.GONE else View.VISIBLE
        }

        // Because the when is marked exhaustive, a new message type cannot be added without a
        // branch here.
        viewModel.collectMessages { message ->
            when (message) {
                RoomSettingsViewMessage.SuccessfulDelete -> navigateBack()
                RoomSettingsViewMessage.RoomIsNotEmpty -> showRoomNotEmptyDialog()
                RoomSettingsViewMessage.UnknownError -> showDefaultError()
            }.exhaustive
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener { navigateBack() }
        // This action takes no room id, unlike the per-item destinations below.
        binding.addDevicesButton.setOnClickListener {
            findNavController()
                .safeNavigate(RoomSettingsFragmentDirections.actionRoomSettingsToAddDevices())
        }

        binding.deleteButton.setOnClickListener {
            // The state is read at tap time, not cached. If value is null (for example
            // while still loading), the tap does nothing and neither dialog appears.
            viewModel.currentState.hasDevices.value?.let { hasDevices ->
                if (hasDevices) showRoomNotEmptyDialog()
                else showDeleteRoomConfirmDialog()
            }
        }
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun showDeleteRoomConfirmDialog() {
        HarmfulConfirmDialog(requireActivity()).apply {
            setTitle(R.string.delete_room_title)
            setBody(R.string.delete_room_body)
            // Deletion starts only from this positive button, and its outcome comes back through
            // collectMessages, not from this call.
            setPositive(R.string.delete) { viewModel.deleteRoom() }
            setNegative(R.string.cancel)
        }.show()
    }

    private fun showRoomNotEmptyDialog() {
        OneActionDialog(requireContext()).apply {
            setTitle(R.string.cannot_delete_room)
            setPositive(R.string.okay)
            setNegative(0)
            setBody(R.string.cannot_delete_room_not_empty_explanation)
        }.show()
    }

    /**
     * Name and Groups open their screens for this room, and Devices opens device settings filtered
     * to this room. Any other item type is ignored.
     */
    private fun navigateToRoomSettings(item: RoomSettingsItem) {
        when (item) {
            is RoomSettingsItem.Name -> {
                findNavController().safeNavigate(
                    RoomSettingsFragmentDirections.actionRoomSettingsToRoomName(args.roomId)
                )
            }
            is RoomSettingsItem.Groups -> {
                findNavController().safeNavigate(
                    RoomSettingsFragmentDirections.actionRoomSettingsToGroupsList(args.roomId)
                )
            }
            is RoomSettingsItem.Devices -> {
                findNavController().safeNavigate(
                    RoomSettingsFragmentDirections.actionRoomSettingsToDeviceSettings(
                        DeviceSettingsPagerFilter.RoomFilter(args.roomId)
                    )
                )
            }
            else -> { /* No-op */
            }
        }
    }
}
