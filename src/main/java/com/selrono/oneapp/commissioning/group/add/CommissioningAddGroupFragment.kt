/*
 * Shows a form for naming a new group: a name field, a list of suggested names, and back and next
 * buttons. The view model is built from the navigation arguments (room id and reserved names) and
 * receives every edit of the field. The fragment then redraws the next button, the "already
 * exists" error, the loading indicator and the suggestion highlight from the state it collects.
 * Submitting sends an update action carrying a group with the entered name and then navigates on.
 */
package com.selrono.oneapp.commissioning.group.add

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Incomplete
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.databinding.FragmentAddGroupBinding
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showKeyboard
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.suggestions.SuggestionItem
import com.selrono.oneapp.suggestions.SuggestionsAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommissioningAddGroupFragment : Hilt_CommissioningAddGroupFragment() {

    private val args: CommissioningAddGroupFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentAddGroupBinding::bind)
    private val viewModel: CommissioningAddGroupViewModel by ViewModelLazy(
        CommissioningAddGroupViewModel::class,
        { viewModelStore },
        {
            FactoryWrapper {
                // The view model is registered as the saved state provider under its class name
                val key = CommissioningAddGroupViewModel::class.java.name
                // The bundle returned here is discarded, so the new model is not given any earlier
                // saved state for this key.
                savedStateRegistry.consumeRestoredStateForKey(key)
                // A null reservedNames argument becomes an empty list.
                val model = factory.create(args.roomId, args.reservedNames?.toList() ?: emptyList())
                // Registering the model under the same key makes it the provider that supplies
                // this key's state when the fragment saves its state.
                savedStateRegistry.registerSavedStateProvider(key, model)
                model
            }
        }
    )

    @Inject
    lateinit var factory: CommissioningAddGroupViewModel.Factory

    /**
     * This is assigned in onViewCreated before any state is collected, so showSuggestions never
     * sees it uninitialised.
     */
    lateinit var adapter: SuggestionsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentAddGroupBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDefaultTopInsets(view)

        applyBottomButtonInsets(binding.backButton)
        applyBottomButtonInsets(binding.doneButton)
        binding.doneButton.setText(R.string.next)

        adapter = SuggestionsAdapter(::selectItem)
        binding.suggestions.adapter = adapter
        binding.suggestions.applyDivider()

        // Next is enabled only when both flags allow it; a well-formed name that is already taken
        // still leaves it disabled.
        collectState(viewModel, CommissioningAddGroupViewState::nameValid, CommissioningAddGroupViewState::nameTaken) { nameValid, nameTaken ->
            binding.doneButton.isEnabled = nameValid && !nameTaken
        }

        collectState(
            viewModel,
            CommissioningAddGroupViewState::name
        ) { name ->
            // Only append text if the view is currently empty.
            if (binding.nameEditText.text.isNullOrEmpty() && name.isNotEmpty()) {
                binding.nameEditText.requestFocus()
                binding.nameEditText.append(name) // Put the cursor at the end
                showKeyboard()
            }
            // This runs on every name emission, including typed ones, so the highlight follows the
            // field as the user types.
            showSuggestions(name)
        }

        collectState(
            viewModel,
            CommissioningAddGroupViewState::groups
        ) { groupsAsync ->
            binding.progressIndicator.setLoading(groupsAsync is Incomplete)
        }

        collectState(
            viewModel,
            CommissioningAddGroupViewState::nameTaken
        ) { taken ->
            binding.nameLayout.error = if (taken) {
                getString(R.string.group_name_already_exists)
            } else {
                null
            }
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            clearFormFocus()
            findNavController().navigateUp()
        }

        binding.doneButton.setOnClickListener {
            // The button is enabled only for a valid, untaken name, so this submits without
            // checking again.
            val state = getCurrentState(viewModel)
            submitForm(state.name)
        }

        binding.nameEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val state = getCurrentState(viewModel)
                if (state.nameValid && !state.nameTaken) {
                    submitForm(state.name)
                } else {
                    clearFormFocus()
                }
            }
            // Returning true consumes every editor action, not just Done.
            true
        }

        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is sent as an empty name.
                viewModel.onNameChanged(s?.toString().orEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun showSuggestions(name: String) {
        val suggestions = resources.getStringArray(R.array.group_name_suggestions).toList()
        // Matching is exact and case-sensitive. If the name is "Office", only a suggestion spelled
        // exactly "Office" is marked.
        adapter.updateData(suggestions.map { SuggestionItem(it, it == name) })
    }

    private fun submitForm(name: String) {
        clearFormFocus()
        // The action is sent before navigating, so the group name is recorded before the next
        // screen opens.
        performAction(CommissioningAction.UpdateComponent(CommissioningComponent.Group(null, name)))
        navigate()
    }

    private fun selectItem(item: SuggestionItem) {
        // Clearing the field first lets the name collector refill it. Otherwise its empty-field
        // guard would skip the suggestion and the old text would stay.
        binding.nameEditText.setText("")
        viewModel.onNameChanged(item.suggestion)
    }
}
