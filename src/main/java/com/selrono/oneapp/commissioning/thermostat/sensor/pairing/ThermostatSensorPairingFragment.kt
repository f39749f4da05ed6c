/*
 * Shows a sensor pairing screen whose flipper switches between connecting, success and failure
 * pages as the view model's status changes. The view model is built by an injected factory from
 * the navigation arguments and registered with the saved state registry. On Success the new
 * component id is passed to performAction before the success buttons are set up. The system back
 * press is swallowed while connecting and after success, and released again on failure, where the
 * try again button calls addSensor.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.pairing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Loading
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentThermostatSensorPairingBinding
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ThermostatSensorPairingFragment : Hilt_ThermostatSensorPairingFragment() {

    @Inject
    lateinit var factory: ThermostatSensorPairingViewModel.Factory

    private val args: ThermostatSensorPairingFragmentArgs by navArgs()

    private val binding: FragmentThermostatSensorPairingBinding by viewBinding(
        FragmentThermostatSensorPairingBinding::bind
    )
    
    /**
     * Building the view model registers it as a saved state provider under its class name, so its
     * state is saved with the fragment's. The restored bundle for that key is consumed first, and
     * the result is not used here.
     */
    private val viewModel: ThermostatSensorPairingViewModel by viewModels {
        FactoryWrapper {
            val key = ThermostatSensorPairingViewModel::class.java.name
            savedStateRegistry.consumeRestoredStateForKey(key)
            factory.create(
                args.deviceId.id,
                args.name,
                args.pin
            ).also { viewModel ->
                savedStateRegistry.registerSavedStateProvider(key, viewModel)
            }
        }
    }
    
    /**
     * Registered against the fragment's lifecycle and disabled at first, so the system back press
     * is untouched until a show method turns it on. While enabled, the empty body consumes the
     * press. NONE skips locking because the show methods that first touch it run from this
     * fragment's UI code.
     */
    private val backPressInterceptor: OnBackPressedCallback by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            // Do nothing :)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?, 
        savedInstanceState: Bundle?
    ): View {
        return FragmentThermostatSensorPairingBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyDefaultTopInsets(view)
        // toolbarTitle is a string resource id, resolved to text here.
        binding.toolbarTitle.setText(getString(args.toolbarTitle))

        applyBottomButtonInsets(binding.bottomButtons.backButton)
        applyBottomButtonInsets(binding.bottomButtons.nextButton)

        // The block gets the current status and isLastSensor together. Statuses other than
        // Success, Fail and Loading leave the screen as it is.
        collectState(
            viewModel,
            ThermostatSensorPairingViewState::status,
            ThermostatSensorPairingViewState::isLastSensor
        ) { status, isLastSensor ->
            when (status) {
                is Success -> {
                    // Reports the paired component's id to the commissioning flow before the
                    // success page is built.
                    performAction(
                        CommissioningAction.UpdateComponent(
                            CommissioningComponent.Id(status.value.id)
                        )
                    )

                    showSuccess(isLastSensor)
                }

                is Fail -> showFailure()
                is Loading -> showConnecting()
                else -> {}
            }
        }

        binding.tryAgainButton.setOnClickListener {
            viewModel.addSensor()
        }
    }

    private fun showSuccess(isLastSensor: Boolean) {
        backPressInterceptor.isEnabled = true

        // The branches are checked in order, so isMultiDevice wins. With isMultiDevice and
        // isLastSensor both true, the multi-device body and Yes/No buttons are shown, not the
        // max-amount text.
        when {
            args.isMultiDevice -> {
                binding.successBody.setText(R.string.sensor_setup_complete_body_multi_device)

                binding.bottomButtons.backButton.visibility = View.VISIBLE
                binding.bottomButtons.backButton.setText(R.string.no)
                binding.bottomButtons.backButton.setOnClickListener {
                    // In multi-device mode, No leaves commissioning for home instead of moving to
                    // the next step.
                    findNavController().safeNavigate(
                        ThermostatSensorPairingFragmentDirections
                            .actionSensorPairingToHome()
                    )
                }

                binding.bottomButtons.nextButton.visibility = View.VISIBLE
                binding.bottomButtons.nextButton.setText(R.string.yes)
                binding.bottomButtons.nextButton.setOnClickListener { navigate(CommissioningDirection.Yes) }
            }

            // Last sensor with no multi-device: offering Yes makes no sense, so only one forward
            // button remains.
            isLastSensor -> {
                binding.bottomButtons.backButton.visibility = View.GONE

                binding.bottomButtons.nextButton.visibility = View.VISIBLE
                binding.bottomButtons.nextButton.setText(
                    if (args.isLastStep) R.string.done else R.string.next
                )
                binding.bottomButtons.nextButton.setOnClickListener {
                    if (args.isLastStep) {
                        // Passing true pops the whole commissioning graph, including its start
                        // destination, from the back stack.
                        findNavController().popBackStack(R.id.commissioning_graph, true)
                    } else {
                        navigate()
                    }
                }

                binding.successBody.setText(R.string.thermostat_sensor_successfully_added_max_amount)
            }

            else -> {
                binding.bottomButtons.backButton.visibility = View.VISIBLE
                binding.bottomButtons.backButton.setText(R.string.no)
                binding.bottomButtons.backButton.setOnClickListener {
                    // No acts like the last-sensor button: it ends commissioning on the last step,
                    // and otherwise continues with the No direction.
                    if (args.isLastStep) {
                        findNavController().popBackStack(R.id.commissioning_graph, true)
                    } else {
                        navigate(CommissioningDirection.No)
                    }
                }

                binding.bottomButtons.nextButton.visibility = View.VISIBLE
                binding.bottomButtons.nextButton.setText(R.string.yes)
                binding.bottomButtons.nextButton.setOnClickListener { navigate(CommissioningDirection.Yes) }

                binding.successBody.setText(R.string.sensor_setup_complete_body)
            }
        }

        // Each show method sets all button states it needs, because the same buttons are reused
        // across pages.
        binding.flipper.updateDisplayedChild(SUCCESS_INDEX)
    }

    private fun showConnecting() {
        // Back is blocked while pairing is in progress.
        backPressInterceptor.isEnabled = true

        binding.bottomButtons.nextButton.visibility = View.GONE
        binding.bottomButtons.backButton.visibility = View.GONE

        binding.flipper.updateDisplayedChild(CONNECTING_INDEX)
    }

    private fun showFailure() {
        // Failure is the only state that gives back navigation back to the user, both by the
        // system gesture and by the back button's navigateUp.
        backPressInterceptor.isEnabled = false

        binding.bottomButtons.backButton.visibility = View.VISIBLE
        binding.bottomButtons.backButton.setText(R.string.back)
        binding.bottomButtons.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.bottomButtons.nextButton.visibility = View.GONE

        binding.flipper.updateDisplayedChild(FAILED_INDEX)
    }

    /**
     * Positions of the flipper's child views; they must match the order of children in the layout.
     */
    companion object {
        private const val CONNECTING_INDEX = 0
        private const val SUCCESS_INDEX = 1
        private const val FAILED_INDEX = 2
    }
}
