/*
 * Runs the login screen. Text watchers send each email and password edit to the view model, which
 * holds the form state and decides whether it is valid. The fragment reads that state back to
 * enable the button and fields and to show progress. Submitting, from the button or the keyboard's
 * Go action, clears focus and asks the view model to sign in, and the one-off messages it sends
 * back pick the next destination or an error dialog. An email passed in the navigation arguments
 * fills the form on first creation. A long press on the logo saves a diagnostics archive.
 */
package com.selrono.oneapp.account.login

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
import com.selrono.oneapp.analytics.TrackedScreen
import com.selrono.oneapp.databinding.FragmentLoginBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.safePost
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.showError
import com.selrono.oneapp.extensions.showKeyboard
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import com.selrono.oneapp.logging.SaveDiagnosticsContract
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import javax.inject.Inject

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(), TrackedScreen {

    override val screenName: String = "Login"

    override val requireUserAuth = false
    private val binding by viewBinding(FragmentLoginBinding::bind)

    private val args by navArgs<LoginFragmentArgs>()

    @Inject lateinit var factory: LoginViewModel.Factory
    /**
     * The view model is built through the injected factory, so injection must set factory before
     * viewModel is first read, which happens in onViewCreated.
     */
    private val viewModel by viewModel { factory.create() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentLoginBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The form is filled only on first creation, so a recreated view does not overwrite the
        // user's restored input with the argument.
        if (savedInstanceState == null) {
            if (args.initialEmail.isNotBlank()) {
                binding.emailEditText.setText(args.initialEmail)
                // setText would normally reach the email TextWatcher, but that watcher is only
                // added later in setupListeners, so the view model is updated directly here.
                viewModel.updateEmail(args.initialEmail)
                // Focus and keyboard are deferred through safePost to a later pass of the main
                // thread. With the email already filled, the cursor goes straight to the password.
                view.safePost {
                    binding.passwordEditText.requestFocus()
                    showKeyboard()
                }
            }
        }

        view.applyDefaultTopInsets()
        binding.loginButton.applyBottomButtonInsets()

        viewModel.collectMessages { message ->
            when (message) {
                is LoginViewMessage.UserCredentialsVerified -> {
                    // The version in the verified message chooses the next step. 1 opens email
                    // validation and 2 opens two-factor, and both pass the email and password from
                    // the current view-model state. Any other value shows the default error.
                    when (message.version) {
                        1 -> {
                            findNavController().safeNavigate(
                                LoginFragmentDirections.actionLoginToValidateEmail(
                                    viewModel.currentState.email,
                                    viewModel.currentState.password
                                )
                            )
                        }
                        2 -> {
                            findNavController().safeNavigate(
                                LoginFragmentDirections.actionLoginToTwoFactor(
                                    password = viewModel.currentState.password,
                                    email = viewModel.currentState.email
                                )
                            )
                        }
                        else -> showDefaultError()
                    }
                }
                is LoginViewMessage.InvalidPassword -> {
                    showError(R.string.invalid_password, R.string.invalid_password_explanation)
                }
                is LoginViewMessage.UnknownError -> {
                    showDefaultError()
                }
            }.exhaustive
        }

        observeState()
        setupListeners()
    }

    private fun observeState() {
        viewModel.collectState {
            // The button needs a valid form and no request in progress, while the fields lock only
            // during loading. For example, loading=false and formValid=false leave the fields
            // editable and the button disabled.
            binding.loginButton.isEnabled = !it.loading && it.formValid
            binding.emailLayout.isEnabled = !it.loading
            binding.passwordTextLayout.isEnabled = !it.loading
        }

        // This collector selects only the loading field, so the progress indicator depends on
        // nothing else in the state.
        viewModel.collectState(LoginViewState::loading) {
            binding.progressIndicator.setLoading(it)
        }
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            clearFormFocus()
            findNavController().navigateUp()
        }

        binding.forgotPasswordButton.setOnClickListener {
            findNavController().safeNavigate(LoginFragmentDirections.actionLoginToForgotPassword())
        }

        binding.loginButton.setOnClickListener {
            submitForm()
        }

        setupEmail()
        setupPassword()

        binding.createAccountButton.setOnClickListener {
            clearFormFocus()
            findNavController().safeNavigate(
                LoginFragmentDirections.actionLoginToCreateAccount(
                    binding.emailEditText.text?.toString() ?: ""
                )
            )
        }

        binding.cyncLogo.setOnLongClickListener {
            // The suggested file name includes the current local date-time. The chosen destination
            // comes back as the URI in the diagnosticsUri callback.
            diagnosticsUri.launch("diagnostics-${LocalDateTime.now()}.zip")

            // Returning true consumes the long press.
            return@setOnLongClickListener true
        }
    }

    /**
     * The registration is a property initializer, so it happens during construction, before the
     * fragment is created, as activity-result registration requires. A null URI saves nothing.
     */
    private val diagnosticsUri =
        registerForActivityResult(SaveDiagnosticsContract()) { uri ->
            uri?.let { viewModel.saveDiagnostics(it) }
        }

    private fun setupEmail() {
        binding.emailEditText.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // The error appears only when the field loses focus and is based on the view
                    // model's emailValid, so nothing is flagged while typing. A valid email on
                    // blur clears any earlier error.
                    if (!viewModel.currentState.emailValid) {
                        binding.emailLayout.error = getString(R.string.invalid_email)
                    } else {
                        binding.emailLayout.error = null
                    }
                }
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

                override fun afterTextChanged(text: Editable?) {
                    // Any edit clears the shown error at once, and it can only come back on the
                    // next blur. Null text is sent as an empty string.
                    binding.emailLayout.error = null
                    viewModel.updateEmail(text?.toString() ?: "")
                }
            })
        }
    }

    private fun setupPassword() {
        binding.passwordEditText.apply {
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (viewModel.currentState.formValid) {
                        submitForm()
                    } else {
                        clearFormFocus()
                    }
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener true
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

                override fun afterTextChanged(text: Editable?) {
                    // Unlike the email watcher, this watcher does not touch any error text and
                    // only forwards the value, with null sent as an empty string.
                    viewModel.updatePassword(text?.toString() ?: "")
                }
            })
        }
    }

    private fun submitForm() {
        // The login button and the Go action both use this method. Focus is cleared first. The
        // result of signIn arrives later as a LoginViewMessage in the collector in onViewCreated.
        clearFormFocus()
        viewModel.signIn()
    }
}
