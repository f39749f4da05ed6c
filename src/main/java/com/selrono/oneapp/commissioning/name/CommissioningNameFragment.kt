/*
 * Collects a name for a commissioning component. Each text edit goes to the view model through
 * onNameChanged. The fragment collects the view model's name, nameValid and nameTaken state to
 * fill the field, mark the suggestion list, show the taken error and enable Next. Tapping a
 * suggestion or confirming hands the name to performAction as an UpdateComponent action, then
 * calls navigate. The view model is built from the navigation args and registered as the
 * saved-state provider under its class name.
 */
package com.selrono.oneapp.commissioning.name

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
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.CommissioningFragment
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.databinding.FragmentCommissioningNameBinding
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.safePost
import com.selrono.oneapp.extensions.showKeyboard
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.suggestions.SuggestionItem
import com.selrono.oneapp.suggestions.SuggestionsAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommissioningNameFragment : Hilt_CommissioningNameFragment() {

    @Inject
    lateinit var factory: CommissioningNameViewModel.Factory

    private val args by navArgs<CommissioningNameFragmentArgs>()
    private val binding by viewBinding(FragmentCommissioningNameBinding::bind)
    /**
     * The view model is built on first access, which happens in onViewCreated, so args and the
     * injected factory are ready by then.
     */
    private val viewModel: CommissioningNameViewModel by ViewModelLazy(
        CommissioningNameViewModel::class,
        { viewModelStore },
        {
            FactoryWrapper {
                // Discards any restored state under this key and registers the new view model as its provider
                val key = CommissioningNameViewModel::class.java.name
                savedStateRegistry.consumeRestoredStateForKey(key)
                // A zero resource id means no default, so the view model starts with an empty
                // string.
                val defaultName = if (args.defaultNameResId != 0) getString(args.defaultNameResId) else ""
                // A null reserved-names array becomes an empty list.
                val reservedNames = args.reservedNames?.toList() ?: emptyList()
                val vm = factory.create(defaultName, reservedNames)
                savedStateRegistry.registerSavedStateProvider(key, vm)
                vm
            }
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentCommissioningNameBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyDefaultTopInsets(view)
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()

        binding.bottomButtons.backButton.setOnClickListener {
            clearFormFocus()
            findNavController().navigateUp()
        }
        // Next submits the name held in the view model's state, not a fresh read of the edit text.
        binding.bottomButtons.nextButton.setOnClickListener { submitForm(getCurrentState(viewModel).name) }
        // Next starts disabled until the validity collector below first runs.
        binding.bottomButtons.nextButton.isEnabled = false

        with(binding) {
            adapter = SuggestionsAdapter(this@CommissioningNameFragment::selectItem)
            suggestions.adapter = adapter
            suggestions.applyDivider()

            if (args.titleResId != 0) {
                title.setText(args.titleResId)
            }

            if (args.hintResId != 0) {
                nameLayout.hint = getString(args.hintResId)
            }

            // Next is enabled only when the name is valid and not taken, so a valid but taken name
            // leaves it disabled.
            collectState(viewModel, CommissioningNameViewState::nameValid, CommissioningNameViewState::nameTaken) { isValid, isTaken ->
                binding.bottomButtons.nextButton.isEnabled = isValid && !isTaken
            }

            collectState(viewModel, CommissioningNameViewState::name) { name ->
                if (nameEditText.text.isNullOrEmpty() && name.isNotEmpty()) {
                    nameEditText.requestFocus()
                    nameEditText.append(name)
                    showKeyboard()
                }
                // This runs on every name change, so the selected suggestion tracks the current
                // name.
                showSuggestions(name)
            }

            collectState(viewModel, CommissioningNameViewState::nameTaken) { isTaken ->
                nameLayout.error = if (isTaken) getString(R.string.device_name_already_exists) else null
            }

            // The listener returns true for every action, so it always consumes it. Done submits
            // only when the state allows it. Otherwise it just clears focus.
            nameEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val currentState = getCurrentState(viewModel)
                    if (currentState.nameValid && !currentState.nameTaken) {
                        submitForm(currentState.name)
                    } else {
                        clearFormFocus()
                    }
                }
                true
            }

            nameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is reported as an empty name.
                    viewModel.onNameChanged(s?.toString() ?: "")
                }
            })

            // Focus and the keyboard are requested in a posted runnable rather than inline.
            view.safePost {
                nameEditText.requestFocus()
                showKeyboard()
            }
        }
    }

    /**
     * This is assigned in onViewCreated before the collectors that call showSuggestions.
     */
    lateinit var adapter: SuggestionsAdapter

    private fun showSuggestions(name: String) {
        if (args.suggestionsResId != 0) {
            binding.suggestions.visibility = View.VISIBLE
            binding.suggestionsTitle.visibility = View.VISIBLE
            // Each entry is marked selected only on an exact match. For entries A and B with name
            // B, only B is selected.
            resources.getStringArray(args.suggestionsResId)
                .toList()
                .map { SuggestionItem(it, it == name) }
                .also { adapter.updateData(it) }
        } else {
            // A zero suggestions resource id hides both the list and its title and empties the
            // adapter.
            binding.suggestions.visibility = View.GONE
            binding.suggestionsTitle.visibility = View.GONE
            adapter.updateData(emptyList())
        }
    }

    private fun submitForm(name: String) {
        // Focus is cleared before the action runs and before navigating away.
        clearFormFocus()
        performAction(CommissioningAction.UpdateComponent(CommissioningComponent.Name(name)))
        navigate()
    }

    private fun selectItem(item: SuggestionItem) {
        // Clearing the field first fires onNameChanged with an empty name. That leaves the field
        // empty, so the name collector then appends the chosen suggestion into it.
        binding.nameEditText.setText("")
        viewModel.onNameChanged(item.suggestion)
    }
}
