/*
 * Renames a group: the room and group ids from the navigation arguments build the view model,
 * whose state drives the progress indicator, the name field and the done button. Each edit goes to
 * onNameChanged, and the done button or the keyboard's done action calls onDoneClicked. The view
 * model's messages then either navigate back or show an error. The field is prefilled from
 * currentName only while it is empty, so text already in it is not overwritten.
 */
package com.selrono.oneapp.groups.settings.name

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentGroupNameBinding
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
class GroupNameFragment : Hilt_GroupNameFragment() {

    @Inject
    lateinit var factory: GroupNameViewModel.Factory
    private val binding: FragmentGroupNameBinding by viewBinding(FragmentGroupNameBinding::bind)
    private val args: GroupNameFragmentArgs by navArgs()

    private val viewModel: GroupNameViewModel by viewModels {
        // The restored entry for the class-name key is consumed before the view model is created,
        // and the new instance is then registered as the saved-state provider under that same key.
        FactoryWrapper {
            val key = GroupNameViewModel::class.java.name
            savedStateRegistry.consumeRestoredStateForKey(key)
            factory.create(args.roomId, args.groupId).also {
                savedStateRegistry.registerSavedStateProvider(key, it)
            }
        }
    }

    /**
     * Inflates without attaching to the container, and the binding property later binds to this
     * root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentGroupNameBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        binding.doneButton.applyBottomButtonInsets()

        collectMessages(viewModel) { message ->
            when (message) {
                GroupNameMessage.SuccessfulChange -> goBack()
                GroupNameMessage.NameAlreadyExistsError -> {
                    // Shows the same text that the nameTaken collector below sets, so both paths
                    // give one error message.
                    binding.nameLayout.error = getString(R.string.group_name_already_exists)
                }
                GroupNameMessage.UnknownError -> showDefaultError()
            }.exhaustive
        }

        collectState(viewModel,
            GroupNameViewState::loading,
            GroupNameViewState::newNameValid,
            GroupNameViewState::nameTaken
        ) { isLoading, newNameValid, nameTaken ->
            binding.progressIndicator.setLoading(isLoading)
            binding.nameLayout.isEnabled = !isLoading
            // The button needs all three conditions: for example, a valid name with nameTaken true
            // still leaves it disabled.
            binding.doneButton.isEnabled = !isLoading && newNameValid && !nameTaken
        }

        // Prefill the field with the current name only while it is still empty
        collectState(viewModel, GroupNameViewState::currentName) { name ->
            if (binding.nameEditText.text.isNullOrEmpty() && name.isNotEmpty()) {
                binding.nameEditText.requestFocus()
                // Runs only when the field is empty and the name is non-empty, so an empty
                // currentName leaves the field blank.
                binding.nameEditText.append(name)
                showKeyboard()
            }
        }

        binding.doneButton.setOnClickListener { submitForm() }
        binding.backButton.setOnClickListener { goBack() }

        // Edits clear the error in afterTextChanged, and this collector sets it again whenever the
        // state reports the name as taken.
        collectState(viewModel, GroupNameViewState::nameTaken) { nameTaken ->
            binding.nameLayout.error = if (nameTaken) {
                getString(R.string.group_name_already_exists)
            } else {
                null
            }
        }

        binding.nameEditText.apply {
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Reads a one-off snapshot and repeats the button's validity check, but
                    // without the loading condition.
                    val state = getCurrentState(viewModel)
                    if (state.newNameValid && !state.nameTaken) {
                        submitForm()
                    } else {
                        clearFormFocus()
                    }
                }
                // Returns true for every action id, so other editor actions are consumed as well.
                return@setOnEditorActionListener true
            }
            addTextChangedListener(
                afterTextChanged = {
                    binding.nameLayout.error = null
                    viewModel.onNameChanged(it?.toString() ?: "")
                }
            )
        }
    }

    private fun submitForm() {
        // Form focus is cleared before the view model is told to submit.
        clearFormFocus()
        viewModel.onDoneClicked()
    }

    private fun goBack() {
        clearFormFocus()
        findNavController().navigateUp()
    }
}
