/*
 * Shows a static scrolling screen from one layout: onCreateView inflates the layout and returns
 * its root, then onViewCreated pads the toolbar and scroll view for window insets and makes the
 * back button leave through the navigation controller.
 */
package com.selrono.oneapp.developer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.databinding.FragmentLoadingIndicatorsBinding
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.viewBinding

class LoadingIndicatorsFragment : BaseFragment() {

    private val binding by viewBinding(FragmentLoadingIndicatorsBinding::bind)

    override var requireUserAuth = false

    /**
     * Only the root is returned; this inflated binding is not kept, and the binding property later
     * builds its own from that same view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLoadingIndicatorsBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyDefaultTopInsets()
        binding.scrollView.applyDefaultBottomInsets()
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
    }
}
