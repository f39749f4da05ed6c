/*
 * Shows the Wi-Fi networks scanned by a view model during commissioning and lets the user pick
 * one. The view model is built with a mode taken from the navigation args, and its state is tied
 * to the fragment's saved-state registry. Scanning runs only while the view is started. Two state
 * collectors keep the list, progress indicator, empty status and Next button in step with the view
 * model. Next stores the chosen SSID, with no password, as a commissioning component and then
 * navigates on.
 */
package com.selrono.oneapp.commissioning.wifi.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Incomplete
import com.selrono.oneapp.Success
import com.selrono.oneapp.commissioning.CommissioningFragment
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentSelectWifiBinding
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.wifi.WifiCredentials
import com.selrono.oneapp.domain.wifi.WifiScanResult
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.wifi.select.SelectWifiNetworkAdapter
import com.selrono.oneapp.wifi.select.SelectWifiNetworkMode
import com.selrono.oneapp.wifi.select.SelectWifiNetworkViewModel
import com.selrono.oneapp.wifi.select.SelectWifiViewState
import com.selrono.oneapp.wifi.select.WifiNetworkSelection
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Lets the user select one of the [WifiScanResult]s found by the [SelectWifiNetworkViewModel],
 * which searches for the device given in the navigation args, or locally when there is none.
 */
@AndroidEntryPoint
class CommissioningSelectWifiNetworkFragment : Hilt_CommissioningSelectWifiNetworkFragment() {

    @Inject
    lateinit var factory: SelectWifiNetworkViewModel.Factory

    /**
     * Binds to the root returned by onCreateView, so it is usable only while the fragment's view
     * exists.
     */
    private val binding: FragmentSelectWifiBinding by viewBinding(FragmentSelectWifiBinding::bind)
    private val args: CommissioningSelectWifiNetworkFragmentArgs by navArgs()
    /**
     * Scoped to this fragment's viewModelStore; the factory lambda runs only when the store holds
     * no instance yet.
     */
    private val viewModel: SelectWifiNetworkViewModel by ViewModelLazy(
        SelectWifiNetworkViewModel::class,
        { viewModelStore },
        {
            FactoryWrapper {
                // The view model saves its state in the registry under its class name
                val name = SelectWifiNetworkViewModel::class.java.name
                // Reads and clears any bundle restored under this key before a new provider is
                // registered under the same name.
                savedStateRegistry.consumeRestoredStateForKey(name)
                // No device id selects a local scan; otherwise the scan targets that device's id.
                val mode = when (val deviceId = args.deviceId) {
                    null -> SelectWifiNetworkMode.Local
                    else -> SelectWifiNetworkMode.Commissioning(deviceId.id)
                }
                val model = factory.create(mode)
                // The model itself is the provider, so its state is written out whenever the
                // registry saves.
                savedStateRegistry.registerSavedStateProvider(name, model)
                model
            }
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentSelectWifiBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        // The top back button is hidden, so back navigation goes through the bottom bar only.
        binding.backButton.visibility = View.GONE
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        binding.title.setText(args.selectWifiTitleTextId)
        binding.header.selectTheNetwork.setText(args.selectWifiHeaderTextId)

        // Each item click goes to selectWifiNetwork, which forwards the scan result to the view
        // model.
        val adapter = SelectWifiNetworkAdapter(::selectWifiNetwork, notifyLowSignal = true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.applyDivider()

        // Ties scanning to the view's start and stop, so it pauses while off screen and resumes on
        // return.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                viewModel.startSearch()
            }

            override fun onStop(owner: LifecycleOwner) {
                viewModel.stopSearch()
            }
        })

        // Runs when either the list or the selection changes, so the selected flags are rebuilt in
        // both cases. Only Success rebinds the adapter; other states leave the previous items
        // shown.
        viewModel.collectState(SelectWifiViewState::wifiNetworks, SelectWifiViewState::selectedSsid) { asyncWifiNetworks, selectedSsid ->
            if (asyncWifiNetworks is Success) {
                bindWifiNetworks(adapter, asyncWifiNetworks.value, selectedSsid)
            }
            // The empty status and the progress indicator are shown together while the result is
            // Incomplete.
            binding.noNetworksFoundStatus.isVisible = asyncWifiNetworks is Incomplete
            binding.progressIndicator.isVisible = asyncWifiNetworks is Incomplete
        }

        viewModel.collectState(SelectWifiViewState::selectedSsid) {
            // Next is enabled only while an SSID is selected.
            binding.bottomButtons.nextButton.isEnabled = it != null
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.bottomButtons.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.bottomButtons.nextButton.setOnClickListener {
            // We want to extract the currently selected ssid and use that to kickoff the action
            val ssid = getCurrentState(viewModel).selectedSsid
            if (ssid != null) {
                navigateNext(ssid)
            }
        }
        binding.header.addNetwork.setOnClickListener { onAddWifiNetworkClicked() }
        binding.header.addNetworkPlus.setOnClickListener { onAddWifiNetworkClicked() }
    }

    private fun onAddWifiNetworkClicked() {
        navigate(CommissioningDirection.Add)
    }

    private fun navigateNext(ssid: String) {
        performAction(
            CommissioningAction.UpdateComponent(
                CommissioningComponent.WifiCredentials(
                    WifiCredentials(
                        ssid = ssid,
                        password = null
                    )
                )
            )
        )
        // Runs only after the credentials have been handed to performAction.
        navigate()
    }

    private fun selectWifiNetwork(
        wifiNetworkSelectionItem: WifiNetworkSelection.Item
    ) {
        viewModel.selectWifiNetwork(wifiNetworkSelectionItem.wifiNetwork)
    }

    private fun bindWifiNetworks(
        adapter: SelectWifiNetworkAdapter,
        wifiNetworks: List<WifiScanResult>,
        selectedSsid: String?
    ) {
        // Selection is matched by SSID, so if two scan results share the SSID "Home", both are
        // marked selected; a null selection marks none, unless a result's SSID is also null.
        val selectionItems = wifiNetworks.map { wifiNetwork ->
            WifiNetworkSelection.Item(
                wifiNetwork = wifiNetwork,
                selected = selectedSsid == wifiNetwork.ssid
            )
        }
        adapter.updateData(selectionItems)
    }
}
