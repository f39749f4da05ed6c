/*
 * Presents a form for changing the account password and passes user input to
 * ChangePasswordViewModel. Each text edit pushes the current or new password into the view model.
 * The fragment reads the validity and loading flags back from the view model to enable the submit
 * button, lock the fields and show requirement errors when a field loses focus. One-off messages
 * from the view model either show an error or move to the success destination. Observers and
 * listeners are attached in onViewCreated, after onCreateView has produced the view that binding
 * reads.
 */
package com.selrono.oneapp.account.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentChangePasswordBinding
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
class ChangePasswordFragment : Hilt_ChangePasswordFragment() {

    @Inject
    lateinit var factory: ChangePasswordViewModel.Factory
    /**
     * The view model is built through the injected factory, so factory must be set before
     * viewModel is first read, which happens in onViewCreated.
     */
    private val viewModel: ChangePasswordViewModel by viewModel { factory.create() }
    /**
     * onCreateView uses inflate only to return the root view; this delegate binds to that view for
     * all later access.
     */
    private val binding by viewBinding(FragmentChangePasswordBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentChangePasswordBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        binding.changePasswordButton.applyBottomButtonInsets()

        // The button is enabled only when both passwords are valid and no request is running. For
        // example, loading false, currentValid true and newValid false leaves it disabled.
        collectState(viewModel, ChangePasswordViewState::loading, ChangePasswordViewState::currentPasswordValid,
            ChangePasswordViewState::newPasswordValid) { loading, currentValid, newValid ->
            binding.changePasswordButton.isEnabled = !loading && currentValid && newValid
        }

        // While loading, both password fields are disabled, so their text cannot change while a
        // request is pending.
        collectState(viewModel, ChangePasswordViewState::loading) { loading ->
            binding.progressIndicator.setLoading(loading)
            binding.currentPasswordTextLayout.isEnabled = !loading
            binding.newPasswordTextLayout.isEnabled = !loading
        }

        collectMessages(viewModel) { message ->
            when (message) {
                // Both failure messages map to the same error text, so the user sees no difference
                // between them.
                ChangePasswordViewMessage.UnknownError, ChangePasswordViewMessage.InvalidPassword -> showError(R.string.unable_to_change_password, R.string.unable_to_change_password_explanation)
                ChangePasswordViewMessage.PasswordChanged -> findNavController().safeNavigate(
                    ChangePasswordFragmentDirections.actionChangePasswordToSuccess()
                )
            }.exhaustive
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.forgotPasswordButton.setOnClickListener {
            findNavController().safeNavigate(
                ChangePasswordFragmentDirections.actionChangePasswordToForgotPassword()
            )
        }

        binding.changePasswordButton.setOnClickListener {
            submitForm()
        }

        binding.backButton.setOnClickListener {
            clearFormFocus()
            findNavController().navigateUp()
        }

        setupCurrentPassword()
        setupNewPassword()
    }

    private fun submitForm() {
        clearFormFocus()
        viewModel.sendEmail()
    }

    private fun setupCurrentPassword() {
        with(binding.currentPasswordEditText) {
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Validity is read from the view model's current state at the moment focus
                    // leaves the field, not from the field's text.
                    if (getCurrentState(viewModel).currentPasswordValid.not()) {
                        binding.currentPasswordTextLayout.error = getString(R.string.password_requirements)
                    } else {
                        binding.currentPasswordTextLayout.error = null
                    }
                }
            }

            // Any edit removes a shown error at once. The requirement message returns only on the
            // next loss of focus, and only if the value is still invalid.
            doAfterTextChanged { newText ->
                binding.currentPasswordTextLayout.error = null
                // A null Editable is sent as an empty string, so the view model always receives a
                // non-null password.
                viewModel.updateCurrentPassword(newText?.toString() ?: "")
            }
        }
    }

    private fun setupNewPassword() {
        with(binding.newPasswordEditText) {
            // Only IME_ACTION_GO submits the form, but returning true marks every editor action as
            // handled, not just GO.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    submitForm()
                }
                true
            }

            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // This follows the same rule as the current password field: the error is
                    // decided from the view model's state when focus leaves.
                    if (getCurrentState(viewModel).newPasswordValid.not()) {
                        binding.newPasswordTextLayout.error = getString(R.string.password_requirements)
                    } else {
                        binding.newPasswordTextLayout.error = null
                    }
                }
            }

            doAfterTextChanged { newText ->
                binding.newPasswordTextLayout.error = null
                // As with the current password, a null Editable becomes an empty string before it
                // reaches the view model.
                viewModel.updateNewPassword(newText?.toString() ?: "")
            }
        }
    }
}
