/*
 * Fragment for editing a user's full name. The view model is built from an injected factory with
 * the current name from the navigation arguments. Text edits go to the view model through
 * onNameChanged. Its state drives the progress indicator, the field's enabled flag and the done
 * button, and its messages either navigate back or show an error. Submitting, by the done button
 * or the keyboard's done action, clears focus before asking the view model to save.
 */
package com.selrono.oneapp.users.edit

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
import com.selrono.oneapp.databinding.FragmentEditUserFullNameBinding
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
class EditUserFullNameFragment : Hilt_EditUserFullNameFragment() {

    @Inject
    lateinit var factory: EditUserFullNameViewModel.Factory

    private val binding by viewBinding(FragmentEditUserFullNameBinding::bind)
    private val args: EditUserFullNameFragmentArgs by navArgs()
    /**
     * This lambda only runs when no instance exists yet for this fragment, so a recreated view
     * reuses the same model.
     */
    private val viewModel: EditUserFullNameViewModel by viewModels {
        FactoryWrapper {
            // Drop any restored state under this key and let the view model provide its own saved state
            val name = EditUserFullNameViewModel::class.java.name
            savedStateRegistry.consumeRestoredStateForKey(name)
            val model = factory.create(args.currentUserFullName)
            // The model's saved state is stored under the class name. Registering a second
            // provider with the same key throws, so this must run once per registry.
            savedStateRegistry.registerSavedStateProvider(name, model)
            model
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without attaching it, and the binding delegate later binds it from
        // this root.
        return FragmentEditUserFullNameBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Window Insets
        view.applyDefaultTopInsets()
        binding.doneButton.applyBottomButtonInsets()

        // Set messages from viewModel
        viewModel.collectMessages {
            when (it) {
                EditUserNameMessage.SuccessfulUpdate -> goBack()
                EditUserNameMessage.UnknownError -> showDefaultError()
            }.exhaustive
        }

        // Set viewState from viewModel
        viewModel.collectState(EditUserNameViewState::loading, EditUserNameViewState::nameValid) { loading, nameValid ->
            // View Visibilities
            binding.progressIndicator.setLoading(loading)
            binding.nameLayout.isEnabled = !loading
            // The done button needs a valid name and is disabled while loading.
            binding.doneButton.isEnabled = nameValid && !loading
        }
        viewModel.collectState(EditUserNameViewState::name) {
            // Appending fires the text watcher, which sends the name back to the view model. For
            // example, state "Ann" fills an empty field, and the next emission sees a non-empty
            // field and is skipped, so user typing is never overwritten.
            if (binding.nameEditText.text.isNullOrEmpty() && it.isNotEmpty()) {
                // Only set the initial user's name once
                binding.nameEditText.requestFocus()
                // Appending rather than setting the text leaves the cursor after the last
                // character.
                binding.nameEditText.append(it)
                showKeyboard()
            }
        }

        // Set View listeners
        setupListeners()
    }

    private fun setupListeners() {
        binding.nameEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Submit if the name is valid, otherwise only clear the focus from the fields.
                if (viewModel.currentState.nameValid) {
                    submitForm()
                } else {
                    clearFormFocus()
                }
            }
            // The action is reported as handled for every action id, not only done.
            true
        }

        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any error shown on the layout is cleared as soon as the user edits the text.
                binding.nameLayout.error = null
                // A null Editable is sent as an empty string, so the view model always gets a
                // non-null name.
                viewModel.onNameChanged(s?.toString().orEmpty())
            }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.backButton.setOnClickListener {
            goBack()
        }

        binding.doneButton.setOnClickListener {
            submitForm()
        }
    }

    private fun submitForm() {
        // Focus is cleared before the save is requested, which hides the keyboard while loading
        // disables the field.
        clearFormFocus()
        viewModel.onDoneClicked()
    }

    private fun goBack() {
        // Focus is cleared before navigating up, whether the user pressed back or the update
        // succeeded.
        clearFormFocus()
        findNavController().navigateUp()
    }
}
