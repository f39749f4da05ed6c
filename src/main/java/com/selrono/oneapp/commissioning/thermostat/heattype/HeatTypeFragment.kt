/*
 * Shows one thermostat commissioning question where the user picks a heat source, either for the
 * main furnace or for auxiliary heat, as set by the isAuxHeatType navigation argument. Taps go to
 * the view model. The selected furnace type collected from its state redraws the list and enables
 * Next, so the list itself holds no selection. On Next, the fragment reads the current state
 * again, wraps the choice in the matching commissioning component, and performs an update action
 * before navigating on.
 */
package com.selrono.oneapp.commissioning.thermostat.heattype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.CommissioningFragment
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentThermostatQuestionBinding
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.devices.model.FurnaceType
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class HeatTypeFragment: Hilt_HeatTypeFragment() {

    private val binding by viewBinding(FragmentThermostatQuestionBinding::bind)

    @Inject lateinit var provider: Provider<HeatTypeViewModel>

    /**
     * Fixes the display order as GAS, ELECTRIC, BOILER; the when has no else branch, so a new
     * FurnaceType value must be given a position here or this will not compile.
     */
    private val options = FurnaceType.values().sortedBy {
        when (it) {
            FurnaceType.GAS -> 0
            FurnaceType.ELECTRIC -> 1
            FurnaceType.BOILER -> 2
        }
    }

    private val args: HeatTypeFragmentArgs by navArgs()

    private val viewModel: HeatTypeViewModel by viewModel { provider.get() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentThermostatQuestionBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup RecyclerView
        val adapter = HeatTypeAdapter { selectHeatType(it) }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.applyDivider()
        // Each emission rebuilds every row from options and checks only the one equal to the
        // state's type; when it is null, no row is checked and Next stays disabled.
        collectState(viewModel, HeatTypeViewState::selectedFurnaceType) { furnaceType ->
            binding.bottomButtons.nextButton.isEnabled = furnaceType != null
            adapter.updateData(options.map { HeatTypeSelection(it, it == furnaceType) })
        }

        binding.bottomButtons.nextButton.setOnClickListener { goNext() }

        binding.contentGraphics.setImageResource(R.drawable.thermostat_heat_type)
        // The same layout serves both questions, and only the header text depends on the argument.
        binding.header.setText(when (args.isAuxHeatType) {
            true -> R.string.fragment_aux_heat_type_header
            else -> R.string.fragment_heat_type_header
        })

        binding.bottomButtons.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.toolbar.applyDefaultTopInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()

        binding.helpButton.setOnClickListener { navigate(CommissioningDirection.Link) }
    }

    // region Listener

    private fun selectHeatType(item: HeatTypeSelection) {
        viewModel.onHeatTypeChanged(item.furnaceType)
    }

    // endregion

    private fun goNext() {
        // Nothing is sent and no navigation happens when the current state has no selected type.
        val selectedFurnaceType = getCurrentState(viewModel).selectedFurnaceType ?: return
        performAction(CommissioningAction.UpdateComponent(
            if (args.isAuxHeatType) {
                CommissioningComponent.AuxHeatType(selectedFurnaceType)
            } else {
                CommissioningComponent.FurnaceType(selectedFurnaceType)
            }
        ))
        navigate()
    }
}
