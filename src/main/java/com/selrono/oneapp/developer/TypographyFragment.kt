/*
 * Shows a static scrolling layout with a back button: onCreateView inflates it and returns its
 * root, and onViewCreated adds inset padding and sets back navigation once that view exists.
 */
package com.selrono.oneapp.developer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.databinding.FragmentTypographyBinding
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.viewBinding

class TypographyFragment : BaseFragment() {

    private val binding by viewBinding(FragmentTypographyBinding::bind)

    override var requireUserAuth = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentTypographyBinding.inflate(inflater, container, false).root

    /**
     * The base class's onViewCreated runs first, before any of this fragment's view setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyDefaultTopInsets()
        binding.scrollView.applyDefaultBottomInsets()
        // navigateUp moves to the parent destination of the current navigation graph rather than
        // finishing the activity.
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
    }
}
