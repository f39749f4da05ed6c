/*
 * Runs the add-Wi-Fi form screen, where the user types a network name and a password. Each edit is
 * pushed into the view model, and its allowedToProceed flag enables the Done button. Done, or the
 * Go key on the password field, reads the current ssid and password from the state and passes them
 * to the connecting destination. The password error appears only when the field loses focus, and
 * any later typing clears it.
 */
package com.selrono.oneapp.wifi.add

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentAddWifiBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddWifiNetworkFragment : Hilt_AddWifiNetworkFragment() {

    @Inject lateinit var factory: AddWifiNetworkViewModel.Factory
    private val binding: FragmentAddWifiBinding by viewBinding(FragmentAddWifiBinding::bind)
    /**
     * The view model comes from the injected factory, so factory has to be set before viewModel is
     * first read.
     */
    private val viewModel: AddWifiNetworkViewModel by viewModel { factory.create() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentAddWifiBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyDefaultTopInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.apply {
            applyBottomButtonInsets()
            // The shared bottom bar's next button is relabelled Done, because this screen ends the
            // form.
            setText(R.string.done)
        }

        // The button stays in step with allowedToProceed for every state change collected here.
        collectState(viewModel, AddWifiNetworkViewState::allowedToProceed) {
            binding.bottomButtons.nextButton.isEnabled = it
        }
        setupListeners()
    }

    private fun setupListeners() {
        binding.bottomButtons.nextButton.setOnClickListener {
            navigateToConnectingFragment()
        }

        binding.bottomButtons.backButton.setOnClickListener {
            clearFormFocus()
            findNavController().navigateUp()
        }

        setupNetworkName()
        setupPassword()
    }

    private fun navigateToConnectingFragment() {
        clearFormFocus()
        // The values are read from currentState when the click happens, so the latest typed text
        // is what gets sent.
        findNavController().safeNavigate(AddWifiNetworkFragmentDirections.actionAddWifiToConnecting(viewModel.currentState.ssid, viewModel.currentState.password))
    }

    private fun setupNetworkName() {
        binding.networkEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty string, so the state never holds a null name.
                viewModel.updateNetworkName(s?.toString() ?: "")
            }
        })
    }

    private fun setupPassword() {
        with(binding.passwordEditText) {
            // The "Go" key proceeds when the form is complete, otherwise it just dismisses the keyboard
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    // If the password is filled but the form is not ready, Go only drops focus,
                    // which hides the keyboard and starts the focus-loss check below.
                    if (viewModel.currentState.allowedToProceed) {
                        navigateToConnectingFragment()
                    } else {
                        clearFormFocus()
                    }
                }
                // Returning true consumes every editor action, not only Go.
                true
            }

            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // An empty password never shows an error, even when passwordValid is false. A
                    // non-empty password the state marks invalid shows the error when the field is
                    // left.
                    if (!viewModel.currentState.passwordValid && viewModel.currentState.password.isNotEmpty()) {
                        binding.passwordLayout.error = getString(R.string.invalid_wifi_password)
                    } else {
                        binding.passwordLayout.error = null
                    }
                }
            }
        }

        binding.passwordEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The error is cleared on every keystroke, so it can only come back on the next
                // focus loss.
                binding.passwordLayout.error = null
                viewModel.updatePassword(s?.toString() ?: "")
            }
        })
    }
}
