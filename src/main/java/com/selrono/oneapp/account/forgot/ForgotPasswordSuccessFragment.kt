/*
 * Shows a fixed success page after a password-reset request by reusing the generic status layout.
 * onCreateView inflates that layout and returns its root. onViewCreated then applies insets and
 * fills the image, toolbar title, headline and body from resources. It also labels and wires the
 * bottom-left button, which is the page's only action.
 */
package com.selrono.oneapp.account.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentStatusBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.viewBinding

class ForgotPasswordSuccessFragment : BaseFragment() {
  private val binding: FragmentStatusBinding by viewBinding(FragmentStatusBinding::bind)

  /**
   * Hard-coded to false, so the base class gets the same answer every time it reads this flag.
   */
  override val requireUserAuth: Boolean = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = FragmentStatusBinding.inflate(inflater, container, false).root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    applyDefaultTopInsets(view)
    binding.bottomActionLeft.setText(R.string.back)
    binding.bottomActionLeft.applyBottomButtonInsets()
    // navigateUp goes back to the previous destination instead of using one of the generated
    // directions.
    binding.bottomActionLeft.setOnClickListener { findNavController().navigateUp() }

    binding.statusImage.setImageResource(R.drawable.ic_success_checkmark)
    binding.toolbarTitle.setText(R.string.forgot_password)
    binding.headlineText.setText(R.string.success)
    binding.bodyText.setText(R.string.forgot_password_success)
  }
}
