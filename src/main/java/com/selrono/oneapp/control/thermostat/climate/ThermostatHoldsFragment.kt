/*
 * Shows the three thermostat hold options for one device, lets the user pick one and saves it
 * through a view model built from the device id passed as a navigation argument. A tapped row is
 * only forwarded to the view model. The list, the progress indicator and the done button are all
 * redrawn from the view model's current selection and loading flag. The view model's messages
 * either navigate up after a successful update or show the default error.
 */
package com.selrono.oneapp.control.thermostat.climate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.databinding.FragmentThermostatHoldsBinding
import com.selrono.oneapp.domain.devices.model.ThermostatHoldStatus
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ThermostatHoldsFragment : Hilt_ThermostatHoldsFragment() {

    private val args: ThermostatHoldsFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentThermostatHoldsBinding::bind)

    @Inject
    lateinit var holdsFactory: ThermostatHoldsViewModel.Factory

    private val holdsViewModel: ThermostatHoldsViewModel by ViewModelLazy(
        ThermostatHoldsViewModel::class,
        { viewModelStore },
        {
            FactoryWrapper {
                // The view model is registered as a saved state provider under its class name
                val name = ThermostatHoldsViewModel::class.java.name
                // The restored bundle for this key is read and thrown away, so none of it reaches
                // the newly created model.
                savedStateRegistry.consumeRestoredStateForKey(name)
                val model: BaseViewModel<ThermostatHoldsViewState, ThermostatHoldsMessage> =
                    holdsFactory.create(args.deviceId.id)
                savedStateRegistry.registerSavedStateProvider(name, model)
                model
            }
        }
    )

    /**
     * The rows always appear in this order, since every state update maps over this list.
     */
    private val values = listOf(
        ThermostatHoldStatus.Temporary,
        ThermostatHoldStatus.Permanent,
        ThermostatHoldStatus.Off
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentThermostatHoldsBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        binding.doneButton.applyBottomButtonInsets()

        // Tapping a row does not change its look directly; the check mark moves only when the view
        // model's new selection comes back through the state collector below.
        val adapter = ThermostatHoldsAdapter { selection ->
            holdsViewModel.selectStatus(selection.status)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.applyDivider()

        // For example, with selection Permanent and loading false, the rows become Temporary
        // unselected, Permanent selected and Off unselected, and done is enabled.
        collectState(holdsViewModel, ThermostatHoldsViewState::currentSelection, ThermostatHoldsViewState::loading) { status, loading ->
            binding.progressIndicator.setLoading(loading)
            // Done stays disabled until some status is selected and also while a load is running.
            binding.doneButton.isEnabled = status != null && !loading

            val selections = values.map { value ->
                ThermostatHoldSelection(value, value == status)
            }

            adapter.updateData(selections)
        }

        collectMessages(holdsViewModel) { message ->
            when (message) {
                ThermostatHoldsMessage.SuccessfulUpdate -> goBack()
                ThermostatHoldsMessage.UnknownError -> showDefaultError()
            }.exhaustive
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            goBack()
        }

        binding.doneButton.setOnClickListener {
            holdsViewModel.saveSelection(getCurrentState(viewModel).activeScheduleSetpoint)
        }
    }

    private fun goBack() {
        // The back button and a successful update both leave the screen this way.
        findNavController().navigateUp()
    }
}
