/*
 * Runs the add-guest screen, where the user types an email address and sends an invite. Each edit
 * is pushed to the view model through onEmailChanged. State changes then drive the progress
 * indicator, the enabled state of the input and the done button, and a one-time prefill of the
 * field. The done button or the keyboard's done action calls addGuest. The view model's messages
 * either navigate to the success screen with the email or show an error dialog. The view model
 * comes from an injected factory and is also registered as a saved-state provider.
 */
package com.selrono.oneapp.users.addguest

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
import com.selrono.oneapp.databinding.FragmentAddGuestBinding
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showError
import com.selrono.oneapp.extensions.showKeyboard
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddGuestFragment : Hilt_AddGuestFragment() {

    @Inject
    lateinit var factory: AddGuestViewModel.Factory

    private val viewModel: AddGuestViewModel by ViewModelLazy(
        AddGuestViewModel::class,
        { viewModelStore },
        {
            // The view model store invokes this factory only when it holds no instance yet.
            // Registering a second provider under the same key would throw.
            FactoryWrapper {
                // The view model is registered as the saved-state provider under its class name
                val key = AddGuestViewModel::class.java.name
                savedStateRegistry.consumeRestoredStateForKey(key)
                factory.create().also { savedStateRegistry.registerSavedStateProvider(key, it) }
            }
        }
    )

    private val binding by viewBinding(FragmentAddGuestBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAddGuestBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        binding.doneButton.applyBottomButtonInsets()

        // Each message variant maps to one outcome, and exhaustive forces a compile error if a new
        // variant is left unhandled.
        collectMessages(viewModel) { msg ->
            when (msg) {
                is AddGuestMessage.InviteSuccess -> {
                    findNavController().safeNavigate(
                        AddGuestFragmentDirections.actionAddGuestToSuccess(msg.email)
                    )
                }
                is AddGuestMessage.GuestExistsError -> {
                    showError(R.string.email_not_sent, R.string.add_guest_already_exists_error)
                }
                is AddGuestMessage.UnknownError -> {
                    showError(R.string.email_not_sent, R.string.email_not_sent_explanation)
                }
            }.exhaustive
        }

        // The done button is enabled only when not loading and the email is valid. For example,
        // loading=false and emailValid=true enables it, while loading=true disables it whatever
        // the email.
        collectState(viewModel, AddGuestViewState::loading, AddGuestViewState::emailValid) { loading, emailValid ->
            binding.progressIndicator.setLoading(loading)
            binding.emailLayout.isEnabled = !loading
            binding.doneButton.isEnabled = !loading && emailValid
        }

        collectState(viewModel, AddGuestViewState::email) { email ->
            if (binding.emailEditText.text.isNullOrEmpty() && email.isNotEmpty()) {
                binding.emailEditText.apply {
                    requestFocus()
                    append(email)
                    showKeyboard()
                }
            }
        }

        binding.doneButton.setOnClickListener { submitForm() }
        binding.backButton.setOnClickListener { goBack() }

        // Returning true consumes every editor action, not just done. An invalid email on done
        // only drops focus.
        binding.emailEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (viewModel.currentState.emailValid) {
                    submitForm()
                } else {
                    clearFormFocus()
                }
            }
            true
        }

        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any stale inline error is cleared on each edit, and a null Editable is reported
                // as an empty email.
                binding.emailLayout.error = null
                viewModel.onEmailChanged(s?.toString() ?: "")
            }
        })
    }

    private fun submitForm() {
        clearFormFocus()
        viewModel.addGuest()
    }

    fun goBack() {
        clearFormFocus()
        findNavController().navigateUp()
    }
}
