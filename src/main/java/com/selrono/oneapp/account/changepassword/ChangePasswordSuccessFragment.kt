/*
 * Shows a fixed success screen after a password change, using the shared status layout.
 * onCreateView inflates that layout and returns its root. The binding property is built from that
 * view with FragmentStatusBinding::bind, so it can only be read from onViewCreated onward.
 * onViewCreated sets the image, the toolbar, the headline and the body text from resources, and
 * applies insets.
 */
package com.selrono.oneapp.account.changepassword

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

class ChangePasswordSuccessFragment: BaseFragment() {

    private val binding by viewBinding(FragmentStatusBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentStatusBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyDefaultTopInsets(view)
        binding.bottomActionLeft.setText(R.string.done)

        binding.bottomActionLeft.applyBottomButtonInsets()
        binding.bottomActionLeft.setOnClickListener {
            // navigateUp returns to the previous destination on the back stack instead of opening
            // a new screen.
            findNavController().navigateUp()
        }

        binding.statusImage.setImageResource(R.drawable.ic_success_checkmark)
        binding.toolbarTitle.setText(R.string.change_password)
        binding.headlineText.setText(R.string.success)
        binding.bodyText.setText(R.string.change_password_success)
    }

    /**
     * BaseFragment reads this value; here it is set to false.
     */
    override val requireUserAuth = false

}
