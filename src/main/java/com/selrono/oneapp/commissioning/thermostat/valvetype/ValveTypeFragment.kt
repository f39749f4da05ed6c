/*
 * Shows the thermostat valve-type question and keeps its state in ValveTypeViewModel. A tap on a
 * row goes from the adapter to onValveTypeChanged. Each new selectedValveType from the state
 * rebuilds the list with only the matching option checked, and enables Next only when a type is
 * set. Next sends the chosen type as a commissioning component update and then navigates on.
 */
package com.selrono.oneapp.commissioning.thermostat.valvetype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentThermostatQuestionBinding
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.devices.model.ChangeoverValveType
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class ValveTypeFragment : Hilt_ValveTypeFragment() {
    @Inject lateinit var provider: Provider<ValveTypeViewModel>
    private val binding by viewBinding(FragmentThermostatQuestionBinding::bind)
    /**
     * Fixes the display order as ON_COOL, then ON_HEAT. The when has no else branch, so a new enum
     * constant will not compile until it is given a rank here.
     */
    private val options = ChangeoverValveType.values().sortedBy {
        when (it) {
            ChangeoverValveType.ON_COOL -> 0
            ChangeoverValveType.ON_HEAT -> 1
        }
    }

    private val viewModel: ValveTypeViewModel by viewModel { provider.get() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentThermostatQuestionBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listAdapter = ValveTypeAdapter(::selectValveType)
        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.applyDivider()

        binding.contentGraphics.setImageResource(R.drawable.thermostat_valve_type)
        binding.header.setText(R.string.thermostat_valve_type_header)

        // Runs for each emitted selectedValveType. When type is null, every row is unchecked and
        // Next is disabled. When type is ON_HEAT, the rows are (ON_COOL, false) and (ON_HEAT,
        // true).
        collectState(viewModel, ValveTypeViewState::selectedValveType) { type ->
            binding.bottomButtons.nextButton.isEnabled = type != null
            listAdapter.updateData(options.map { option -> ValveTypeSelection(option, option == type) })
        }

        binding.bottomButtons.nextButton.setOnClickListener { goNext() }
        binding.bottomButtons.backButton.setOnClickListener { findNavController().navigateUp() }

        binding.toolbar.applyDefaultTopInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()

        binding.helpButton.setOnClickListener {
            navigate(CommissioningDirection.Link)
        }
    }

    private fun selectValveType(selection: ValveTypeSelection) {
        viewModel.onValveTypeChanged(selection.valveType)
    }

    private fun goNext() {
        // Reads the view model's current state rather than the list. A Next click with no type
        // chosen does nothing. The component update is performed before navigate() is called.
        getCurrentState(viewModel).selectedValveType?.let {
            performAction(CommissioningAction.UpdateComponent(
                    CommissioningComponent.ChangeoverValveType(it)))
            navigate()
        }
    }
}
