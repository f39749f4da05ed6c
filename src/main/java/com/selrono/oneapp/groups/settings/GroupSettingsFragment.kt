/*
 * Shows the settings screen for one group in a room, chosen by the roomId and groupId navigation
 * arguments, and lets the user rename the group, open its device settings, add devices or delete
 * it. A Hilt-injected factory builds the view model from those two arguments. The fragment then
 * collects three slices of the view model's state (name, items, hasDevices) and its one-off
 * messages, and maps each onto views. Deletion depends on hasDevices: the delete button does
 * nothing until that value is known, and the outcome of a delete arrives as a message.
 */
package com.selrono.oneapp.groups.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Incomplete
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.value
import com.selrono.oneapp.databinding.FragmentGroupSettingsBinding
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
class GroupSettingsFragment : Hilt_GroupSettingsFragment() {

    @Inject lateinit var factory: GroupSettingsViewModel.Factory

    private val binding by viewBinding(FragmentGroupSettingsBinding::bind)
    private val args by navArgs<GroupSettingsFragmentArgs>()

    /**
     * Built lazily, so args are first read when the view model is first used in onViewCreated,
     * after the fragment has its arguments.
     */
    private val viewModel: GroupSettingsViewModel by viewModel {
        factory.create(args.roomId, args.groupId)
    }

    /**
     * The root is inflated without attaching it to the container, and the binding delegate later
     * binds to this same root through FragmentGroupSettingsBinding::bind.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentGroupSettingsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyDefaultTopAndBottomInsets()

        // Row clicks go back into this fragment through navigateToGroupSettings.
        val adapter = GroupSettingsAdapter(::navigateToGroupSettings)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.applyDivider()

        collectState(viewModel, GroupSettingsViewState::name) {
            binding.title.text = getString(R.string.edit_room, it)
        }

        // The adapter changes only on Success, so while loading or after a failure the last shown
        // list stays on screen, and the progress indicator runs only while the value is
        // Incomplete.
        collectState(viewModel, GroupSettingsViewState::items) { async ->
            if (async is Success) {
                adapter.updateData(async.value)
            }

            binding.progressIndicator.setLoading(async is Incomplete)
        }

        collectState(viewModel, GroupSettingsViewState::hasDevices) { hasDevices ->
            binding.deleteButton.isEnabled = hasDevices is Success
            // For example, Success(false) shows the add-devices prompt and keeps bottomSpace,
            // while Success(true) or a pending value hides both.
            val showAddDevices = hasDevices is Success && !hasDevices.value
            binding.addDevicesLayout.isVisible = showAddDevices
            binding.addDevicesButton.isEnabled = showAddDevices
            binding.bottomSpace.isGone = !showAddDevices
        }

        collectMessages(viewModel) { message ->
            when (message) {
                GroupSettingsViewMessage.SuccessfulDelete -> navigateBack()
                GroupSettingsViewMessage.UnknownError -> showDefaultError()
                GroupSettingsViewMessage.GroupIsNotEmpty -> showGroupNotEmptyDialog()
            }.exhaustive
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener { navigateBack() }
        binding.addDevicesButton.setOnClickListener {
            findNavController().safeNavigate(
                GroupSettingsFragmentDirections.actionGroupSettingsToAddDevices()
            )
        }
        binding.deleteButton.setOnClickListener {
            // Reads the state at tap time, not a collected copy. A null value, as when hasDevices
            // is not a Success, makes the tap do nothing.
            when (getCurrentState(viewModel).hasDevices.value) {
                true -> showGroupNotEmptyDialog()
                false -> showDeleteGroupConfirmDialog()
                null -> Unit
            }
        }
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun showDeleteGroupConfirmDialog() {
        val dialog = HarmfulConfirmDialog(requireActivity())
        dialog.setTitle(R.string.delete_group_title)
        dialog.setBody(R.string.delete_group_body)
        // The group is deleted only after confirmation, and its outcome comes back through the
        // message handler above.
        dialog.setPositive(R.string.delete) { viewModel.deleteGroup() }
        dialog.setNegative(R.string.cancel)
        dialog.show()
    }

    private fun showGroupNotEmptyDialog() {
        val dialog = OneActionDialog(requireContext()).apply {
            setTitle(R.string.cannot_delete_group)
            setPositive(R.string.okay)
            setNegative(0)
            setBody(R.string.cannot_delete_group_not_empty_explanation)
        }

        dialog.show()
    }

    private fun navigateToGroupSettings(item: GroupSettingsItem) {
        when (item) {
            is GroupSettingsItem.Name -> {
                findNavController().safeNavigate(
                    GroupSettingsFragmentDirections.actionGroupSettingsToGroupName(args.roomId, args.groupId)
                )
            }
            is GroupSettingsItem.Devices -> {
                // The filter limits device settings to this group. GroupFilter takes groupId
                // before roomId, the reverse of the group-name action.
                findNavController().safeNavigate(
                    GroupSettingsFragmentDirections.actionGroupSettingsToDeviceSettings(
                        DeviceSettingsPagerFilter.GroupFilter(args.groupId, args.roomId)
                    )
                )
            }
        }
    }

}
