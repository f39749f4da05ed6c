/*
 * Drives a commissioning screen that checks and installs firmware updates for the devices passed
 * in its navigation arguments. A view model built from those device ids publishes a step and a
 * list of items. The step selects which flipper page and bottom button to show, while the items
 * are split into connected and disconnected lists, each fed to its own adapter. One-shot messages
 * from the view model start all updates when some are available, or move on when there are none or
 * they have succeeded. Back press and the running screen's next button share one exit path, which
 * asks for confirmation only while updates are running.
 */
package com.selrono.oneapp.commissioning.firmware

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Fail
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.commissioning.CommissioningFragment
import com.selrono.oneapp.databinding.FragmentFirmwareUpdatesBinding
import com.selrono.oneapp.devices.firmware.FirmwareUpdateItem
import com.selrono.oneapp.devices.firmware.FirmwareUpdatesAvailableAdapter
import com.selrono.oneapp.devices.firmware.FirmwareUpdatesFlipperPositions
import com.selrono.oneapp.devices.firmware.FirmwareUpdatesViewMessage
import com.selrono.oneapp.devices.firmware.FirmwareUpdatesViewModel
import com.selrono.oneapp.devices.firmware.FirmwareUpdatesViewState
import com.selrono.oneapp.devices.firmware.FirmwareUpdatesViewState.Step
import com.selrono.oneapp.elements.OneActionDialog
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.underline
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommissioningSecondFirmwareUpdatesFragment : Hilt_CommissioningSecondFirmwareUpdatesFragment() {

    /**
     * Read only inside the viewModel initializer below; as a lateinit field it throws
     * UninitializedPropertyAccessException if that initializer runs before injection has set it.
     */
    @Inject
    lateinit var factory: FirmwareUpdatesViewModel.Factory

    private val binding by viewBinding { FragmentFirmwareUpdatesBinding.bind(it) }

    private val args: CommissioningSecondFirmwareUpdatesFragmentArgs by navArgs()
    private val viewModel: FirmwareUpdatesViewModel by viewModel {
        // The device ids are collected into a set, so a device listed twice in the arguments is
        // passed to the factory once.
        factory.create(args.deviceIds.map { it.id }.toSet(), true)
    }

    /**
     * One adapter per list; updateItems decides which items go to which.
     */
    private val connectedAdapter = FirmwareUpdatesAvailableAdapter()
    private val disconnectedAdapter = FirmwareUpdatesAvailableAdapter()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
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
        applyDefaultTopInsets(view)
        applyBottomButtonInsets(binding.bottomButtons.nextButton)
        applyBottomButtonInsets(binding.bottomButtons.backButton)

        // Back press goes through the cancel flow; the callback is tied to this fragment's view
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            cancelUpdatesAndFinishCommissioning()
        }

        binding.listBlock.connectedDevices.adapter = connectedAdapter
        binding.listBlock.disconnectedDevices.adapter = disconnectedAdapter
        binding.listBlock.connectedDevices.applyDivider(R.drawable.firmware_list_divider, showLastItemDivider = false)
        binding.listBlock.disconnectedDevices.applyDivider(R.drawable.firmware_list_divider, showLastItemDivider = false)

        // Uninitialized and Checking hide both bottom buttons, while the other handled steps show
        // next and rewire its click action; any other step is ignored and leaves the current page
        // as it is.
        viewModel.collectState(FirmwareUpdatesViewState::step) { step ->
            when (step) {
                Step.Uninitialized -> { showEmpty() }
                Step.Checking -> { showChecking() }
                Step.AllDisconnected -> { showDisconnectedUpdates() }
                Step.Running -> { showRunningUpdates() }
                Step.Fail -> { showFailed() }
                else -> { }
            }
        }

        // A failed item load shows the same failure page as Step.Fail, built from the view model's
        // current state rather than from this value.
        viewModel.collectState(FirmwareUpdatesViewState::items) { items ->
            when (items) {
                is Success -> { updateItems(items.value) }
                is Fail -> { showFailed() }
                else -> { }
            }
        }

        // UpdatesAvailable starts every update at once without asking the user, and the no-updates
        // and success cases both leave the screen through the same navigate call.
        viewModel.collectMessages {
            when (it) {
                FirmwareUpdatesViewMessage.UpdatesAvailable -> { viewModel.updateAll() }
                FirmwareUpdatesViewMessage.NoUpdatesAvailable -> { navigate() }
                FirmwareUpdatesViewMessage.UpdateSuccess -> { navigate() }
            }
        }

        // Back press cancels the screen instead.
        binding.backButton.isVisible = false
    }

    private fun updateItems(items: List<FirmwareUpdateItem>) {
        with(binding.listBlock) {
            // The two filters are exact complements, so each item lands in exactly one list; for
            // example, three items with one DeviceDisconnected give two connected rows and one
            // disconnected row.
            val connected = items.filter { it.state !is FirmwareUpdateItem.State.DeviceDisconnected }
            val disconnected = items.filter { it.state is FirmwareUpdateItem.State.DeviceDisconnected }

            connectedAdapter.updateData(connected)
            disconnectedAdapter.updateData(disconnected)
            // With no disconnected items the whole block is hidden rather than shown empty.
            disconnectedBlock.isVisible = disconnected.isNotEmpty()
        }
    }

    private fun showEmpty() {
        with (binding) {
            flipper.updateDisplayedChild(FirmwareUpdatesFlipperPositions.EMPTY_INDEX)
            bottomButtons.backButton.isVisible = false
            bottomButtons.nextButton.isVisible = false
        }
    }

    private fun showChecking() {
        with (binding) {
            flipper.updateDisplayedChild(FirmwareUpdatesFlipperPositions.CHECKING_INDEX)
            bottomButtons.backButton.isVisible = false
            bottomButtons.nextButton.isVisible = false
        }
    }

    private fun showRunningUpdates() {
        with (binding) {
            flipper.updateDisplayedChild(FirmwareUpdatesFlipperPositions.UPDATES_INDEX)
            bottomButtons.backButton.isVisible = false
            bottomButtons.nextButton.isVisible = true
            // Though labelled next, this button runs the cancel flow, so while the step is still
            // Running it asks for confirmation before leaving.
            bottomButtons.nextButton.text = getString(R.string.next)
            bottomButtons.nextButton.setOnClickListener { cancelUpdatesAndFinishCommissioning() }

            with(binding.listBlock) {
                // The running page uses the new-devices header, while showDisconnectedUpdates
                // switches the same header flipper to the updates-available child.
                header.updateDisplayedChild(FirmwareUpdatesFlipperPositions.UPDATES_NEW_DEVICES_INDEX)
                failedTryAgain.isVisible = false
                connectedDevicesHeader.isVisible = true
                disconnectedDevicesHeader.isVisible = true
                disconnectedDevicesFooter.isVisible = true
            }
        }
    }

    /**
     * Shown when every device is disconnected; skip leaves immediately because there is nothing to
     * cancel.
     */
    private fun showDisconnectedUpdates() {
        with (binding) {
            flipper.updateDisplayedChild(FirmwareUpdatesFlipperPositions.UPDATES_INDEX)
            bottomButtons.backButton.isVisible = false
            bottomButtons.nextButton.isVisible = true
            bottomButtons.nextButton.isEnabled = true
            bottomButtons.nextButton.text = getString(R.string.skip)
            bottomButtons.nextButton.setOnClickListener { navigate() }
            with(binding.listBlock) {
                header.updateDisplayedChild(FirmwareUpdatesFlipperPositions.UPDATES_AVAILABLE_INDEX)
                failedTryAgain.isVisible = false
                // The connected header is hidden here because in this step only disconnected
                // devices are listed.
                connectedDevicesHeader.isVisible = false
                disconnectedDevicesHeader.isVisible = true
                disconnectedDevicesFooter.isVisible = true
            }
        }
    }

    private fun showFailed() {
        // all() returns true on an empty list, so with no connected items the screen uses the
        // all-failed header and hides body1.
        val allFailed = viewModel.currentState.connectedItems.all { it.state is FirmwareUpdateItem.State.Failed }
        // Counts failures across all items, including disconnected ones, and drops Failed states
        // whose error is null; for example, four items with two Failed and non-null errors give a
        // count of two.
        val failedItems = viewModel.currentState.allItems.mapNotNull { (it.state as? FirmwareUpdateItem.State.Failed)?.error }

        with (binding) {
            flipper.updateDisplayedChild(FirmwareUpdatesFlipperPositions.FAILED_INDEX)
            bottomButtons.backButton.isVisible = false
            bottomButtons.nextButton.isVisible = true
            bottomButtons.nextButton.isEnabled = true
            bottomButtons.nextButton.text = getString(R.string.skip)
            bottomButtons.nextButton.setOnClickListener { navigate() }

            failedBlock.title.text = getString(if (allFailed) R.string.firmware_update_failed_header_all else R.string.firmware_update_failed_header_some)
            failedBlock.body1.isVisible = !allFailed
            // The count both selects the plural form and fills its placeholder, so two failures
            // use the plural text with 2.
            failedBlock.body1.text = resources.getQuantityString(R.plurals.quantity_firmware_update_failed, failedItems.size, failedItems.size)
            failedBlock.link.underline()
            failedBlock.link.setOnClickListener {
                requireContext().openExternalLink(args.helpLink)
            }
            // Every call to showFailed sets these listeners again; a view keeps only one click
            // listener, so repeated calls replace the listeners instead of adding more.
            failedBlock.tryAgain.setOnClickListener { viewModel.retryUpdates() }
        }
    }

    private fun cancelUpdatesAndFinishCommissioning() {
        // The step is read when the user acts, not when the button was set up, so an update that
        // finishes before the tap skips the dialog.
        when (viewModel.currentState.step) {
            Step.Running -> {
                // If there are running updates, give the user a chance to cancel or proceed.
                OneActionDialog(requireContext()).apply {
                    setTitle(R.string.firmware_update_cancel_updates_)
                    setBody(R.string.firmware_update_cancel_updates_description)
                    // Updates are cancelled before navigating, so the cancel request is made while
                    // this fragment is still showing.
                    setPositive(R.string.yes) {
                        viewModel.cancelUpdate()
                        navigate()
                    }
                    setNegative(R.string.firmware_update_cancel_updates_negative)
                }.show()
            }
            else -> { navigate() }
        }
    }
}
