/*
 * Runs the sign-up screen, where each edit to the name, email, confirm-email and password fields
 * is pushed into the view model, and the view renders what the view model reports back. State
 * collectors drive the terms checkbox, the submit button's enabled flag and a loading mode that
 * locks the form. One-shot messages report the outcome of `signUp`: on success the screen moves to
 * two-factor with the entered credentials, and on failure it shows an existing-account dialog or a
 * generic error. Terms acceptance arrives as a fragment result from the terms screen. Field errors
 * are computed from `currentState` only when a field loses focus.
 */
package com.selrono.oneapp.account.create

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentCreateAccountBinding
import com.selrono.oneapp.elements.OneAlertDialog
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewModel
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CreateAccountFragment : Hilt_CreateAccountFragment() {

    /**
     * Read through the lazy `viewModel` delegate below, so it must be injected before `viewModel`
     * is first accessed; the first access is in `onCreate`.
     */
    @Inject
    lateinit var factory: CreateAccountViewModel.Factory

    override val requireUserAuth: Boolean = false

    private val args: CreateAccountFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentCreateAccountBinding::bind)
    /**
     * Built on first access by passing the delegate's argument straight to `factory.create`.
     */
    private val viewModel by viewModel { factory.create(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The string "tos" serves as both the request key and the bundle key. If the bundle lacks
        // the boolean, it reads as false, which clears the terms acceptance in the view model.
        setFragmentResultListener("tos") { _, bundle ->
            val accepted = bundle.getBoolean("tos", false)
            viewModel.updateTerms(accepted)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCreateAccountBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pre-fill email if passed in.
        if (savedInstanceState == null) {
            binding.emailEditText.setText(args.initialEmail)
            viewModel.updateEmail(args.initialEmail)
        }

        // Insets
        view.applyDefaultTopInsets()
        binding.createAccountButton.applyBottomButtonInsets()

        // View Messages.
        viewModel.collectMessages { message ->
            when (message) {
                // Email and password are read from the view model's state when the message
                // arrives, not from the text fields.
                CreateAccountViewMessage.UserCreated -> {
                    val email = viewModel.currentState.email
                    val password = viewModel.currentState.password
                    findNavController().safeNavigate(
                        CreateAccountFragmentDirections.actionCreateAccountToTwoFactor(email = email, password = password)
                    )
                }
                CreateAccountViewMessage.UserExists -> showUserExistsError()
                CreateAccountViewMessage.UnknownError -> showDefaultError()
            }.exhaustive
        }

        observeState()
        setupListeners()
    }

    private fun observeState() {
        // The checkbox only mirrors the view model. Tapping the terms container opens the terms
        // screen, and the value comes back through the "tos" result.
        viewModel.collectState(CreateAccountViewState::termsAccepted) { accepted ->
            binding.termsCheckBox.isChecked = accepted
        }

        // Enablement is taken from the state's own flag on every emission rather than being
        // derived here.
        viewModel.collectState { state ->
            binding.createAccountButton.isEnabled = state.createAccountButtonEnabled
        }

        // While loading, every input and the terms row are disabled. The submit button is left out
        // here and is governed only by `createAccountButtonEnabled`.
        viewModel.collectState(CreateAccountViewState::loading) { loading ->
            binding.progressIndicator.setLoading(loading)
            binding.nameLayout.isEnabled = !loading
            binding.emailLayout.isEnabled = !loading
            binding.passwordLayout.isEnabled = !loading
            binding.confirmEmailLayout.isEnabled = !loading
            binding.termsOfServiceContainer.isClickable = !loading
            binding.termsCheckBox.isEnabled = !loading
            binding.termsOfServiceButton.isEnabled = !loading
            binding.agreementText.isEnabled = !loading
        }
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            clearFormFocus()
            findNavController().navigateUp()
        }

        binding.termsOfServiceContainer.setOnClickListener {
            clearFormFocus()
            findNavController().safeNavigate(
                CreateAccountFragmentDirections.actionCreateAccountToTermsOfService()
            )
        }

        binding.createAccountButton.setOnClickListener { submitForm() }

        // Every edit sends the whole current text; a null `Editable` is sent as an empty string.
        binding.nameEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                viewModel.updateName(s?.toString().orEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        setupEmail()
        setupPassword()
    }

    private fun setupEmail() {
        binding.emailEditText.apply {
            addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    viewModel.updateEmail(s?.toString().orEmpty())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Errors appear only when the field loses focus, not while typing.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) updateEmailError()
            }
        }

        binding.confirmEmailEditText.apply {
            addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    viewModel.updateConfirmEmail(s?.toString().orEmpty())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) updateConfirmEmailError()
            }
        }
    }

    private fun setupPassword() {
        binding.passwordEditText.apply {
            // Only `IME_ACTION_GO` is acted on, yet the listener returns true for every action, so
            // every editor action is reported as consumed. Go submits only when the button would
            // be enabled; otherwise it just clears focus.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_GO -> {
                        if (viewModel.currentState.createAccountButtonEnabled) {
                            submitForm()
                        } else {
                            clearFormFocus()
                        }
                    }
                }
                true
            }

            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) updatePasswordError()
            }

            addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    viewModel.updatePassword(s?.toString().orEmpty())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    /**
     * Example: email valid, confirm-email invalid and non-empty means the confirm error is set. If
     * confirm-email is empty, its existing error is left unchanged. If the email itself is
     * invalid, only the email error is set and the confirm field is not touched.
     */
    private fun updateEmailError() {
        when {
            !viewModel.currentState.emailValid -> binding.emailLayout.error =
                getString(R.string.invalid_email)
            else -> {
                binding.emailLayout.error = null
                when {
                    viewModel.currentState.confirmEmailValid -> binding.confirmEmailLayout.error = null
                    binding.confirmEmailEditText.text.isNullOrEmpty() -> {
                        // No error while the confirmation field is empty.
                    }
                    else -> binding.confirmEmailLayout.error = getString(R.string.invalid_confirm_email)
                }
            }
        }
    }

    /**
     * While the email is invalid, the confirm error is cleared, because a mismatch cannot be
     * judged against a bad email.
     */
    private fun updateConfirmEmailError() {
        when {
            !viewModel.currentState.emailValid || viewModel.currentState.confirmEmailValid ->
                binding.confirmEmailLayout.error = null
            else -> binding.confirmEmailLayout.error =
                getString(R.string.invalid_confirm_email)
        }
    }

    /**
     * Shows the requirements text whenever `passwordValid` is false, and clears the error
     * otherwise.
     */
    private fun updatePasswordError() {
        if (!viewModel.currentState.passwordValid) binding.passwordLayout.error =
            getString(R.string.password_requirements)
        else binding.passwordLayout.error = null
    }

    /**
     * `signUp` gives no direct result; its outcome comes back as a `CreateAccountViewMessage`
     * handled in `onViewCreated`.
     */
    private fun submitForm() {
        clearFormFocus()
        viewModel.signUp()
    }

    private fun showUserExistsError() {
        // The positive button opens login, passing the email currently held in the view model's
        // state. No action is given to the negative button here.
        OneAlertDialog(requireContext()).apply {

            setTitle(R.string.account_exists)
            setBody(R.string.account_exists_explanation)

            setPositive(R.string.login) {
                findNavController().safeNavigate(
                    CreateAccountFragmentDirections.actionCreateAccountToLogin(
                        viewModel.currentState.email
                    )
                )
            }
            setNegative(R.string.cancel)
            show()
        }
    }
}
