/*
 * Runs the forgot-password screen. The fragment binds view-model state to the send button,
 * progress indicator and email field, and reacts to one-off messages by showing an error or
 * navigating to the success screen. Each text edit pushes the email into the view model, whose
 * state supplies emailValid. When the field loses focus, that state decides whether the
 * invalid-email error appears. The button and the keyboard's Go action both clear focus and then
 * call sendEmail.
 */
package com.selrono.oneapp.account.forgot

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentForgotPasswordBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {
    @Inject
    lateinit var factory: ForgotPasswordViewModel.Factory

    override val requireUserAuth = false
    private val binding by viewBinding(FragmentForgotPasswordBinding::bind)
    /**
     * Built lazily by the injected factory on first access, so it must not be read before
     * injection has run.
     */
    private val viewModel: ForgotPasswordViewModel by viewModel { factory.create() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the root is returned; the viewBinding delegate later binds to that view, so this
        // inflated binding object is not kept.
        return FragmentForgotPasswordBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyDefaultTopInsets(view)
        binding.sendEmailButton.applyBottomButtonInsets()

        // The button is enabled only for loading=false and emailValid=true; any other pair
        // disables it, so a second send cannot start while one is running.
        viewModel.collectState(ForgotPasswordViewState::loading, ForgotPasswordViewState::emailValid) { loading, emailValid ->
            binding.sendEmailButton.isEnabled = !loading && emailValid
        }
        viewModel.collectState(ForgotPasswordViewState::loading) { loading ->
            binding.progressIndicator.setLoading(loading)

            // Locks the email field during a request, so the address cannot change while it is
            // being sent.
            binding.emailLayout.isEnabled = !loading
        }

        // The when is used as an expression with exhaustive, so every message type must be handled
        // here.
        viewModel.collectMessages { message ->
            when (message) {
                ForgotPasswordViewMessage.UnknownError,
                ForgotPasswordViewMessage.UserNotFound -> {
                    showError(R.string.email_not_sent, R.string.email_not_sent_explanation)
                }
                ForgotPasswordViewMessage.EmailSent -> {
                    findNavController().safeNavigate(
                        ForgotPasswordFragmentDirections
                            .actionForgotPasswordToSuccess()
                    )
                }
            }.exhaustive
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.sendEmailButton.setOnClickListener {
            submitForm()
        }

        binding.backButton.setOnClickListener {
            clearFormFocus()
            findNavController().navigateUp()
        }

        setupEmail()
    }

    private fun submitForm() {
        clearFormFocus()
        viewModel.sendEmail()
    }

    private fun setupEmail() {
        // Only IME_ACTION_GO submits. Every action, Go included, is reported as consumed.
        binding.emailEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> submitForm()
            }
            // We return true here because we never want the keyboard to close
            true
        }

        binding.emailEditText.setOnFocusChangeListener { _, hasFocus ->
            // When it loses focus, indicate invalid emails
            if (!hasFocus) {
                // Reads the current state snapshot at the moment focus leaves. For example, if the
                // field holds "abc" and emailValid is false, the error text is set.
                if (!viewModel.currentState.emailValid) {
                    binding.emailLayout.error = getString(R.string.invalid_email)
                } else {
                    binding.emailLayout.error = null
                }
            }
        }

        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // No-op
            }

            override fun afterTextChanged(editable: Editable?) {
                // If the user is modifying the email field, let's clear out any errors from the email
                binding.emailLayout.error = null
                // A null Editable is sent as an empty string, so the view model always receives a
                // non-null email.
                viewModel.updateEmail(editable?.toString() ?: "")
            }
        })
    }
}
