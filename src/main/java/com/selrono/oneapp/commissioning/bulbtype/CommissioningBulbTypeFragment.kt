/*
 * Lets the user pick a bulb type during commissioning and passes the choice on. The view model is
 * built from the two wiring flags in the navigation arguments. Its selections state drives both
 * the list and the Next button. Tapping a row goes through selectBulbType to the view model, which
 * emits new selections. Next reads the selected item from the current state, reports it through
 * performAction as a BulbType component, then calls navigate.
 */
package com.selrono.oneapp.commissioning.bulbtype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.commissioning.CommissioningFragment
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.databinding.FragmentBulbTypeBinding
import com.selrono.oneapp.devices.settings.bulbtype.BulbTypeAdapter
import com.selrono.oneapp.devices.settings.bulbtype.BulbTypeSelection
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.addDeviceSettingsItemDecoration
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class CommissioningBulbTypeFragment : Hilt_CommissioningBulbTypeFragment() {

    private val args: CommissioningBulbTypeFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentBulbTypeBinding::bind)
    /**
     * Hilt injects this before the lazy viewModel below is first read in onViewCreated, so it is
     * set when the factory lambda runs.
     */
    @Inject lateinit var factory: CommissioningBulbTypeViewModel.Factory
    private val viewModel: CommissioningBulbTypeViewModel by viewModels {
        FactoryWrapper {
            // The view model is registered as the saved state provider under its class name
            val key = CommissioningBulbTypeViewModel::class.java.name
            // Any bundle restored under this key is taken out of the registry and not used, so the
            // model starts from the navigation arguments alone.
            savedStateRegistry.consumeRestoredStateForKey(key)
            val model = factory.create(args.hasNeutralWire, args.fourWireOnOff)
            savedStateRegistry.registerSavedStateProvider(key, model)
            model
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentBulbTypeBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyDefaultTopInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        // The screen's own back button and progress indicator stay hidden, and back is handled by
        // the bottom button bar.
        binding.backButton.isVisible = false
        binding.progressIndicator.isVisible = false
        val adapter = BulbTypeAdapter(::selectBulbType)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addDeviceSettingsItemDecoration()
        // Runs on each new selections value. Next is enabled only while some item is selected. The
        // adapter gets a header built from the wiring flags followed by the items, so two items
        // give a list of three entries.
        viewModel.collectState(CommissioningBulbTypeViewState::selections) { selections ->
            binding.bottomButtons.nextButton.isEnabled = selections.any { it.selected }
            adapter.updateData(listOf(BulbTypeSelection.Header(args.hasNeutralWire, args.fourWireOnOff)) + selections)
        }
        binding.bottomButtons.backButton.setOnClickListener { goBack() }
        binding.bottomButtons.nextButton.setOnClickListener { goNext() }
    }

    private fun selectBulbType(item: BulbTypeSelection.Item) {
        viewModel.selectBulbType(item.type)
    }

    private fun goNext() {
        // If Next is reached with nothing selected, the tap is logged and ignored, so no component
        // update or navigation happens.
        val bulbType = viewModel.state.value.selectedItem?.type ?: run {
            Timber.e("Can't confirm bulb type selection without selected bulb type")
            return
        }
        performAction(CommissioningAction.UpdateComponent(CommissioningComponent.BulbType(bulbType)))
        navigate()
    }

    private fun goBack() {
        findNavController().navigateUp()
    }
}
