/*
 * Collects a thermostat sensor PIN, typed or scanned from a QR code, and submits it as a
 * commissioning component before moving on. The view model is built from the device id and the
 * already reserved PINs, and its state is saved through the fragment's saved state registry. Text
 * edits go to the view model, and its pinNumber, isValidPinNumber and isPinReserved state drives
 * the field, the error and the next button. A scan result comes back as the "qr_code" fragment
 * result and goes through the same text watcher. The camera permission moves from a check to a
 * request, a rationale dialog or a settings dialog.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.pin

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.CommissioningFragment
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.databinding.FragmentThermostatSensorPinBinding
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.elements.FadingEdgeScrollView
import com.selrono.oneapp.elements.OneAlertDialog
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.hasPermission
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.showKeyboard
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ThermostatSensorPinFragment : Hilt_ThermostatSensorPinFragment()  {

    private val args: ThermostatSensorPinFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentThermostatSensorPinBinding::bind)

    @Inject lateinit var factory: ThermostatSensorPinViewModel.Factory
    private val viewModel: ThermostatSensorPinViewModel by viewModels {
        FactoryWrapper {
            // The view model saves its state under its class name
            val key = ThermostatSensorPinViewModel::class.java.name
            // Consuming the restored entry before registering keeps the key free, since
            // registering a second provider under a key that is already taken throws.
            savedStateRegistry.consumeRestoredStateForKey(key)
            // A null reservedPins array becomes an empty list. The new model is registered as the
            // provider, so its own state is written when the fragment saves state.
            factory.create(
                args.deviceId.id,
                args.reservedPins?.toList() ?: listOf(),
            ).also { savedStateRegistry.registerSavedStateProvider(key, it) }
        }
    }

    private val requestPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        val neverAskAgain = !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        when {
            isGranted -> navigateToScanQr()
            !neverAskAgain -> showPermissionRationaleDialog()
            neverAskAgain -> showPermissionRationaleDeniedDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentThermostatSensorPinBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()

        binding.toolbarTitle.setText(args.toolbarTitle)

        binding.bottomButtons.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.bottomButtons.nextButton.setOnClickListener {
            // The submitted PIN comes from view model state, not from the edit text, so it is the
            // value last passed through onPinNumberChanged.
            val state = viewModel.getCurrentState()
            submitForm(state.pinNumber)
        }
        binding.scanQrCode.setOnClickListener { checkPermissionsAndScanQr() }

        viewModel.collectState(ThermostatSensorPinViewState::pinNumber) { pinNumber ->
            if (binding.pinEditText.text.isNullOrEmpty() && pinNumber.isNotEmpty()) {
                binding.pinEditText.requestFocus()
                binding.pinEditText.setText(pinNumber)
                showKeyboard()
            }
        }

        viewModel.collectState(ThermostatSensorPinViewState::isValidPinNumber) { isValid ->
            binding.bottomButtons.nextButton.isEnabled = isValid
        }

        viewModel.collectState(ThermostatSensorPinViewState::isPinReserved) { isReserved ->
            binding.pinLayout.error = if (isReserved) {
                getString(R.string.thermostat_sensor_already_added)
            } else {
                null
            }
        }

        binding.pinEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Null text is sent as an empty string, so the view model always gets a non-null
                // value.
                viewModel.onPinNumberChanged(s?.toString() ?: "")
            }
        })

        setFragmentResultListener("qr_code") { _, bundle ->
            val result = bundle.getString("qr_code", "")
            binding.pinEditText.setText(result)
        }

        binding.scrollView.strengthProvider = object : FadingEdgeScrollView.FadingEdgeStrengthProvider {
            override fun getTopFadingEdgeStrength(view: FadingEdgeScrollView): Float? {
                // Returns 0 for the top edge, so no fade is drawn there.
                return 0f
            }
        }
    }

    private fun showPermissionRationaleDialog() {
        OneAlertDialog(requireContext()).apply {
            setTitle(R.string.access_camera_permission_dialog_header)
            setBody(R.string.access_camera_permission_dialog_required_body)

            setPositive(R.string.okay) {
                // Repeats the system request after the user has read the reason.
                requestPermission.launch(Manifest.permission.CAMERA)
            }

            setNegative(R.string.cancel)
            show()
        }
    }

    private fun showPermissionRationaleDeniedDialog() {
        OneAlertDialog(requireContext()).apply {
            setTitle(R.string.allow_camera)
            setBody(R.string.access_camera_permission_dialog_multiple_denied_body)

            setPositive(R.string.settings) {
                Intent().apply {
                    // The system prompt can no longer appear, so this opens this app's details
                    // page in Settings, where the user can grant the camera permission by hand.
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", context.packageName, null)
                    startActivity(this)
                }
            }

            setNegative(R.string.cancel)
            show()
        }
    }

    private fun checkPermissionsAndScanQr() {
        when {
            // The checks run in order: a granted permission scans right away, a needed rationale
            // shows the dialog first, and otherwise the system prompt is launched.
            requireContext().hasPermission(Manifest.permission.CAMERA) -> navigateToScanQr()
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> showPermissionRationaleDialog()
            else -> requestPermission.launch(Manifest.permission.CAMERA)
        }
    }

    private fun submitForm(pinCode: String) {
        // Focus is cleared before the action and the navigation.
        clearFormFocus()
        performAction(
            CommissioningAction.UpdateComponent(
                CommissioningComponent.ThermostatSensorPinCode(pinCode)
            )
        )
        // Navigation comes after the component update, so the next screen follows the new PIN.
        navigate()
    }

    private fun navigateToScanQr() {
        findNavController().safeNavigate(
            ThermostatSensorPinFragmentDirections.actionThermostatSensorPinToQrCapture()
        )
    }
}
