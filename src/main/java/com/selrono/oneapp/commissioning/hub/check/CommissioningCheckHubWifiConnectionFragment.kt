/*
 * Runs the Wi-Fi connection step of hub commissioning as two pages in a flipper. A connecting page
 * shows while the view model's status is Loading, and a success page with a Next button shows once
 * the status is Success. A Fail status leaves through the failure direction instead. The view
 * model is built lazily from the injected factory, and it is first read in onViewCreated. Its
 * status stream then drives every page change. Back presses do nothing for as long as the view
 * lives.
 */
package com.selrono.oneapp.commissioning.hub.check

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Loading
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentWifiConnectingBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommissioningCheckHubWifiConnectionFragment: Hilt_CommissioningCheckHubWifiConnectionFragment() {

    @Inject
    lateinit var factory: CommissioningCheckHubWifiConnectionViewModel.Factory

    private val args: CommissioningCheckHubWifiConnectionFragmentArgs by navArgs()
    /**
     * Created lazily on first access, so the factory has to be injected before anything reads
     * viewModel.
     */
    private val viewModel: CommissioningCheckHubWifiConnectionViewModel by viewModel {
        factory.create()
    }
    private val binding by viewBinding(FragmentWifiConnectingBinding::bind)

    /**
     * These are child positions inside the flipper and must follow the order of its children in
     * the layout.
     */
    companion object {
        private const val CONNECTING_INDEX = 0
        private const val SUCCESS_INDEX = 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentWifiConnectingBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses are swallowed on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
        view.applyDefaultTopInsets()
        binding.bottomButtons.backButton.isGone = true
        binding.bottomButtons.nextButton.applyBottomButtonInsets()

        binding.toolbarTitle.setText(R.string.wifi_network_title)
        // Starts on the connecting page before any state arrives, so the success page never shows
        // by default.
        binding.flipper.updateDisplayedChild(CONNECTING_INDEX)

        // The three checks are independent and a status matches at most one of them. Any other
        // status leaves the screen as it is. When a later Loading follows Success, the Next button
        // is hidden again and the screen returns to the connecting page.
        viewModel.collectState(CommissioningCheckHubWifiConnectionViewState::status) { status ->
            if (status is Success) showSuccess()
            if (status is Fail) navigate(CommissioningDirection.Failure)
            if (status is Loading) showConnecting()
        }
    }

    private fun showConnecting() {
        binding.bottomButtons.nextButton.isGone = true
        binding.flipper.updateDisplayedChild(CONNECTING_INDEX)
    }

    private fun showSuccess() {
        binding.bottomButtons.nextButton.isVisible = true
        binding.bottomButtons.nextButton.setText(R.string.next)
        // Setting the listener replaces any earlier one, so repeated Success emissions do not
        // stack clicks.
        binding.bottomButtons.nextButton.setOnClickListener { navigate() }
        binding.flipper.updateDisplayedChild(SUCCESS_INDEX)
    }
}
