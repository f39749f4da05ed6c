/*
 * Shows a fixed, scrollable layout: onCreateView inflates it, and onViewCreated sets top insets on
 * the toolbar, bottom insets on the scroll view and wires the back button to navigate up.
 */
package com.selrono.oneapp.developer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.databinding.FragmentThemeColorsBinding
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.viewBinding

class ThemeColorFragment : BaseFragment() {

    private val binding by viewBinding(FragmentThemeColorsBinding::bind)

    override var requireUserAuth = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentThemeColorsBinding.inflate(inflater, container, false).root

    /**
     * The binding property is only read from here on, because its bind function needs the view
     * that onCreateView has already returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyDefaultTopInsets()
        // The bottom inset goes on the scroll view so its last content can scroll clear of the
        // system bar area.
        binding.scrollView.applyDefaultBottomInsets()
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
    }
}
