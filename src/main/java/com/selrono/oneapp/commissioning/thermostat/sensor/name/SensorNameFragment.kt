/*
 * Lets the user name a device being commissioned, with an optional title, hint, default name,
 * reserved names and a suggestion list, all taken from navigation arguments. The view model is
 * built from those arguments and holds the name state. Every edit goes to it through
 * onNameChanged, and collected state flows back to set the Next button, the error text and the
 * suggestions. Submitting clears focus, performs an UpdateComponent action carrying the name, then
 * calls navigate().
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.name

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.databinding.FragmentCommissioningNameBinding
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.safePost
import com.selrono.oneapp.extensions.showKeyboard
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import com.selrono.oneapp.suggestions.SuggestionItem
import com.selrono.oneapp.suggestions.SuggestionsAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SensorNameFragment : Hilt_SensorNameFragment() {
    // View

    private val binding by viewBinding(FragmentCommissioningNameBinding::bind)

    lateinit var adapter: SuggestionsAdapter

    // ViewModel

    private val args: SensorNameFragmentArgs by navArgs()

    @Inject
    lateinit var factory: SensorNameViewModel.Factory

    private val viewModel: SensorNameViewModel by viewModel {
        // A resource id of 0 means no default, so the view model starts with an empty name.
        val name = if (args.defaultNameResId != 0) {
            getString(args.defaultNameResId)
        } else {
            ""
        }
        // A null reserved-names argument becomes an empty list, so no name is treated as taken on
        // its account.
        val reservedNames = args.reservedNames?.toList() ?: emptyList()

        factory.create(args.deviceId.id, name, reservedNames)
    }

    // Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentCommissioningNameBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()

        binding.bottomButtons.backButton.setOnClickListener {
            clearFormFocus()
            findNavController().navigateUp()
        }

        binding.bottomButtons.nextButton.setOnClickListener {
            submitForm(getCurrentState(viewModel).name)
        }
        // Next stays disabled until collected state reports the name as valid and not taken.
        binding.bottomButtons.nextButton.isEnabled = false

        adapter = SuggestionsAdapter(::selectItem)

        binding.suggestions.setAdapter(adapter)
        binding.suggestions.applyDivider()

        if (args.titleResId != 0) {
            binding.title.setText(args.titleResId)
        }
        if (args.hintResId != 0) {
            binding.nameLayout.hint = getString(args.hintResId)
        }

        collectState(viewModel, SensorNameViewState::nameValid, SensorNameViewState::nameTaken) { nameValid, nameTaken ->
            binding.bottomButtons.nextButton.isEnabled = nameValid && !nameTaken
        }

        // The field is filled from state only while it is empty. Each keystroke reaches the view
        // model and comes back here as state, so appending into a non-empty field would echo the
        // user's own text. This is how the default name or a chosen suggestion first appears in
        // the field.
        collectState(viewModel, SensorNameViewState::name) { name ->
            if (binding.nameEditText.text.isNullOrEmpty()) {
                // We only manually add text into the name EditText view if the text in the
                // EditText is blank.
                if (name.isNotEmpty()) {
                    binding.nameEditText.requestFocus()
                    binding.nameEditText.append(name)
                    showKeyboard()
                }
            }
            showSuggestions(name)
        }

        collectState(viewModel, SensorNameViewState::nameTaken) { nameTaken ->
            binding.nameLayout.error = if (nameTaken) {
                getString(R.string.device_name_already_exists)
            } else {
                null
            }
        }

        // Done submits under the same rule that enables Next. An invalid or taken name only drops
        // focus.
        binding.nameEditText.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_DONE) {
                val currentState = getCurrentState(viewModel)
                if (currentState.nameValid && !currentState.nameTaken) {
                    submitForm(currentState.name)
                } else {
                    clearFormFocus()
                }
            }

            // The listener always consumes the event.
            true
        }

        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                viewModel.onNameChanged(s?.toString() ?: "")
            }
        })

        // Posting defers focus and keyboard until the view has been laid out and attached.
        view.safePost {
            binding.nameEditText.requestFocus()
            showKeyboard()
        }
    }

    private fun showSuggestions(name: String) {
        // The list is rebuilt on every name change, so the selected mark follows the current name.
        // For example, with suggestions "Hall" and "Bedroom", the name "Hall" marks only the
        // first.
        if (args.suggestionsResId != 0) {
            binding.suggestions.isVisible = true
            binding.suggestionsTitle.isVisible = true

            // A suggestion matching [name] is marked as selected in the adapter.
            val suggestions = resources
                .getStringArray(args.suggestionsResId)
                .toList()
                .map {  SuggestionItem(it, it == name) }

            adapter.updateData(suggestions)
        } else {
            // A suggestions id of 0 hides the list and its title and empties the adapter.
            binding.suggestions.isVisible = false
            binding.suggestionsTitle.isVisible = false
            adapter.updateData(emptyList())
        }
    }

    // Actions

    private fun submitForm(name: String) {
        // Focus is cleared first, so the keyboard is dismissed before navigation.
        clearFormFocus()
        performAction(CommissioningAction.UpdateComponent(CommissioningComponent.Name(name)))
        navigate()
    }

    private fun selectItem(item: SuggestionItem) {
        // The field must be emptied first. setText("") sends an empty name to the view model, then
        // the suggestion is sent. The name collector then sees an empty field and appends the
        // suggestion. Without the clear, existing text would block that append, and the field
        // would disagree with the state.
        binding.nameEditText.setText("")
        viewModel.onNameChanged(item.suggestion)
    }
}
