/*
 * Shows an error screen reached while choosing a device type, offering a way back and a way to add
 * a home. onCreateView inflates the layout, and onViewCreated then wires insets and the two
 * buttons through the binding property.
 */
package com.selrono.oneapp.commissioning.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.databinding.FragmentDeviceTypeErrorBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeviceTypeErrorFragment: Hilt_DeviceTypeErrorFragment() {

    /**
     * Bound through FragmentDeviceTypeErrorBinding::bind, so it wraps the view already inflated in
     * onCreateView rather than inflating a second copy.
     */
    private val binding: FragmentDeviceTypeErrorBinding by viewBinding(FragmentDeviceTypeErrorBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentDeviceTypeErrorBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets are applied here, after the view exists, so the toolbar and back button clear the
        // system bars.
        binding.toolbar.applyDefaultTopInsets()
        binding.backButton.applyBottomButtonInsets()
        // navigateUp pops back to the previous destination.
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.addHome.setOnClickListener {
            // safeNavigate is used with the generated action; showLogout keeps its default of
            // false.
            findNavController().safeNavigate(DeviceTypeErrorFragmentDirections.actionDeviceTypeErrorToAddHome())
        }
    }
}
