/*
 * Shows the confirmation screen after a guest invite by reusing the generic status layout.
 * onCreateView inflates that layout, then onViewCreated fills the toolbar, headline, checkmark
 * image and body text, and wires the single bottom button to go back. The body text includes the
 * email passed in as a navigation argument.
 */
package com.selrono.oneapp.users.addguest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentStatusBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.viewBinding

class AddGuestSuccessFragment : BaseFragment() {

    private val args by navArgs<AddGuestSuccessFragmentArgs>()

    private val binding: FragmentStatusBinding by viewBinding(FragmentStatusBinding::bind)

    /**
     * Only the root view is returned here; the binding property binds to that root afterwards, so
     * it is used only from onViewCreated onward.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentStatusBinding.inflate(
        inflater,
        container,
        false
    ).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()

        binding.bottomActionLeft.setText(R.string.back_to_users)
        binding.bottomActionLeft.applyBottomButtonInsets()
        binding.bottomActionLeft.setOnClickListener {
            // Pops this success screen and returns to the previous destination on the back stack.
            findNavController().navigateUp()
        }

        binding.statusImage.setImageResource(R.drawable.ic_success_checkmark)
        binding.toolbarTitle.setText(R.string.add_user)
        binding.headlineText.setText(R.string.success)
        // Fills the string's placeholder with the invited email from the navigation arguments.
        binding.bodyText.text = getString(R.string.add_guest_success_message, args.email)
    }
}
