/*
 * Shows an error screen whose texts come from the ErrorFragmentParams navigation argument, and
 * returns to the previous destination when the back or try-again button is pressed. The layout is
 * inflated in onCreateView, and binding is created through FragmentErrorBinding::bind, so it is
 * only used from onViewCreated onward, once the view exists.
 */
package com.selrono.oneapp.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.databinding.FragmentErrorBinding
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.underline
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ErrorFragment : Hilt_ErrorFragment() {

    private val args : ErrorFragmentArgs by navArgs()
    private val binding : FragmentErrorBinding by viewBinding(FragmentErrorBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentErrorBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDefaultTopInsets(view)

        binding.backButton.setOnClickListener {
            // Only the back button clears form focus before navigating up; try-again navigates up
            // without it.
            clearFormFocus()
            findNavController().navigateUp()
        }

        binding.title.text = args.params.title
        binding.head.text = args.params.head
        binding.body1.text = args.params.body1
        // body1 is the only optional text, and GONE removes it from the layout when it is null.
        // For example, createUnableToConnect leaves body1 null, so that screen shows only head and
        // body2.
        binding.body1.visibility = if (args.params.body1 != null) View.VISIBLE else View.GONE
        binding.body2.text = args.params.body2
        binding.link.text = args.params.helpText
        binding.link.underline()
        // helpLink is read from args when the link is clicked, not when the view is set up.
        binding.link.setOnClickListener { requireContext().openExternalLink(args.params.helpLink) }
        binding.tryAgain.setOnClickListener { findNavController().navigateUp() }
    }

}
