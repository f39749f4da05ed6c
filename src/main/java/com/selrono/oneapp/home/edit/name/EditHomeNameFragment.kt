/*
 * Lets the user rename the home location whose id arrives as a navigation argument. The view model
 * comes from an injected factory and is registered with the saved-state registry under its class
 * name, so its state is saved with the fragment. Text edits and done actions go to the view model.
 * Three state collectors drive the progress indicator, which controls are enabled, and the
 * prefilled name. One-off messages either navigate up after a successful update or show a generic
 * error.
 */
package com.selrono.oneapp.home.edit.name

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
import com.selrono.oneapp.databinding.FragmentEditHomeNameBinding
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
class EditHomeNameFragment : Hilt_EditHomeNameFragment() {
    private val binding by viewBinding(FragmentEditHomeNameBinding::bind)
    private val args: EditHomeNameFragmentArgs by navArgs()

    @Inject lateinit var factory: EditHomeNameViewModel.Factory
    /**
     * Any restored entry for the key is consumed before a view model is created through the
     * factory with the location id; the new instance is then registered as the saved-state
     * provider under that same key.
     */
    private val viewModel: EditHomeNameViewModel by viewModels {
        FactoryWrapper {
            savedStateRegistry.run {
                val key = EditHomeNameViewModel::class.java.name
                consumeRestoredStateForKey(key)
                factory.create(args.locationId).also {
                    registerSavedStateProvider(key, it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentEditHomeNameBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        binding.doneButton.applyBottomButtonInsets()

        collectMessages(viewModel) {
            when (it) {
                EditHomeNameMessage.SuccessfulUpdate -> goBack()
                EditHomeNameMessage.UnknownError -> showDefaultError()
            }.exhaustive
        }

        // The done button is enabled only when nothing is loading and the name is valid, so
        // loading=false with nameValid=true enables it, while loading=true disables both the field
        // and the button.
        collectState(
            viewModel,
            EditHomeNameViewState::loading,
            EditHomeNameViewState::nameValid
        ) { loading, nameValid ->
            binding.progressIndicator.setLoading(loading)
            binding.nameEditText.isEnabled = !loading
            binding.doneButton.isEnabled = !loading && nameValid
        }

        // The empty check keeps later state emissions from overwriting text the user has typed.
        // The append also fires the text watcher, which sends the prefilled name back through
        // onNameChanged.
        collectState(viewModel, EditHomeNameViewState::name) { name ->
            // Prefill the field with the current name only while it is still empty
            if (binding.nameEditText.text.isNullOrEmpty() && name.isNotEmpty()) {
                binding.nameEditText.run {
                    requestFocus()
                    append(name)
                    showKeyboard()
                }
            }
        }

        setupListeners()
    }

    private fun goBack() {
        clearFormFocus()
        findNavController().navigateUp()
    }

    private fun setupListeners() {
        binding.nameEditText.run {
            // Returning true consumes every editor action, not only done; with an invalid name,
            // done just clears focus without submitting.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    when (getCurrentState(viewModel).nameValid) {
                        true -> submitForm()
                        else -> clearFormFocus()
                    }
                }
                true
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Any error shown on the layout is cleared on each edit, and a null Editable is
                // reported as an empty name.
                override fun afterTextChanged(s: Editable?) {
                    binding.nameLayout.error = null
                    viewModel.onNameChanged(s?.toString() ?: "")
                }
            })
        }
        binding.backButton.setOnClickListener { goBack() }
        binding.doneButton.setOnClickListener { submitForm() }
    }

    private fun submitForm() {
        clearFormFocus()
        viewModel.onDoneClicked()
    }
}
