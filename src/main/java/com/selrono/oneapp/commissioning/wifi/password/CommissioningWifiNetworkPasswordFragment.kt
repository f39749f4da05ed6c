/*
 * Shows the SSID passed in through navigation arguments, takes a Wi-Fi password and copies each
 * edit into WifiNetworkPasswordViewModel, whose state drives the next button's label. The view
 * model comes from an injected factory and is registered with the fragment's saved state registry
 * under its class name. Continuing, by the next button or by the keyboard Go action when the state
 * says the password is valid, dispatches the SSID and current password as Wi-Fi credentials
 * through performAction and then calls navigate.
 */
package com.selrono.oneapp.commissioning.wifi.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.CommissioningFragment
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.databinding.FragmentWifiPasswordBinding
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.wifi.WifiCredentials
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.safePost
import com.selrono.oneapp.extensions.showKeyboard
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.wifi.select.WifiNetworkPasswordViewModel
import com.selrono.oneapp.wifi.select.WifiNetworkPasswordViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommissioningWifiNetworkPasswordFragment : Hilt_CommissioningWifiNetworkPasswordFragment() {
    @Inject
    lateinit var factory: WifiNetworkPasswordViewModel.Factory
    private val binding: FragmentWifiPasswordBinding by viewBinding(FragmentWifiPasswordBinding::bind)
    private val args: CommissioningWifiNetworkPasswordFragmentArgs by navArgs()
    private val viewModel: WifiNetworkPasswordViewModel by ViewModelLazy(
        WifiNetworkPasswordViewModel::class,
        { viewModelStore },
        {
            // ViewModelLazy calls this factory only when the fragment's view model store holds no
            // WifiNetworkPasswordViewModel yet.
            FactoryWrapper {
                // The view model is registered as the saved state provider under its class name
                WifiNetworkPasswordViewModel::class.java.name.let {
                    // The restored bundle returned here is discarded; registerSavedStateProvider
                    // throws IllegalArgumentException if the key is already registered.
                    savedStateRegistry.consumeRestoredStateForKey(it)
                    factory.create().also { savedStateProvider ->
                        savedStateRegistry.registerSavedStateProvider(it, savedStateProvider)
                    }
                }
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentWifiPasswordBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keyboard is shown whatever requestFocus returns, because also ignores its result.
        view.safePost { binding.passwordEditText.requestFocus().also { showKeyboard() } }
        view.applyDefaultTopInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()

        // The same args.ssid is later paired with the password to build the credentials.
        binding.selectedNetworkTextView.text = args.ssid

        // Only password changes reach this block. An empty password labels the button skip, but
        // the button still runs navigateToConnectingFragment, so skipping stores credentials with
        // an empty password.
        viewModel.collectState(WifiNetworkPasswordViewState::password) {
            binding.bottomButtons.nextButton.setText(
                if (it.isEmpty()) {
                    R.string.skip
                } else {
                    R.string.next
                }
            )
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

        setupPassword()
    }

    /**
     * Unlike the Go action, this path does not check passwordValid.
     */
    private fun navigateToConnectingFragment() {
        clearFormFocus()

        // Save the credentials to the commission context
        performAction(
            CommissioningAction.UpdateComponent(
                component = CommissioningComponent.WifiCredentials(
                    WifiCredentials(args.ssid, viewModel.state.value.password)
                )
            )
        )
        // Called after the credentials action, so the update is dispatched before navigation.
        navigate()
    }

    private fun setupPassword() {
        binding.passwordEditText.apply {
            // Returning true consumes every editor action, not just Go, so the keyboard's default
            // handling never runs.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (viewModel.currentState.passwordValid) {
                        navigateToConnectingFragment()
                    } else {
                        // If clearing focus removes it from this field, the focus listener below
                        // shows the invalid-password error.
                        this@CommissioningWifiNetworkPasswordFragment.clearFormFocus()
                    }
                }
                true
            }
            // Validity is shown only when the field loses focus, never while typing.
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (viewModel.currentState.passwordValid) {
                        binding.passwordLayout.error = null
                    } else {
                        binding.passwordLayout.error = getString(R.string.invalid_wifi_password)
                    }
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Clearing the error on each edit hides the previous blur's message as soon as
                    // the user types; a null Editable is sent as an empty string.
                    binding.passwordLayout.error = null
                    viewModel.updatePassword(s?.toString() ?: "")
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }
}
