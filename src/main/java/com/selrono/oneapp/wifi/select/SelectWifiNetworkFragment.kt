/*
 * Lists the Wi-Fi networks found by a remote device, lets the user pick one and passes its SSID on
 * to the password step. The view model is built in Remote mode from the device id in the Wi-Fi
 * graph arguments. Scanning runs only while the view is started. Two state collectors drive the
 * list, the progress and empty indicators, and whether Done is enabled. Row taps go back into the
 * view model, and the list is rebuilt from its state.
 */
package com.selrono.oneapp.wifi.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.Incomplete
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.WifiGraphArgs
import com.selrono.oneapp.databinding.FragmentSelectWifiBinding
import com.selrono.oneapp.domain.wifi.WifiScanResult
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.navGraphArgs
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.wifi.select.WifiNetworkSelection.Item
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class SelectWifiNetworkFragment : Hilt_SelectWifiNetworkFragment() {

    /**
     * Scoped to the wifi_graph back stack entry, so deviceId comes from arguments shared across
     * the graph rather than this fragment's own.
     */
    internal val graphArgs by navGraphArgs<WifiGraphArgs>(R.id.wifi_graph)

    private val binding by viewBinding(FragmentSelectWifiBinding::bind)

    /**
     * Held in this fragment's viewModelStore, so the factory lambda runs only when the store has
     * no model yet.
     */
    private val viewModel: SelectWifiNetworkViewModel by ViewModelLazy(
        SelectWifiNetworkViewModel::class,
        { viewModelStore },
        {
            FactoryWrapper {
                // The view model saves its own state under its class name, so any stale restored entry is dropped first
                val key = SelectWifiNetworkViewModel::class.java.name
                savedStateRegistry.consumeRestoredStateForKey(key)
                val model = factory.create(SelectWifiNetworkMode.Remote(graphArgs.deviceId.id))
                // Registering a key that is already registered makes SavedStateRegistry throw, so
                // the factory must not run twice against one registry.
                savedStateRegistry.registerSavedStateProvider(key, model)
                model
            }
        }
    )

    /**
     * Field-injected and read only inside the lazy factory, so viewModel must not be touched
     * before injection.
     */
    @Inject
    lateinit var factory: SelectWifiNetworkViewModel.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSelectWifiBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        // The single bottom action reads Done, and the back button up top handles going back.
        binding.bottomButtons.backButton.isVisible = false
        binding.bottomButtons.nextButton.setText(R.string.done)
        binding.bottomButtons.nextButton.applyBottomButtonInsets()

        // Row taps go to selectWifiNetwork, which forwards the scan result to the view model.
        val wifiNetworksAdapter = SelectWifiNetworkAdapter(::selectWifiNetwork)
        binding.recyclerView.adapter = wifiNetworksAdapter

        binding.recyclerView.applyDivider()

        // Tied to the view lifecycle so scanning stops when the view stops, such as when the app
        // goes to the background or another screen opens.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                viewModel.startSearch()
            }

            override fun onStop(owner: LifecycleOwner) {
                viewModel.stopSearch()
            }
        })

        // Runs when either property changes. Rows are rebuilt only on Success, so earlier rows
        // stay visible while Incomplete. The status and progress views show only for Incomplete
        // and hide for any other state.
        viewModel.collectState(SelectWifiViewState::wifiNetworks, SelectWifiViewState::selectedSsid) { wifiNetworks, selectedSsid ->
            if (wifiNetworks is Success) {
                bindWifiNetworks(wifiNetworksAdapter, wifiNetworks.value, selectedSsid)
            }
            binding.noNetworksFoundStatus.isVisible = wifiNetworks is Incomplete
            binding.progressIndicator.isVisible = wifiNetworks is Incomplete
        }

        viewModel.collectState(SelectWifiViewState::selectedSsid) { selectedSsid ->
            binding.bottomButtons.nextButton.isEnabled = selectedSsid != null
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.bottomButtons.nextButton.setOnClickListener {
            // Reads the selection at click time. With no selection the click does nothing.
            viewModel.currentState.selectedSsid?.let(::navigateNext)
        }

        // Both header views open the same add-network screen.
        binding.header.addNetwork.setOnClickListener { onAddWifiNetworkClicked() }
        binding.header.addNetworkPlus.setOnClickListener { onAddWifiNetworkClicked() }
    }

    private fun onAddWifiNetworkClicked() {
        findNavController().safeNavigate(
            SelectWifiNetworkFragmentDirections.actionWifiToAddNewNetwork()
        )
    }

    private fun navigateNext(ssid: String) {
        findNavController().safeNavigate(
            SelectWifiNetworkFragmentDirections.actionWifiToPassword(ssid)
        )
    }

    internal fun selectWifiNetwork(item: Item) {
        viewModel.selectWifiNetwork(item.wifiNetwork)
    }

    private fun bindWifiNetworks(
        adapter: SelectWifiNetworkAdapter,
        wifiNetworks: List<WifiScanResult>,
        selectedSsid: String?
    ) {
        // For scan SSIDs "A" and "B" with "B" selected, this gives Item(A, false) and Item(B,
        // true). A null selection marks no row, and duplicate SSIDs are all marked.
        adapter.updateData(wifiNetworks.map { Item(it, it.ssid == selectedSsid) })
    }
}
