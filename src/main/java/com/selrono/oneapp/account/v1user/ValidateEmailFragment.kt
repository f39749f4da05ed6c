/*
 * Shows an explanation that contains the email address from the navigation arguments, with that
 * address tinted in the theme's link color. It then offers three exits: continue to two-factor,
 * change the email, or go back to login. The email and password from the arguments are passed on
 * unchanged to the first two screens.
 */
package com.selrono.oneapp.account.v1user

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentValidateEmailBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.themeColor
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ValidateEmailFragment: Hilt_ValidateEmailFragment() {
	override val requireUserAuth: Boolean = false
	private val binding: FragmentValidateEmailBinding by viewBinding(FragmentValidateEmailBinding::bind)
	private val args: ValidateEmailFragmentArgs by navArgs()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Inflates the layout only to return its root; the binding property later binds to this
		// same view through its bind delegate.
		return FragmentValidateEmailBinding.inflate(inflater, container, false).root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		applyDefaultTopInsets(view)
		applyBottomButtonInsets(binding.yesButton)
		applyBottomButtonInsets(binding.noButton)
		// Tricky string styling to make the email address highlighted
		val explanationText = getString(R.string.validate_email_explanation, args.email)
		val emailIndex = explanationText.indexOf(args.email)
		val styledText = SpannableStringBuilder()
			.append(explanationText.subSequence(0, emailIndex))
			.apply {
				// Records the builder length after the prefix, so the span covers exactly the
				// characters of the email appended next.
				val emailStart = length
				val emailHighlight = ForegroundColorSpan(requireContext().themeColor(R.attr.colorLink))
				append(args.email)
				// INCLUSIVE_EXCLUSIVE means text inserted at the start of the email would take the
				// color, but text appended after it would not.
				setSpan(emailHighlight, emailStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
			}
			.append(explanationText.subSequence(emailIndex + args.email.length, explanationText.length))
		binding.bodyText.text = styledText

		setupListeners()
	}

	private fun setupListeners() {
		binding.yesButton.setOnClickListener {
			// oldEmail is null because the address is being confirmed as it is rather than
			// changed.
			findNavController().safeNavigate(ValidateEmailFragmentDirections.actionValidateEmailToTwoFactor(
				oldEmail = null,
				email = args.email,
				password = args.password
			))
		}

		binding.noButton.setOnClickListener {
			findNavController().safeNavigate(ValidateEmailFragmentDirections.actionValidateEmailToUpdateEmail(
				email = args.email,
				password = args.password
			))
		}

		binding.signOutButton.setOnClickListener {
			// skipToLogin keeps its default of true; only the enter animation is set here.
			findNavController().safeNavigate(ValidateEmailFragmentDirections.actionValidateEmailToLogin(
				skipToLoginEnterAnim = R.anim.slide_in_left
			))
		}
	}
}
