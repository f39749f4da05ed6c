/*
 * Shows a grid of thermostat wires for picking during commissioning. An injected factory builds
 * the view model, whose state feeds the adapter with its wires list and enables the next button
 * through isValidScheme. Taps go through onWireClicked to the view model, except the Other wire,
 * which opens a dialog offering a support link. Next records the current selectedWires as a Wires
 * component, then navigates.
 */
package com.selrono.oneapp.commissioning.thermostat.wires

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.CommissioningFragment
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentThermostatWiresBinding
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire
import com.selrono.oneapp.elements.GridSpacingItemDecoration
import com.selrono.oneapp.elements.OneActionDialog
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommissioningThermostatWiresFragment : Hilt_CommissioningThermostatWiresFragment() {
    @Inject lateinit var factory: ThermostatWiresViewModel.Factory
    private val binding by viewBinding(FragmentThermostatWiresBinding::bind)

    // The created view model is registered as saved-state provider under its class name
    private val viewModel: ThermostatWiresViewModel by ViewModelLazy(
        ThermostatWiresViewModel::class,
        { viewModelStore },
        {
            FactoryWrapper {
                val name = ThermostatWiresViewModel::class.java.name
                // The bundle restored under the class-name key is consumed and discarded, so each
                // view model starts from factory defaults. registerSavedStateProvider throws if
                // the key is already taken, so this lambda must run only once per fragment.
                savedStateRegistry.consumeRestoredStateForKey(name)
                factory.create().also { savedStateRegistry.registerSavedStateProvider(name, it) }
            }
        }
    )
    /**
     * The adapter is scoped to the fragment, not the view, so it survives view recreation and
     * keeps routing taps to onWireClicked.
     */
    private val adapter = ThermostatWiresAdapter(::onWireClicked)
    /**
     * This is lazy because requireContext fails before attachment; each new RecyclerView gets this
     * same decoration instance.
     */
    private val decorator by lazy { GridSpacingItemDecoration(requireContext(), R.dimen.spacing_small) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentThermostatWiresBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(decorator)
        // Captured locally so the observer never touches binding after the view is gone; clearing
        // the adapter on view destroy drops the old view's hold on the fragment-scoped adapter.
        val recyclerView = binding.recyclerView
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) { recyclerView.adapter = null }
        })

        binding.helpButton.setOnClickListener { navigate(CommissioningDirection.Link) }

        binding.bottomButtons.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.bottomButtons.nextButton.setOnClickListener {
            // The selection is read from the view model's state at tap time, not from the
            // adapter's rows.
            performAction(CommissioningAction.UpdateComponent(CommissioningComponent.Wires(getCurrentState(viewModel).selectedWires)))
            navigate()
        }

        collectState(viewModel, ThermostatWiresViewState::wires) { adapter.updateData(it) }
        // Next stays disabled until the selected wires form a valid scheme.
        collectState(viewModel, ThermostatWiresViewState::isValidScheme) { isValid ->
            binding.bottomButtons.nextButton.isEnabled = isValid
        }
    }

    fun onWireClicked(wire: ThermostatWireListItem) {
        // The Other wire never reaches the view model; it only opens the compatibility dialog.
        if (wire.wire == ThermostatWire.Other) showOtherWireDialog()
        else viewModel.onWirePressed(wire)
    }

    private fun showOtherWireDialog() {
        OneActionDialog(requireContext()).apply {
            setTitle(R.string.other_wire_dialog_title)
            setBody(R.string.other_wire_dialog_body)
            // Only the positive button opens the link; cancel just dismisses.
            setPositive(R.string.okay) { openSupportLink() }
            setNegative(R.string.cancel)
            show()
        }
    }

    private fun openSupportLink() {
        requireContext().openExternalLink(R.string.support_link_thermostat_compatibility)
    }
}
