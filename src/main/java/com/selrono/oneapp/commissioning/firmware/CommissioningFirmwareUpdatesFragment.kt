/*
 * Drives the firmware update step of commissioning: a view model, built by an injected factory and
 * registered for saved state, publishes a step and an item list that this fragment turns into
 * screens. Each step value selects one show method, which flips the main flipper to a child and
 * rewires the shared bottom buttons, replacing their text and click listeners each time. The item
 * list is split into connected and disconnected devices across two adapters that live as long as
 * the fragment, so they are attached in onViewCreated and detached in onDestroyBinding. Leaving
 * while the step is Running, by system back or the Next button, goes through a dialog that cancels
 * the update first.
 */
package com.selrono.oneapp.commissioning.firmware

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Fail
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentFirmwareUpdatesBinding
import com.selrono.oneapp.devices.firmware.FirmwareUpdateItem
import com.selrono.oneapp.devices.firmware.FirmwareUpdatesAvailableAdapter
import com.selrono.oneapp.devices.firmware.FirmwareUpdatesFlipperPositions
import com.selrono.oneapp.devices.firmware.FirmwareUpdatesViewMessage
import com.selrono.oneapp.devices.firmware.FirmwareUpdatesViewModel
import com.selrono.oneapp.devices.firmware.FirmwareUpdatesViewState
import com.selrono.oneapp.elements.OneActionDialog
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.underline
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommissioningFirmwareUpdatesFragment : Hilt_CommissioningFirmwareUpdatesFragment() {

    /**
     * Used by the viewModels block below; Hilt injects it before the view model is first read in
     * onViewCreated.
     */
    @Inject lateinit var factory: FirmwareUpdatesViewModel.Factory
    /**
     * Supplies helpLink, which the failed screen's link opens.
     */
    private val args: CommissioningFirmwareUpdatesFragmentArgs by navArgs()
    private val viewModel: FirmwareUpdatesViewModel by viewModels {
        FactoryWrapper {
            // The view model takes part in saved state under its class name
            val name = FirmwareUpdatesViewModel::class.java.name
            // The restored bundle under this key is taken out of the registry and not used. The
            // new view model is then registered so that it provides the state at the next save.
            savedStateRegistry.consumeRestoredStateForKey(name)
            factory.create().also { savedStateRegistry.registerSavedStateProvider(name, it) }
        }
    }
    /**
     * Bound from the already inflated view through bind, so onCreateView only has to return the
     * root.
     */
    private val binding by viewBinding(FragmentFirmwareUpdatesBinding::bind)
    /**
     * Holds items whose state is not DeviceDisconnected. It is created once per fragment, so it
     * survives view recreation and is reused.
     */
    private val connectedAdapter = FirmwareUpdatesAvailableAdapter()
    private val disconnectedAdapter = FirmwareUpdatesAvailableAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentFirmwareUpdatesBinding.inflate(inflater, container, false).root
    }

    override fun onDestroyBinding() {
        super.onDestroyBinding()
        // The adapters outlive the view, so they are detached from it here.
        binding.listBlock.connectedDevices.adapter = null
        binding.listBlock.disconnectedDevices.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()

        // Registered with the view lifecycle owner, so system back is handled only while
        // the view is alive; during a running update it asks before leaving.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            tryToCancelUpdates { findNavController().navigateUp() }
        }

        // Attached on every view creation, which pairs with the detach in onDestroyBinding.
        binding.listBlock.connectedDevices.adapter = connectedAdapter
        binding.listBlock.disconnectedDevices.adapter = disconnectedAdapter

        // Dividers go between rows only, with none below the last row.
        binding.listBlock.connectedDevices.applyDivider(R.drawable.firmware_list_divider, showLastItemDivider = false)
        binding.listBlock.disconnectedDevices.applyDivider(R.drawable.firmware_list_divider, showLastItemDivider = false)

        binding.listBlock.failedTryAgain.setOnClickListener {
        }

        // The step picks the screen. Checking and NoUpdates leave whatever is already shown in
        // place.
        viewModel.collectState(FirmwareUpdatesViewState::step) { step ->
            when (step) {
                FirmwareUpdatesViewState.Step.Uninitialized -> showEmpty()
                FirmwareUpdatesViewState.Step.Checking,
                FirmwareUpdatesViewState.Step.NoUpdates -> Unit
                FirmwareUpdatesViewState.Step.ReadyToUpdate -> showAvailableUpdates()
                FirmwareUpdatesViewState.Step.AllDisconnected -> showDisconnectedUpdates()
                FirmwareUpdatesViewState.Step.Running -> showRunningUpdates()
                FirmwareUpdatesViewState.Step.Fail -> showFailed()
                FirmwareUpdatesViewState.Step.Success -> showSuccess()
            }
        }

        // Items arrive separately from the step. A Success refreshes both lists, and a Fail shows
        // the failed screen even when the step is not Fail. Any other value changes nothing.
        viewModel.collectState(FirmwareUpdatesViewState::items) { async ->
            if (async is Success) updateItems(async.value)
            if (async is Fail) showFailed()
        }

        viewModel.collectMessages { message ->
            when (message) {
                // Moves on through navigate() when there are no updates. After a finished update
                // the success screen stays until Next is tapped.
                FirmwareUpdatesViewMessage.NoUpdatesAvailable -> if (viewModel.state.value.step != FirmwareUpdatesViewState.Step.Success) navigate()
                FirmwareUpdatesViewMessage.UpdateSuccess -> Unit
                FirmwareUpdatesViewMessage.UpdatesAvailable -> Unit
            }
        }

        // The layout's own back button stays hidden. Back goes through the bottom bar or system
        // back instead.
        binding.backButton.isVisible = false
    }

    private fun updateItems(items: List<FirmwareUpdateItem>) {
        // Example: items A and C in other states and B in DeviceDisconnected give connected A, C
        // and disconnected B, so the disconnected block is shown.
        val connectedItems = items.filter { it.state !is FirmwareUpdateItem.State.DeviceDisconnected }
        val disconnectedItems = items.filter { it.state is FirmwareUpdateItem.State.DeviceDisconnected }

        connectedAdapter.updateData(connectedItems)
        disconnectedAdapter.updateData(disconnectedItems)

        binding.listBlock.disconnectedBlock.isVisible = disconnectedItems.isNotEmpty()
    }

    /**
     * Shown before the view model has its first data. Both bottom buttons are hidden so nothing
     * can be tapped yet.
     */
    private fun showEmpty() {
        binding.flipper.updateDisplayedChild(FirmwareUpdatesFlipperPositions.EMPTY_INDEX)
        binding.bottomButtons.backButton.isVisible = false
        binding.bottomButtons.nextButton.isVisible = false
    }

    /**
     * Every show method sets the visibility, text and listener of both bottom buttons. The same
     * two buttons serve every step, so settings from the previous step would otherwise carry over.
     */
    private fun showAvailableUpdates() {
        binding.flipper.updateDisplayedChild(FirmwareUpdatesFlipperPositions.UPDATES_INDEX)

        binding.bottomButtons.backButton.isVisible = true
        binding.bottomButtons.nextButton.isVisible = true
        binding.bottomButtons.backButton.text = getString(R.string.back)
        binding.bottomButtons.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.bottomButtons.nextButton.text = getString(R.string.firmware_update_all_button)
        binding.bottomButtons.nextButton.setOnClickListener { viewModel.updateAll() }

        binding.listBlock.header.updateDisplayedChild(FirmwareUpdatesFlipperPositions.UPDATES_AVAILABLE_INDEX)
        binding.listBlock.failedTryAgain.isVisible = false
        binding.listBlock.connectedDevicesHeader.isVisible = true
        binding.listBlock.disconnectedDevicesHeader.isVisible = true
        binding.listBlock.disconnectedDevicesFooter.isVisible = true
    }

    /**
     * Back is hidden during a run. Next must confirm the cancel before it moves on.
     */
    private fun showRunningUpdates() {
        binding.flipper.updateDisplayedChild(FirmwareUpdatesFlipperPositions.UPDATES_INDEX)

        binding.bottomButtons.backButton.isVisible = false
        binding.bottomButtons.nextButton.isVisible = true
        binding.bottomButtons.nextButton.text = getString(R.string.next)
        binding.bottomButtons.nextButton.setOnClickListener { tryToCancelUpdates { navigate() }}

        binding.listBlock.header.updateDisplayedChild(FirmwareUpdatesFlipperPositions.UPDATES_AVAILABLE_INDEX)
        binding.listBlock.failedTryAgain.isVisible = false
        binding.listBlock.connectedDevicesHeader.isVisible = true
        binding.listBlock.disconnectedDevicesHeader.isVisible = true
        binding.listBlock.disconnectedDevicesFooter.isVisible = true
    }

    /**
     * Only disconnected devices remain, so the connected header is hidden and Next skips the
     * update.
     */
    private fun showDisconnectedUpdates() {
        binding.flipper.updateDisplayedChild(FirmwareUpdatesFlipperPositions.UPDATES_INDEX)

        binding.bottomButtons.backButton.isVisible = true
        binding.bottomButtons.nextButton.isVisible = true
        binding.bottomButtons.backButton.text = getString(R.string.back)
        binding.bottomButtons.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.bottomButtons.nextButton.text = getString(R.string.skip)
        binding.bottomButtons.nextButton.setOnClickListener { navigate() }

        binding.listBlock.header.updateDisplayedChild(FirmwareUpdatesFlipperPositions.UPDATES_AVAILABLE_INDEX)
        binding.listBlock.failedTryAgain.isVisible = false
        binding.listBlock.connectedDevicesHeader.isVisible = false
        binding.listBlock.disconnectedDevicesHeader.isVisible = true
        binding.listBlock.disconnectedDevicesFooter.isVisible = true
    }

    /**
     * The success child replaces the list, so the list block is left as it was.
     */
    private fun showSuccess() {
        binding.flipper.updateDisplayedChild(FirmwareUpdatesFlipperPositions.SUCCESS_INDEX)

        binding.bottomButtons.backButton.isVisible = false
        binding.bottomButtons.nextButton.isVisible = true
        binding.bottomButtons.nextButton.text = getString(R.string.next)
        binding.bottomButtons.nextButton.setOnClickListener { navigate() }
    }

    private fun showFailed() {
        // all returns true on an empty list. With no connected items, the header therefore says
        // all failed and body1 is hidden.
        val allFailed = getCurrentState(viewModel).connectedItems.all { it.state is FirmwareUpdateItem.State.Failed }
        // Counts errors over all items, disconnected ones included. Example: three connected
        // items, two Failed with errors, give allFailed false, the some header, and a count of two
        // in body1.
        val errors = getCurrentState(viewModel).allItems.mapNotNull { (it.state as? FirmwareUpdateItem.State.Failed)?.error }

        binding.flipper.updateDisplayedChild(FirmwareUpdatesFlipperPositions.FAILED_INDEX)

        binding.bottomButtons.backButton.isVisible = false
        binding.bottomButtons.nextButton.isVisible = true
        binding.bottomButtons.nextButton.text = getString(R.string.skip)
        binding.bottomButtons.nextButton.setOnClickListener { navigate() }

        binding.failedBlock.title.text = getString(when (allFailed) {
            true -> R.string.firmware_update_failed_header_all
            false -> R.string.firmware_update_failed_header_some
        })
        binding.failedBlock.body1.isVisible = allFailed.not()
        // The count serves both as the plural selector and as the format argument.
        binding.failedBlock.body1.text = resources.getQuantityString(R.plurals.quantity_firmware_update_failed, errors.size, errors.size)
        binding.failedBlock.link.underline()
        binding.failedBlock.link.setOnClickListener { requireContext().openExternalLink(args.helpLink) }
        // Retry goes through the view model, and the next step it emits decides the screen.
        binding.failedBlock.tryAgain.setOnClickListener { viewModel.retryUpdates() }
    }

    /**
     * When no update is running, onCancel runs at once. During a run it runs only after the user
     * confirms with the positive button.
     */
    private fun tryToCancelUpdates(onCancel : () -> Unit = {}) {
        if (getCurrentState(viewModel).step == FirmwareUpdatesViewState.Step.Running) {
            OneActionDialog(requireContext()).apply {
                setTitle(R.string.firmware_update_cancel_updates_)
                setBody(R.string.firmware_update_cancel_updates_description)
                // cancelUpdate is called before onCancel, so the update is stopped before any
                // navigation happens.
                setPositive(R.string.yes) { viewModel.cancelUpdate(); onCancel() }
                setNegative(R.string.firmware_update_cancel_updates_negative)
                show()
            }
        }
        else {
            onCancel()
        }
    }
}
