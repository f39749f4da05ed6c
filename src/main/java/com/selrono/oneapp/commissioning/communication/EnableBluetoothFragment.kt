/*
 * Shows a commissioning step that asks the user to turn Bluetooth on before continuing. Every
 * button state comes from bluetoothHelper.isEnabled(), which is read again on resume, when the
 * system enable request returns, and on each emission of enabledState. The next button works only
 * while Bluetooth is on, and the enable button only while it is off. The animation plays while the
 * fragment is resumed and pauses when it is paused.
 */
package com.selrono.oneapp.commissioning.communication

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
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
import com.selrono.oneapp.databinding.FragmentEnableBluetoothBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EnableBluetoothFragment : Hilt_EnableBluetoothFragment() {

    @Inject lateinit var bluetoothHelper: BluetoothHelper

    private val binding: FragmentEnableBluetoothBinding by viewBinding { FragmentEnableBluetoothBinding.bind(it) }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is started,
     * as the Activity Result API requires. The result code is ignored; the state is read again
     * because the user may have declined.
     */
    private val enableBluetooth = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        updateButtons()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentEnableBluetoothBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()

        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()

        binding.bottomButtons.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.bottomButtons.nextButton.setOnClickListener { navigate() }
        binding.enableButton.setOnClickListener { checkEnabled() }

        // Refresh the buttons whenever the adapter state changes while the view is started
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is suspended while the view lifecycle is below STARTED, so updateButtons
            // does not run while the view is stopped.
            viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                bluetoothHelper.enabledState.collect {
                    updateButtons()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Catches changes made outside the app, for example in system settings, while this screen
        // was in the background.
        updateButtons()

        binding.contentAnimation.playAnimation()
    }

    override fun onPause() {
        super.onPause()

        binding.contentAnimation.pauseAnimation()
    }

    private fun checkEnabled() {
        // A tap only opens the system request when Bluetooth is off.
        if (bluetoothHelper.isEnabled().not()) {
            enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }

    private fun updateButtons() {
        val enabled = bluetoothHelper.isEnabled()
        binding.bottomButtons.nextButton.isEnabled = enabled
        binding.enableButton.run {
            // Always the opposite of the next button, so only one of the two actions can be used
            // at a time.
            isEnabled = !enabled
            setText(if (enabled) R.string.bluetooth_enabled else R.string.enable_bluetooth)
        }
    }
}
