/*
 * Shows a progress page and a failure page while the current device is commissioned, following the
 * shared commissioning state. onViewCreated sets up insets and the title, then collects
 * currentCommissionedDevice: Loading flips to the progress page, Fail flips to the failure page,
 * and any other state leaves the view as it is. The failure page then picks one of two variants by
 * error type, each with its own text, retry option and next-button label.
 */
package com.selrono.oneapp.commissioning.commission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Loading
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.CommissioningViewState
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.databinding.FragmentCommissionDeviceBinding
import com.selrono.oneapp.devices.nameRes
import com.selrono.oneapp.domain.DeviceFactoryResetRequired
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.underline
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class CommissionDeviceFragment : Hilt_CommissionDeviceFragment() {

    /**
     * Child positions in the flipper, so they must match the order of the flipper's children in
     * the layout.
     */
    companion object {
        private const val COMMISSIONING_INDEX = 0
        private const val FAILED_INDEX = 1
    }

    private val args: CommissionDeviceFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentCommissionDeviceBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FragmentCommissionDeviceBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        // The back button is hidden on every page; showCommissioning and showFailed hide it again.
        binding.bottomButtons.backButton.visibility = View.GONE
        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        binding.title.setText(graphArgs.classification.nameRes)

        collectState(commissioningViewModel, CommissioningViewState::currentCommissionedDevice) {
            if (it is Loading) showCommissioning()
            if (it is Fail) showFailed(it.error)
        }
    }

    private fun showCommissioning() = with(binding) {
        flipper.updateDisplayedChild(COMMISSIONING_INDEX)
        bottomButtons.backButton.visibility = View.GONE
        bottomButtons.nextButton.visibility = View.GONE
    }

    private fun showFailed(error: OneAppError) {
        Timber.e(error, "Failed to commission device")
        with(binding) {
            flipper.updateDisplayedChild(FAILED_INDEX)
            bottomButtons.backButton.visibility = View.GONE
            bottomButtons.nextButton.visibility = View.VISIBLE
            // From either failure variant, Next navigates onward; only its label differs, Done or
            // Cancel.
            bottomButtons.nextButton.setOnClickListener { navigate() }
            failedLink.underline()
            failedLink.setOnClickListener { requireContext().openExternalLink(args.helpLink) }
        }
        // A factory-reset error gets no retry because tryAgain is hidden, while any other error
        // offers one.
        if (error is DeviceFactoryResetRequired) showFactoryResetRequired()
        else showTryAgain()
    }

    private fun showFactoryResetRequired() = with(binding) {
        failedTitle.setText(R.string.factory_reset_device)
        failedBody.setText(R.string.factory_reset_device_description)
        tryAgain.visibility = View.GONE
        bottomButtons.nextButton.setText(R.string.done)
    }

    private fun showTryAgain() = with(binding) {
        failedTitle.setText(R.string.cannot_add_device)
        failedBody.setText(R.string.cannot_add_device_description)
        tryAgain.visibility = View.VISIBLE
        bottomButtons.nextButton.setText(R.string.cancel)
        // Retry dispatches CommissionCurrentDevice; if the state then turns Loading, the collector
        // in onViewCreated switches back to the progress page.
        tryAgain.setOnClickListener { performAction(CommissioningAction.CommissionCurrentDevice) }
    }
}
