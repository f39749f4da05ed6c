/*
 * Shows firmware update progress for a set of devices by observing a view model's state and
 * switching a view flipper between empty, no-updates, update-list, success and failure panels. Two
 * collectors set up in onViewCreated drive the screen: the step collector picks the show method
 * that lays out the flipper, list header and bottom buttons, while the items collector splits the
 * device list between two adapters or switches to the failure panel. The toolbar back button,
 * system back and the Done buttons all go through tryGoBack, which asks for confirmation only
 * while the step is Running. The failure panel reads the view model's current state directly
 * instead of the collected values.
 */
package com.selrono.oneapp.devices.firmware

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.Fail
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentFirmwareUpdatesBinding
import com.selrono.oneapp.elements.OneActionDialog
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.underline
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FirmwareUpdatesFragment : Hilt_FirmwareUpdatesFragment() {

    /**
     * The view model block below calls this factory, so the view model must not be touched before
     * injection has run.
     */
    @Inject
    lateinit var factory: FirmwareUpdatesViewModel.Factory

    /**
     * onCreateView returns only the inflated root and drops its binding; this delegate binds that
     * root again, so binding is usable only while the view exists.
     */
    private val binding by viewBinding(FragmentFirmwareUpdatesBinding::bind)

    /**
     * Both lists use the same adapter type; updateItems decides which items each one receives.
     */
    private val connectedAdapter = FirmwareUpdatesAvailableAdapter()
    private val disconnectedAdapter = FirmwareUpdatesAvailableAdapter()

    private val viewModel: FirmwareUpdatesViewModel by viewModel {
        factory.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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

        // The toolbar arrow shares tryGoBack with system back and the Done buttons, so every exit
        // applies the same Running check.
        binding.backButton.setOnClickListener {
            tryGoBack()
        }

        // Registering with the view lifecycle owner keeps this callback only while the fragment's
        // view lifecycle is active, so system back goes through the same Running-state check as the
        // toolbar button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            tryGoBack()
        }

        // Adapters are attached again each time a view is created, which pairs with the nulling in
        // onDestroyBinding.
        binding.listBlock.connectedDevices.adapter = connectedAdapter
        binding.listBlock.disconnectedDevices.adapter = disconnectedAdapter

        binding.listBlock.connectedDevices.applyDivider(
            R.drawable.firmware_list_divider,
            showLastItemDivider = false
        )
        binding.listBlock.disconnectedDevices.applyDivider(
            R.drawable.firmware_list_divider,
            showLastItemDivider = false
        )

        binding.listBlock.failedTryAgain.setOnClickListener {

        }

        // Each known step maps to one show method; the else branch leaves the current layout
        // unchanged.
        viewModel.collectState(FirmwareUpdatesViewState::step) {
            when (it) {
                FirmwareUpdatesViewState.Step.Uninitialized -> showEmpty()
                FirmwareUpdatesViewState.Step.NoUpdates -> showNotAvailable()
                FirmwareUpdatesViewState.Step.ReadyToUpdate -> showAvailableUpdates()
                FirmwareUpdatesViewState.Step.AllDisconnected -> showDisconnectedUpdates()
                FirmwareUpdatesViewState.Step.Running -> showRunningUpdates()
                FirmwareUpdatesViewState.Step.Fail -> showFailed()
                FirmwareUpdatesViewState.Step.Success -> showSuccess()
                else -> {
                }
            }
        }

        // Only Success and Fail results are acted on; any other result leaves the lists as they
        // are. A Fail shows the failure panel whatever the current step is.
        viewModel.collectState(FirmwareUpdatesViewState::items) {
            if (it is Success) {
                updateItems(it.value)
            }
            if (it is Fail) {
                showFailed()
            }
        }
    }

    /**
     * Only DeviceDisconnected moves an item to the second list, so Failed items stay among the
     * connected ones. Example: three items, one DeviceDisconnected and two others, give the
     * connected adapter two items in their original order and the disconnected adapter one, and
     * the disconnected block is shown.
     */
    private fun updateItems(items: List<FirmwareUpdateItem>) {
        val connectedDevices = items.filter {
            it.state !is FirmwareUpdateItem.State.DeviceDisconnected
        }
        val disconnectedDevices = items.filter {
            it.state is FirmwareUpdateItem.State.DeviceDisconnected
        }
        connectedAdapter.updateData(connectedDevices)
        disconnectedAdapter.updateData(disconnectedDevices)

        binding.listBlock.disconnectedBlock.visibility =
            if (disconnectedDevices.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * With every button hidden, system back is the only way out of this step.
     */
    private fun showEmpty() = with(binding) {
        flipper.updateDisplayedChild(FirmwareUpdatesFlipperPositions.EMPTY_INDEX)
        backButton.isVisible = false

        bottomButtons.backButton.isVisible = false
        bottomButtons.nextButton.isVisible = false
    }

    private fun showNotAvailable() = with(binding) {
        flipper.updateDisplayedChild(FirmwareUpdatesFlipperPositions.NO_UPDATES_INDEX)
        backButton.isVisible = true

        bottomButtons.backButton.isVisible = false
        bottomButtons.nextButton.isVisible = false
    }

    /**
     * Each show method sets the button text, enabled flag and listener again, because showSuccess
     * and showFailed replace the listener with tryGoBack and the same buttons are reused across
     * steps.
     */
    private fun showAvailableUpdates() = with(binding) {
        flipper.updateDisplayedChild(FirmwareUpdatesFlipperPositions.UPDATES_INDEX)
        backButton.isVisible = true

        bottomButtons.backButton.isVisible = false
        bottomButtons.nextButton.isVisible = true
        bottomButtons.nextButton.isEnabled = true
        bottomButtons.nextButton.text = getString(R.string.firmware_update_all_button)
        bottomButtons.nextButton.setOnClickListener {
            // Update all
            viewModel.updateAll()
        }

        listBlock.header.updateDisplayedChild(FirmwareUpdatesFlipperPositions.UPDATES_AVAILABLE_INDEX)
        listBlock.failedTryAgain.isVisible = false

        listBlock.connectedDevicesHeader.isVisible = true

        listBlock.disconnectedDevicesHeader.visibility = View.VISIBLE
        listBlock.disconnectedDevicesFooter.visibility = View.VISIBLE
    }

    /**
     * Same layout as ReadyToUpdate, but the button is disabled, so updateAll cannot be started
     * again from it while updates run.
     */
    private fun showRunningUpdates() = with(binding) {
        flipper.updateDisplayedChild(FirmwareUpdatesFlipperPositions.UPDATES_INDEX)
        backButton.isVisible = true

        bottomButtons.backButton.isVisible = false
        bottomButtons.nextButton.isVisible = true

        bottomButtons.nextButton.isEnabled = false
        bottomButtons.nextButton.text = getString(R.string.firmware_update_all_button)
        bottomButtons.nextButton.setOnClickListener {
            // Update all
            viewModel.updateAll()
        }

        listBlock.header.updateDisplayedChild(FirmwareUpdatesFlipperPositions.UPDATES_AVAILABLE_INDEX)
        listBlock.failedTryAgain.isVisible = false

        listBlock.connectedDevicesHeader.isVisible = true

        listBlock.disconnectedDevicesHeader.visibility = View.VISIBLE
        listBlock.disconnectedDevicesFooter.visibility = View.VISIBLE
    }

    /**
     * Hides the connected header and disables the button, because there is no connected device
     * left to update.
     */
    private fun showDisconnectedUpdates() = with(binding) {
        flipper.updateDisplayedChild(FirmwareUpdatesFlipperPositions.UPDATES_INDEX)
        backButton.isVisible = true

        bottomButtons.backButton.isVisible = false
        bottomButtons.nextButton.isVisible = true

        bottomButtons.nextButton.isEnabled = false
        bottomButtons.nextButton.text = getString(R.string.firmware_update_all_button)
        bottomButtons.nextButton.setOnClickListener {
            // Update all
            viewModel.updateAll()
        }

        listBlock.header.updateDisplayedChild(FirmwareUpdatesFlipperPositions.UPDATES_AVAILABLE_INDEX)
        listBlock.failedTryAgain.isVisible = false

        listBlock.connectedDevicesHeader.isVisible = false

        listBlock.disconnectedDevicesHeader.visibility = View.VISIBLE
        listBlock.disconnectedDevicesFooter.visibility = View.VISIBLE
    }

    /**
     * Done goes through tryGoBack; with the step at Success it navigates up without a dialog.
     */
    private fun showSuccess() = with(binding) {
        flipper.updateDisplayedChild(FirmwareUpdatesFlipperPositions.SUCCESS_INDEX)
        backButton.isVisible = false

        bottomButtons.backButton.isVisible = false

        bottomButtons.nextButton.isVisible = true
        bottomButtons.nextButton.isEnabled = true
        bottomButtons.nextButton.text = getString(R.string.done)
        bottomButtons.nextButton.setOnClickListener {
            tryGoBack()
        }
    }

    /**
     * Reads a snapshot of the view model's state at call time. all returns true on an empty
     * collection, so with no connected items the all-failed header is chosen.
     */
    private fun showFailed() = with(binding) {
        val allConnectedFailed = viewModel.currentState.connectedItems.all {
            it.state is FirmwareUpdateItem.State.Failed
        }

        // mapNotNull drops Failed items whose error is null, so the count can be smaller than the
        // number of failed items. Example: two Failed items with errors and one without give a
        // count of 2.
        val errors = viewModel.currentState.allItems.mapNotNull {
            if (it.state is FirmwareUpdateItem.State.Failed) {
                it.state.error
            } else {
                null
            }
        }

        flipper.updateDisplayedChild(FirmwareUpdatesFlipperPositions.FAILED_INDEX)
        backButton.isVisible = false

        bottomButtons.backButton.isVisible = false

        bottomButtons.nextButton.isVisible = true
        bottomButtons.nextButton.isEnabled = true
        bottomButtons.nextButton.text = getString(R.string.done)
        bottomButtons.nextButton.setOnClickListener {
            tryGoBack()
        }

        failedBlock.title.text = getString(
            when {
                allConnectedFailed -> R.string.firmware_update_failed_header_all
                else -> R.string.firmware_update_failed_header_some
            }
        )

        // The body is shown only when some connected items did not fail; the count is passed both
        // as the plural quantity and as the format argument.
        failedBlock.body1.isVisible = !allConnectedFailed
        failedBlock.body1.text = resources.getQuantityString(
            R.plurals.quantity_firmware_update_failed, errors.size, errors.size
        )
        failedBlock.link.underline()
        failedBlock.link.setOnClickListener {
            requireContext().openExternalLink(R.string.support_link)
        }
        // Retry on the failure panel asks the view model to run the updates again.
        failedBlock.tryAgain.setOnClickListener {
            viewModel.retryUpdates()
        }
    }

    /**
     * The step is checked when back is pressed, not when the screen opened. During Running the
     * positive button navigates up, while the negative button has no action attached here; in any
     * other step navigation happens at once.
     */
    private fun tryGoBack() {
        if (viewModel.currentState.step == FirmwareUpdatesViewState.Step.Running) {
            val dialog = OneActionDialog(requireContext())
            dialog.setTitle(R.string.firmware_update_cancel_updates_)
            dialog.setBody(R.string.firmware_update_cancel_updates_description)
            dialog.setPositive(R.string.yes) {
                findNavController().navigateUp()
            }
            dialog.setNegative(R.string.firmware_update_cancel_updates_negative)
            dialog.show()
        } else {
            findNavController().navigateUp()
        }
    }
}
