/*
 * Lets the user pick one thermostat as the parent device during commissioning. The view model
 * holds the item list and the selected id. Each change to either redraws the list with only the
 * matching item checked and enables Next only while an id is selected. Tapping a row forwards it
 * to the view model, and Next sends the selected id as the parent device before navigating on.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.databinding.FragmentThermostatSelectBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectThermostatFragment : Hilt_SelectThermostatFragment() {

    @Inject
    lateinit var factory: SelectThermostatViewModel.Factory

    private val binding by viewBinding(FragmentThermostatSelectBinding::bind)

    private val viewModel: SelectThermostatViewModel
        by viewModel {
            // The injected factory builds the view model, so factory must be set before viewModel
            // is first read.
            factory.create()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated here and the binding property binds to it afterwards.
        return FragmentThermostatSelectBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()

        binding.bottomButtons.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.bottomButtons.nextButton.setOnClickListener { goNext() }

        val adapter = SelectThermostatAdapter(::selectThermostat)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.applyDivider()

        collectState(viewModel, SelectThermostatViewState::items, SelectThermostatViewState::selectedDeviceId) { items, selectedDeviceId ->
            adapter.updateData(items.map {
                // The checked state comes from selectedDeviceId, replacing each item's own
                // selected flag.
                it.copy(selected = it.id == selectedDeviceId)
            })

            binding.bottomButtons.nextButton.isEnabled = selectedDeviceId != null
        }
    }

    private fun selectThermostat(item: ThermostatListItem) {
        viewModel.selectItem(item)
    }

    private fun goNext() {
        // Returns without acting when nothing is selected; otherwise the action is performed
        // before navigate is called.
        val selectedDeviceId = viewModel.getCurrentState().selectedDeviceId ?: return

        performAction(CommissioningAction.SetParentDeviceId(selectedDeviceId))
        navigate()
    }
}
