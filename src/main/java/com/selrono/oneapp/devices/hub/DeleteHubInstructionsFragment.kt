/*
 * Shows the instructions for removing a hub, choosing the header, body text and graphic from the
 * device classification that the view model reports. It also points a button at the edit-home
 * screen once the device's location loads. The view model is built by an injected factory from the
 * device id in the navigation arguments, and it is registered as a saved-state provider under its
 * class name. onViewCreated subscribes to two slices of view state separately, and each one acts
 * only when its slice is Success.
 */
package com.selrono.oneapp.devices.hub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.elements.AnimationRepeatType
import com.selrono.oneapp.elements.setAnimationRepeatType
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyDefaultTopAndBottomInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.databinding.FragmentDeleteHubInstructionsBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class DeleteHubInstructionsFragment : Hilt_DeleteHubInstructionsFragment() {
    @Inject
    lateinit var factory: DeleteHubInstructionsViewModel.Factory
    private val args: DeleteHubInstructionsFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentDeleteHubInstructionsBinding::bind)
    /**
     * The model is scoped to this fragment's viewModelStore and is built on first access; the
     * factory lambda runs only when the store holds no instance yet.
     */
    private val viewModel: DeleteHubInstructionsViewModel by ViewModelLazy(
        DeleteHubInstructionsViewModel::class,
        { viewModelStore },
        {
            FactoryWrapper {
                // The view model is keyed by its class name in the saved state registry.
                val key = DeleteHubInstructionsViewModel::class.java.name
                // The bundle restored under this key is taken and discarded here, so the model
                // starts only from the device id.
                savedStateRegistry.consumeRestoredStateForKey(key)
                // Only the raw id inside the parcel reaches the factory.
                val model = factory.create(args.deviceId.id)
                // Registering a second provider under the same key throws
                // IllegalArgumentException.
                savedStateRegistry.registerSavedStateProvider(key, model)
                model
            }
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the root is returned; the binding property later binds again to this same view
        // through bind.
        return FragmentDeleteHubInstructionsBinding.inflate(inflater, container, false).run { root }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyDefaultTopAndBottomInsets()

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Until the location arrives as Success, manage home has no listener and tapping it does
        // nothing. A later Success replaces the listener, so navigation uses the latest location
        // id.
        collectState(viewModel, DeleteHubInstructionsViewState::location) { location ->
            if (location is Success) {
                binding.manageHome.setOnClickListener {
                    findNavController().safeNavigate(
                        DeleteHubInstructionsFragmentDirections.actionDeleteHubInstructionsToEditHome(
                            location.value.id
                        )
                    )
                }
            }
        }

        // Each Success re-runs setupView, which resets the text and graphics.
        collectState(viewModel, DeleteHubInstructionsViewState::classification) { classification ->
            if (classification is Success) {
                setupView(classification.value)
            }
        }
    }

    /**
     * CReach plays a delete animation, and Sol shows a static factory-reset image. Any other
     * classification only logs an error and leaves the layout's defaults in place.
     */
    private fun setupView(deviceType: DeviceClassification) {
        when (deviceType) {
            DeviceClassification.CReach -> {
                binding.run {
                    header.setText(R.string.delete_c_reach_header)
                    body.setText(R.string.delete_c_reach_body)
                    contentGraphics.setAnimation(R.raw.animation_c_reach_delete)
                    // The animation plays with no repeat.
                    contentGraphics.setAnimationRepeatType(AnimationRepeatType.None)
                    contentGraphics.playAnimation()
                }
            }
            DeviceClassification.Sol -> {
                binding.run {
                    header.setText(R.string.delete_sol_header)
                    body.setText(R.string.delete_sol_body)
                    contentGraphics.setImageResource(R.drawable.setup_step_sol_factory_reset)
                }
            }
            else -> Timber.e("Incorrect device type classification type for this screen")
        }
    }
}
