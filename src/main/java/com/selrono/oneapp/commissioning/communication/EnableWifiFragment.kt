/*
 * Asks the user to turn Wi-Fi on and lets them move on only once it is on. updateButtons reads
 * wifiHelper.isEnabled() and toggles both buttons from that one value. It runs on resume, when the
 * Wi-Fi settings panel returns, and on each emission of wifiHelper.enabledState while the view is
 * at least started, so every path ends in the same button state.
 */
package com.selrono.oneapp.commissioning.communication

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.CommissioningFragment
import com.selrono.oneapp.databinding.FragmentEnableWifiBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EnableWifiFragment : Hilt_EnableWifiFragment() {
    private val binding: FragmentEnableWifiBinding by viewBinding(FragmentEnableWifiBinding::bind)
    @Inject lateinit var wifiHelper: WifiHelper

    /**
     * The result code is ignored and the Wi-Fi state is read again instead, because the user may
     * close the panel with or without changing anything. The launcher is registered as a property
     * initializer, so it exists before the fragment is created, as the Activity Result API
     * requires.
     */
    private val enableWifi = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        updateButtons()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentEnableWifiBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyDefaultTopInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.bottomButtons.nextButton.setOnClickListener {
            navigate()
        }
        binding.enableButton.setOnClickListener {
            checkEnabled()
        }

        // When the Wi-Fi radio changes states, update the UI
        val enabledState = wifiHelper.enabledState
        // Collecting in the view lifecycle stops the flow when the view is destroyed, so the
        // binding is not touched afterwards; whenStateAtLeast suspends the block whenever the view
        // drops below STARTED.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                enabledState.collect {
                    updateButtons()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateButtons()
    }

    private fun checkEnabled() {
        // Does nothing when Wi-Fi is already on.
        if (!wifiHelper.isEnabled()) {
            // Show the Wi-Fi panel to request enabling Wi-Fi on Android 29+
            if (Build.VERSION.SDK_INT >= 29) {
                enableWifi.launch(Intent(Settings.Panel.ACTION_WIFI))
            } else {
                // For older versions, we can just enable it in the app, for backwards compatibility.
                binding.enableButton.isEnabled = false
                wifiHelper.enableWifi()
            }
        }
    }

    /**
     * The two buttons are always opposite: when enabled is true, next is on, and the enable button
     * is off with the wifi_enabled label.
     */
    fun updateButtons() {
        val enabled = wifiHelper.isEnabled()
        binding.bottomButtons.nextButton.isEnabled = enabled
        binding.enableButton.isEnabled = !enabled
        binding.enableButton.setText(if (enabled) R.string.wifi_enabled else R.string.enable_wifi)
    }
}
