/*
 * Shows a developer screen of buttons that opens without user auth. It pads the toolbar and both
 * bottom action buttons for system insets, and its back button navigates up.
 */
package com.selrono.oneapp.developer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.databinding.FragmentButtonsBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.viewBinding

class ButtonsFragment : BaseFragment() {
    override val requireUserAuth = false
    /**
     * bind works on an existing view, so binding is used only after onCreateView has returned the
     * inflated root.
     */
    private val binding by viewBinding(FragmentButtonsBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentButtonsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyDefaultTopInsets()
        // Both bottom action buttons get the same bottom inset padding.
        binding.bottomActionLeft.applyBottomButtonInsets()
        binding.bottomActionRight.applyBottomButtonInsets()

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
