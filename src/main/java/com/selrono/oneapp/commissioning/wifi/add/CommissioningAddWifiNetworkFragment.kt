/*
 * Collects a Wi-Fi network name and password during commissioning and mirrors each edit into an
 * AddWifiNetworkViewModel, whose state enables Next and drives the password error. On Next, or on
 * the keyboard's Go action when the state allows it, the current SSID and password are sent as a
 * commissioning component update before navigate() is called. The view model comes from an
 * injected factory and is registered with the fragment's saved-state registry.
 */
package com.selrono.oneapp.commissioning.wifi.add

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.databinding.FragmentAddWifiBinding
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.wifi.WifiCredentials
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.wifi.add.AddWifiNetworkViewModel
import com.selrono.oneapp.wifi.add.AddWifiNetworkViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommissioningAddWifiNetworkFragment : Hilt_CommissioningAddWifiNetworkFragment() {
    @Inject
    lateinit var factory: AddWifiNetworkViewModel.Factory

    private val binding by viewBinding(FragmentAddWifiBinding::bind)

    // The view model is also registered as saved-state provider under its class name.
    private val viewModel: AddWifiNetworkViewModel by ViewModelLazy(
        AddWifiNetworkViewModel::class,
        { viewModelStore },
        {
            FactoryWrapper {
                val name = AddWifiNetworkViewModel::class.java.name
                // Reading the restored state for this key removes it from the registry, and the
                // returned value is not passed to factory.create().
                savedStateRegistry.consumeRestoredStateForKey(name)
                val model = factory.create()
                savedStateRegistry.registerSavedStateProvider(name, model)
                model
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentAddWifiBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()

        // Next is enabled only while allowedToProceed is true, so its click handler does not check
        // the state again.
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

        // The SSID and password come from the view model state read at this moment, that is, from
        // the last afterTextChanged updates, not from the EditTexts directly.
        val state = viewModel.state.value
        performAction(
            CommissioningAction.UpdateComponent(
                CommissioningComponent.WifiCredentials(
                    WifiCredentials(
                        ssid = state.ssid,
                        password = state.password
                    )
                )

            )
        )
        // The credentials are handed to performAction first, so the component update is issued
        // before navigation moves on.
        navigate()
    }

    private fun setupNetworkName() {
        binding.networkEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is sent as an empty name, so the view model always receives
                    // a non-null string.
                    viewModel.updateNetworkName(s?.toString() ?: "")
                }
            }
        )
    }

    private fun setupPassword() {
            binding.passwordEditText.apply {
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        // The Go key bypasses the Next button's enabled flag, so allowedToProceed
                        // is checked here. If it is false, the key only clears focus.
                        if (getCurrentState(viewModel).allowedToProceed) navigateToConnectingFragment()
                        else clearFormFocus()
                    }

                    // Returning true consumes every editor action, not only Go.
                    true
                }
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        // The error appears only on focus loss and only for a non-empty invalid
                        // password. For example, leaving the field with "abc" when passwordValid
                        // is false shows the message, while leaving it empty shows none.
                        if (!getCurrentState(viewModel).passwordValid && getCurrentState(viewModel).password.isNotEmpty()) {
                            binding.passwordLayout.error = getString(R.string.invalid_wifi_password)
                        } else {
                            binding.passwordLayout.error = null
                        }
                    }
                }

                addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) = Unit

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) = Unit

                        override fun afterTextChanged(s: Editable?) {
                            // Any edit clears a previous error right away, so a stale message does
                            // not stay visible while typing; validity is shown again only on the
                            // next focus loss.
                            binding.passwordLayout.error = null
                            viewModel.updatePassword(s?.toString() ?: "")
                        }
                    }
                )
            }
        }
}
