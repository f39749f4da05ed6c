/*
 * Shows the success screen after a device is commissioned and sends the user on to the next
 * screen. The view model comes from an injected provider and is registered with the fragment's
 * saved state registry. It publishes a loading flag and one-off messages. The fragment mirrors the
 * flag onto the progress indicator and both buttons, and turns each message into navigation. "Yes"
 * goes straight to the device type list. "No" asks the view model to check for voice devices, and
 * its reply chooses between the voice assistant list and home.
 */
package com.selrono.oneapp.commissioning.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentStatusBinding
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class CommissioningCompleteFragment : Hilt_CommissioningCompleteFragment() {

    /**
     * A Provider rather than an instance, so a model is only created when the factory below runs,
     * not at injection time.
     */
    @Inject lateinit var provider: Provider<CommissioningCompleteViewModel>
    private val viewModel: CommissioningCompleteViewModel by viewModels {
        FactoryWrapper {
            // The view model keeps its own state in the saved state registry under its class name
            val name = CommissioningCompleteViewModel::class.java.name
            savedStateRegistry.consumeRestoredStateForKey(name)
            val model = provider.get()
            // The model must implement SavedStateRegistry.SavedStateProvider; the registry asks it
            // for a Bundle when the fragment saves its state.
            savedStateRegistry.registerSavedStateProvider(name, model)
            model
        }
    }
    /**
     * Uses bind rather than inflate, so the binding wraps the view already returned by
     * onCreateView instead of building a second hierarchy.
     */
    private val binding by viewBinding<FragmentStatusBinding>(FragmentStatusBinding::bind)
    /**
     * title is a string resource id, which is why it is passed to setText below as an Int.
     */
    private val args by navArgs<CommissioningCompleteFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentStatusBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        // Tied to this view's lifecycle, so back always goes home instead of popping to
        // earlier setup screens.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().safeNavigate(CommissioningCompleteFragmentDirections.actionCompleteToHome())
        }

        binding.bottomActionLeft.visibility = View.VISIBLE
        binding.bottomActionRight.visibility = View.VISIBLE

        binding.bottomActionLeft.setText(R.string.no)
        binding.bottomActionLeft.applyBottomButtonInsets()
        // "No" does not navigate by itself; the view model answers with a message, handled below,
        // that picks the destination.
        binding.bottomActionLeft.setOnClickListener {
            viewModel.checkForVoiceDevices()
        }

        binding.bottomActionRight.setText(R.string.yes)
        binding.bottomActionRight.applyBottomButtonInsets()
        binding.bottomActionRight.setOnClickListener { setupMoreDevices() }

        binding.statusImage.setImageResource(R.drawable.ic_success_checkmark)
        binding.toolbarTitle.setText(args.title)
        binding.headlineText.setText(R.string.setup_complete)
        binding.bodyText.setText(R.string.add_more_devices)

        // While loading is true, both buttons are disabled so a second tap can't start another
        // check or navigate during one.
        viewModel.collectState(CommissioningCompleteViewState::loading) {
            binding.progressIndicator.setLoading(it)
            binding.bottomActionLeft.isEnabled = it.not()
            binding.bottomActionRight.isEnabled = it.not()
        }

        // Each message maps to exactly one destination; safeNavigate is used for every path,
        // including the back callback above.
        viewModel.collectMessages {
            when (it) {
                CommissioningCompleteViewMessage.HasVoiceCompatibleDevices -> {
                    findNavController().safeNavigate(CommissioningCompleteFragmentDirections.actionCompleteToVoiceAssistantList())
                }
                CommissioningCompleteViewMessage.SetupComplete -> {
                    findNavController().safeNavigate(CommissioningCompleteFragmentDirections.actionCompleteToHome())
                }
            }
        }
    }

    /**
     * "Yes" bypasses the view model entirely and goes straight to choosing another device type.
     */
    private fun setupMoreDevices() {
        findNavController().safeNavigate(CommissioningCompleteFragmentDirections.actionCompleteToDeviceTypeList())
    }
}
