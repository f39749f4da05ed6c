/*
 * Runs the password step of a Wi-Fi setup flow. It shows the SSID received as a navigation
 * argument and sends each text edit to the view model. Two slices of view-model state then drive
 * the next button: whether the password is empty sets its label, and whether it is valid sets
 * whether it is enabled. Going forward reads the password from the view model's current state at
 * that moment, not from the text field. Validation errors appear only when the field loses focus
 * and are cleared on every edit.
 */
package com.selrono.oneapp.wifi.select

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.WifiGraphArgs
import com.selrono.oneapp.databinding.FragmentWifiPasswordBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.navGraphArgs
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.safePost
import com.selrono.oneapp.extensions.showKeyboard
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WifiNetworkPasswordFragment: Hilt_WifiNetworkPasswordFragment() {

    @Inject
    lateinit var factory: WifiNetworkPasswordViewModel.Factory

    private val binding: FragmentWifiPasswordBinding by viewBinding(FragmentWifiPasswordBinding::bind)

    private val args: WifiNetworkPasswordFragmentArgs by navArgs()

    private val graphArgs: WifiGraphArgs by navGraphArgs(R.id.wifi_graph)

    private val viewModel: WifiNetworkPasswordViewModel by viewModel { factory.create() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated with attachToRoot false because the fragment attaches the returned
        // root itself; only the root is returned, and `binding` gets its instance through its own
        // delegate.
        return FragmentWifiPasswordBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Focus the password field and show the keyboard right away.
        view.safePost {
            binding.passwordEditText.requestFocus()
            showKeyboard()
        }

        applyDefaultTopInsets(view)
        applyBottomButtonInsets(binding.bottomButtons.backButton)
        applyBottomButtonInsets(binding.bottomButtons.nextButton)

        // The SSID comes from the navigation arguments, not the view model, so it stays fixed for
        // this screen instance.
        binding.selectedNetworkTextView.text = args.ssid

        collectState(viewModel, WifiNetworkPasswordViewState::password) {
            // An empty password shows the skip label and any text shows done, e.g. "" gives skip
            // and "abc" gives done; the click handler is the same in both cases.
            binding.bottomButtons.nextButton.setText(if (it.isEmpty()) R.string.skip else R.string.done)
        }

        collectState(viewModel, WifiNetworkPasswordViewState::passwordValid) {
            // Whether the button is enabled depends only on the view model's validity flag,
            // separately from the label set above.
            binding.bottomButtons.nextButton.isEnabled = it
        }

        setupListeners()
    }

    // Set up event listeners
    private fun setupListeners() {
        binding.bottomButtons.nextButton.setOnClickListener { navigateToConnectingFragment() }
        binding.bottomButtons.backButton.setOnClickListener {
            clearFormFocus()
            findNavController().navigateUp()
        }
        setupPassword()
    }

    // Navigate to next screen
    private fun navigateToConnectingFragment(){
        clearFormFocus()
        // The password is read from view-model state when this runs, so it reflects the last
        // afterTextChanged update.
        findNavController().safeNavigate(WifiNetworkPasswordFragmentDirections.actionWifiPasswordToConnecting(args.ssid, viewModel.getCurrentState().password))
    }

    private fun setupPassword() {
        with(binding.passwordEditText) {
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (viewModel.getCurrentState().passwordValid) {
                        navigateToConnectingFragment() // Keyboard action pressed while the password is considered valid
                    } else {
                        // Losing focus fires the focus listener below, which then shows the
                        // invalid-password error.
                        clearFormFocus() // If the password is NOT valid, remove focus from the form
                    }
                }
                true
            }

            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (!viewModel.getCurrentState().passwordValid){
                        binding.passwordLayout.error = getString(R.string.invalid_wifi_password)
                    } else {
                        binding.passwordLayout.error = null
                    }
                }
            }

            addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    // Any edit removes a shown error; it comes back only if focus leaves while the
                    // state is invalid.
                    binding.passwordLayout.error = null
                    // A null Editable is mapped to the empty string, so the view model always
                    // receives a non-null password.
                    viewModel.updatePassword(s?.toString() ?: "")
                }
            })
        }
    }
}
