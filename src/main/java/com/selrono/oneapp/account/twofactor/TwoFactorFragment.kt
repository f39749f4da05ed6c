/*
 * Drives the two-factor verification screen: it builds the view model from the navigation
 * arguments, draws its state onto the form, and turns its one-shot messages into dialogs or
 * navigation. Typed code flows through a text watcher into the view model. The verify button or
 * the keyboard's go action then asks the view model to verify it. Two collectors set the verify
 * button's enabled flag, one from loading alone and one from loading plus code length. Both system
 * back and the sign-out button leave for login instead of popping the back stack.
 */
package com.selrono.oneapp.account.twofactor

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.savedstate.SavedStateRegistry
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentTwoFactorBinding
import com.selrono.oneapp.elements.OneAlertDialog
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.showError
import com.selrono.oneapp.extensions.themeColor
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TwoFactorFragment : Hilt_TwoFactorFragment() {

    override val requireUserAuth: Boolean = false
    private val binding by viewBinding(FragmentTwoFactorBinding::bind)
    internal val args: TwoFactorFragmentArgs by navArgs()

    @Inject lateinit var factory: TwoFactorViewModel.Factory
    /**
     * The factory lambda only runs when the fragment's view model store has no instance yet, so
     * the navigation arguments are read once per store and reused across configuration changes.
     */
    private val viewModel: TwoFactorViewModel by ViewModelLazy(
        TwoFactorViewModel::class,
        { viewModelStore },
        {
            FactoryWrapper {
                // The view model saves its own state under its class name
                val key = TwoFactorViewModel::class.java.name
                savedStateRegistry.consumeRestoredStateForKey(key)
                factory.create(
                    oldEmail = args.oldEmail,
                    email = args.email,
                    password = args.password
                ).also {
                    // The cast requires the view model to implement SavedStateProvider, and
                    // registering a second provider under the same key throws, so this must run
                    // only once per registry.
                    savedStateRegistry.registerSavedStateProvider(key, it as SavedStateRegistry.SavedStateProvider)
                }
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentTwoFactorBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDefaultTopInsets(view)
        binding.verifyButton.applyBottomButtonInsets()

        val explanationSpannable = getString(R.string.two_factor_explanation, args.email).let {
            val username = args.email
            val start = it.indexOf(username)

            SpannableStringBuilder()
                .append(it.subSequence(0, start))
                .append(username, ForegroundColorSpan(requireContext().themeColor(R.attr.colorLink)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                .append(it.subSequence(start + username.length, it.length))
        }

        binding.twoFactorExplanationTextView.text = explanationSpannable

        // System back goes to login instead of popping the back stack. The callback is tied to
        // this fragment's view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            backToLogin()
        }

        // Loading disables the verify button and the code field together so a request cannot be
        // resubmitted or edited while it runs.
        viewModel.collectState(TwoFactorViewState::loading) {
            binding.progressIndicator.setLoading(it)

            binding.verifyButton.isEnabled = !it
            binding.verificationLayout.isEnabled = !it
        }
        // Resend needs both flags clear, so it stays off during any request and also while the
        // view model holds it disabled.
        viewModel.collectState(TwoFactorViewState::loading, TwoFactorViewState::resendDisabled) { loading, resendDisabled ->
            binding.resendEmailButton.isEnabled = !loading && !resendDisabled
        }

        // This re-applies the verify button's state whenever loading or the length check changes,
        // so the button is only enabled for a code of valid length with no request running.
        viewModel.collectState(TwoFactorViewState::loading, TwoFactorViewState::codeLengthValid) { loading, valid ->
            binding.verifyButton.isEnabled = valid && !loading
        }

        // Each message is handled once as it arrives; exhaustive makes the when fail to compile if
        // a new message type is added without a branch.
        viewModel.collectMessages {
            when (it) {
                TwoFactorViewMessage.VerificationFailed -> showWrongCodeDialog()
                TwoFactorViewMessage.SendVerificationEmailFailed -> showEmail2FACodeFailedDialog()
                TwoFactorViewMessage.SendVerificationEmailSuccessful -> showEmailSentDialog()
                TwoFactorViewMessage.InvalidData -> showInvalidDataDialog()

                TwoFactorViewMessage.UnknownError -> showDefaultError()

                // After authentication, the destination is chosen by the user's location status:
                // home, picking a location, or setting one up.
                TwoFactorViewMessage.UserAuthenticated.HasLocation -> {
                    findNavController().safeNavigate(TwoFactorFragmentDirections.actionTwoFactorToHome())
                }
                TwoFactorViewMessage.UserAuthenticated.NeedsLocationSelection -> {
                    findNavController().safeNavigate(TwoFactorFragmentDirections.actionTwoFactorToLocationSelection())
                }
                TwoFactorViewMessage.UserAuthenticated.NeedsLocationSetup -> {
                    findNavController().safeNavigate(TwoFactorFragmentDirections.actionTwoFactorToLocationSetup())
                }
            }.exhaustive
        }

        setupListeners()
        setupVerificationCode()
    }

    private fun setupListeners() {
        binding.verifyButton.setOnClickListener {
            submitForm()
        }

        binding.resendEmailButton.setOnClickListener {
            viewModel.resend2FACode()
        }

        binding.signOutButton.setOnClickListener {
            backToLogin()
        }
    }

    private fun setupVerificationCode() {
        binding.verificationEditText.apply {
            addTextChangedListener(object: TextWatcher {
                // Every edit clears any length error shown, and a null Editable is sent as an
                // empty string, so the view model always sees the current text.
                override fun afterTextChanged(s: Editable?) {
                    binding.verificationLayout.error = null
                    viewModel.updateCode(s?.toString().orEmpty())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No-op
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // No-op
                }
            })
            setOnEditorActionListener { _, actionId, _ ->
                // Ignore any other IME action than IME_ACTION_GO
                if (actionId != EditorInfo.IME_ACTION_GO) {
                    // Returning true consumes the action, so other IME actions do nothing here
                    // instead of falling through to default handling.
                    return@setOnEditorActionListener true
                }

                // The length check reads the latest state synchronously rather than waiting for a
                // collector, so it matches what the button currently reflects.
                if (viewModel.currentState.codeLengthValid) {
                    binding.verificationLayout.error = null
                    submitForm()
                } else {
                    // An invalid length is only reported here on the go action; typing clears it
                    // again through the watcher above.
                    binding.verificationLayout.error = getString(R.string.invalid_length_of_verification_code)
                    clearFormFocus()
                }

                return@setOnEditorActionListener true
            }
        }
    }

    private fun backToLogin() {
        clearFormFocus()

        // The same route serves both back press and sign-out, so both exits leave this screen the
        // same way.
        findNavController().safeNavigate(TwoFactorFragmentDirections.actionTwoFactorToLogin(
            true,
            R.anim.slide_in_left
        ))
    }

    private fun submitForm() {
        // Focus is cleared before the request so the form is not left active while loading
        // disables it.
        clearFormFocus()
        viewModel.verify2FACode()
    }

    private fun showWrongCodeDialog() {
        // The positive button has an empty action, so the dialog only informs the user; the code
        // field keeps its text for another try.
        OneAlertDialog(requireContext()).apply {
            setTitle(R.string.wrong_code_title)
            setBody(R.string.wrong_code_body)
            setPositive(R.string.okay) { }
            show()
        }
    }

    private fun showEmailSentDialog() {
        OneAlertDialog(requireContext()).apply {
            setTitle(R.string.email_sent_title)
            setBody(R.string.email_sent_body)
            setPositive(R.string.okay) {}
            show()
        }
    }

    private fun showEmail2FACodeFailedDialog() {
        OneAlertDialog(requireContext()).apply {
            setTitle(R.string.email_failed_to_send_title)
            setBody(R.string.email_failed_to_send_body)
            setPositive(R.string.okay) {}
            show()
        }
    }

    private fun showInvalidDataDialog() {
        // Invalid data goes through the shared error helper rather than a custom dialog like the
        // other failures.
        showError(R.string.error, R.string.invalid_data_migration)
    }
}
