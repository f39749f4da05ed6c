/*
 * Lets a user enter and confirm a new email address, forwarding every edit to UpdateEmailViewModel
 * and drawing its state back onto the form. The view model is built from the email and password
 * passed as navigation arguments. Its state sets whether the submit button is enabled and a
 * loading mode that locks both fields. One-shot messages lead to two-factor verification, an
 * account-exists dialog or a generic error. Field errors are worked out only when a field loses
 * focus, by reading the view model's current state at that moment.
 */
package com.selrono.oneapp.account.v1user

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
import com.selrono.oneapp.databinding.FragmentUpdateEmailBinding
import com.selrono.oneapp.elements.OneAlertDialog
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UpdateEmailFragment : Hilt_UpdateEmailFragment() {

    /**
     * Created from the bind function, so it wraps the layout inflated in onCreateView rather than
     * inflating one of its own.
     */
    private val binding by viewBinding(FragmentUpdateEmailBinding::bind)
    private val args by navArgs<UpdateEmailFragmentArgs>()

    @Inject
    lateinit var factory: UpdateEmailViewModel.Factory
    override val requireUserAuth = false

    /**
     * Built lazily through the injected factory on first access, so the factory must already be
     * injected and the navigation arguments present.
     */
    private val viewModel: UpdateEmailViewModel by viewModel {
        factory.create(args.email, args.password)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentUpdateEmailBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyDefaultTopInsets()
        binding.updateEmailButton.applyBottomButtonInsets()

        collectMessages(viewModel) { message ->
            when(message) {
                is UpdateEmailViewMessage.VerificationCodeSent -> findNavController().safeNavigate(
                    UpdateEmailFragmentDirections.actionUpdateEmailToTwoFactor(
                        oldEmail = args.email,
                        email = message.newEmail,
                        password = args.password
                    )
                )
                UpdateEmailViewMessage.UserExists -> showUserExistsError()
                UpdateEmailViewMessage.UnknownError -> showDefaultError()
            }.exhaustive
        }

        observeState()
        setupListeners()
    }

    private fun observeState() {
        collectState(viewModel, UpdateEmailViewState::updateEmailButtonEnabled) { isEnabled ->
            binding.updateEmailButton.isEnabled = isEnabled
        }

        // While a request runs, both input layouts are disabled so the addresses cannot change
        // under it.
        collectState(viewModel, UpdateEmailViewState::loading) { isLoading ->
            binding.progressIndicator.setLoading(isLoading)
            binding.emailLayout.isEnabled = !isLoading
            binding.confirmEmailLayout.isEnabled = !isLoading
        }
    }

    private fun setupListeners() {
        binding.signOutButton.setOnClickListener {
            clearFormFocus()
            // Goes to login with an empty prefilled email, skipToLogin set to true and a
            // slide-in-left enter animation. These are the same positional values that
            // showUserExistsError passes by name.
            findNavController().safeNavigate(
                UpdateEmailFragmentDirections.actionUpdateEmailToLogin("", true, R.anim.slide_in_left)
            )
        }

        binding.updateEmailButton.setOnClickListener {
            submitForm()
        }

        setupEmail()
    }

    private fun setupEmail() {
        binding.emailEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty string, so the view model always receives a
                // non-null value.
                viewModel.updateEmail(s?.toString() ?: "")
            }
        })
        // The email error is refreshed only on blur, so typing never flashes an error mid-word.
        binding.emailEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                updateEmailError()
            }
        }
        // The lambda returns true for every action ID, so the default IME handling never runs.
        // Only GO is acted on: it submits when the button would be enabled, and otherwise just
        // clears focus, which lets the blur listeners show the errors.
        binding.confirmEmailEditText.setOnEditorActionListener { _, actionId, _ ->
            when(actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    if (viewModel.currentState.updateEmailButtonEnabled) {
                        submitForm()
                    } else {
                        clearFormFocus()
                    }
                }
            }
            true
        }
        binding.confirmEmailEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateConfirmEmail(s?.toString() ?: "")
            }
        })
        binding.confirmEmailEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                updateConfirmEmailError()
            }
        }
    }

    private fun updateEmailError() {
        if (!viewModel.currentState.emailValid) {
            binding.emailLayout.error = getString(R.string.invalid_email)
        } else binding.emailLayout.error = null
    }

    private fun updateConfirmEmailError() {
        // The confirm error is held back while the first address is itself invalid. For example,
        // with "a@" in the first field, only the email error appears, whatever the confirm field
        // holds.
        if (viewModel.currentState.emailValid && !viewModel.currentState.confirmEmailValid) {
            binding.confirmEmailLayout.error = getString(R.string.invalid_confirm_email)
        } else binding.confirmEmailLayout.error = null
    }

    private fun submitForm() {
        clearFormFocus()
        // The no-argument overload submits the values already pushed in through
        // updateEmail(String) and updateConfirmEmail.
        viewModel.updateEmail()
    }

    private fun showUserExistsError() {
        OneAlertDialog(requireContext()).apply {
            setTitle(R.string.account_exists)
            setBody(R.string.account_exists_explanation)
            setPositive(R.string.login) {
                // The login screen is prefilled with whatever the email field currently holds. A
                // null text becomes an empty string.
                findNavController().safeNavigate(
                    UpdateEmailFragmentDirections.actionUpdateEmailToLogin(
                        initialEmail = binding.emailEditText.text?.toString() ?: "",
                        skipToLogin = true,
                        skipToLoginEnterAnim = R.anim.slide_in_left
                    )
                )
            }
            // Cancel is registered without a callback, so it starts no navigation of its own.
            setNegative(R.string.cancel)
            show()
        }
    }
}
