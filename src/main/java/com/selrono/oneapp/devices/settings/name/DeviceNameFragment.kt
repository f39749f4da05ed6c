/*
 * Lets the user rename a device by passing each edit of the name field to a view model and drawing
 * the view model's state and one-off messages back onto the form. State drives the progress bar,
 * whether the field and Done button are enabled, and the "name already exists" error. Messages
 * close the screen on success or show an error. The field is filled once with the current name
 * when that name arrives, and both the Done button and the keyboard's done action submit the form.
 */
package com.selrono.oneapp.devices.settings.name

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentDeviceNameBinding
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.showKeyboard
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeviceNameFragment : Hilt_DeviceNameFragment() {

    @Inject lateinit var factory: DeviceNameViewModel.Factory

    private val args by navArgs<DeviceNameFragmentArgs>()
    private val viewModel: DeviceNameViewModel by viewModels {
        FactoryWrapper {
            // The view model is registered as saved state provider under its class name
            DeviceNameViewModel::class.java.name.run {
                // The restored bundle under this key is taken out of the registry before the new
                // view model registers as the provider under the same key.
                savedStateRegistry.consumeRestoredStateForKey(this)
                // The view model is created for the device id passed in the navigation arguments.
                factory.create(args.deviceId.id).also {
                    savedStateRegistry.registerSavedStateProvider(this, it)
                }
            }
        }
    }
    private val binding: FragmentDeviceNameBinding by viewBinding(FragmentDeviceNameBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the root view is returned here; the binding property binds to that view when it is
        // first read.
        return FragmentDeviceNameBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyDefaultTopInsets()
        binding.cancelButton.applyBottomButtonInsets()
        binding.doneButton.applyBottomButtonInsets()

        viewModel.collectMessages {
            when (it) {
                DeviceNameMessage.SuccessfulChange -> goBack()
                // Sets the same error text that the nameTaken state sets.
                DeviceNameMessage.NameAlreadyExistsError -> binding.nameLayout.error = getString(R.string.device_name_already_exists)
                DeviceNameMessage.UnknownError -> showDefaultError()
            }.exhaustive
        }
        viewModel.collectState(
            DeviceNameViewState::loading,
            DeviceNameViewState::nameValid,
            DeviceNameViewState::nameTaken
        ) { loading, nameValid, nameTaken ->
            binding.progressIndicator.setLoading(loading)
            binding.nameLayout.isEnabled = !loading
            // Done is enabled only when nothing is loading and the name is valid and not taken.
            binding.doneButton.isEnabled = !loading && nameValid && !nameTaken
        }
        viewModel.collectState(DeviceNameViewState::currentName) { name ->
            if (binding.nameEditText.text.isNullOrEmpty() && name.isNotEmpty()) {
                binding.nameEditText.requestFocus()
                binding.nameEditText.append(name)
                showKeyboard()
            }
        }
        viewModel.collectState(DeviceNameViewState::nameTaken) { nameTaken ->
            binding.nameLayout.error = if (nameTaken) getString(R.string.device_name_already_exists) else null
        }

        binding.doneButton.setOnClickListener { submitForm() }
        binding.cancelButton.setOnClickListener { goBack() }

        with(binding.nameEditText) {
            setOnEditorActionListener { _, action, _ ->
                if (action == EditorInfo.IME_ACTION_DONE) {
                    // An invalid name on the keyboard's done action only drops focus and is not
                    // submitted; the listener returns true for every action, so every action is
                    // consumed.
                    if (viewModel.currentState.nameValid) {
                        submitForm()
                    } else {
                        clearFormFocus()
                    }
                }

                true
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Each edit clears any shown error; a nameTaken state can set it again.
                    binding.nameLayout.error = null
                    // A null Editable is passed on as an empty string.
                    viewModel.onNameChanged(s?.toString().orEmpty())
                }
            })
        }
    }

    private fun submitForm() {
        // Focus is cleared before the view model is told to submit.
        clearFormFocus()
        viewModel.onDoneClicked()
    }

    private fun goBack() {
        clearFormFocus()
        findNavController().navigateUp()
    }
}
