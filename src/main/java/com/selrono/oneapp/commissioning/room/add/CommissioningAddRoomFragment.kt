/*
 * A commissioning screen where the user names a room, either by typing or by picking from a
 * suggestion list. The view model is built with the reserved names from the navigation arguments
 * and owns the name state. Separate state collectors turn that state into the done button's
 * enabled flag, the field error, the progress indicator and the highlighted suggestion. On submit,
 * the fragment dispatches an UpdateComponent action carrying a Room with a null first argument,
 * then navigates on.
 */
package com.selrono.oneapp.commissioning.room.add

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
import com.selrono.oneapp.Incomplete
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.databinding.FragmentAddRoomBinding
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
class CommissioningAddRoomFragment : Hilt_CommissioningAddRoomFragment() {

    private val binding by viewBinding(FragmentAddRoomBinding::bind)
    private val args: CommissioningAddRoomFragmentArgs by navArgs()

    @Inject lateinit var factory: CommissioningAddRoomViewModel.Factory
    /**
     * The view model is registered as a saved-state provider under its class name, so its bundle
     * is written whenever the fragment saves state; a null reservedNames argument becomes an empty
     * list.
     */
    private val viewModel: CommissioningAddRoomViewModel by viewModels {
        FactoryWrapper {
            val key = CommissioningAddRoomViewModel::class.java.name
            savedStateRegistry.consumeRestoredStateForKey(key)

            factory.create(args.reservedNames?.toList() ?: listOf()).apply {
                savedStateRegistry.registerSavedStateProvider(key, this)
            }
        }
    }

    lateinit var adapter: SuggestionsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the root is returned here; the binding delegate binds to this view afterwards.
        return FragmentAddRoomBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        binding.backButton.applyBottomButtonInsets()
        binding.doneButton.applyBottomButtonInsets()

        binding.doneButton.setText(R.string.next)

        // This must be assigned before the collectors are set up, because the name collector calls
        // showSuggestions, which uses the adapter.
        adapter = SuggestionsAdapter(::selectItem)
        binding.suggestions.adapter = adapter
        binding.suggestions.applyDivider()

        // The button is enabled only when the name is both valid and not taken.
        viewModel.collectState(CommissioningAddRoomViewState::nameValid, CommissioningAddRoomViewState::nameTaken) { valid, taken ->
            binding.doneButton.isEnabled = valid && !taken
        }

        viewModel.collectState(CommissioningAddRoomViewState::name) { name ->
            if (binding.nameEditText.text.isNullOrEmpty() && name.isNotEmpty()) {
                binding.nameEditText.requestFocus()
                binding.nameEditText.append(name)
                showKeyboard()
            }

            showSuggestions(name)
        }

        viewModel.collectState(CommissioningAddRoomViewState::rooms) {
            // The progress indicator shows while the rooms value is Incomplete.
            binding.progressIndicator.setLoading(it is Incomplete)
        }

        viewModel.collectState(CommissioningAddRoomViewState::nameTaken) { taken ->
            binding.nameLayout.error = if (taken) getString(R.string.room_name_already_exists) else null
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            clearFormFocus()
            findNavController().navigateUp()
        }

        binding.doneButton.setOnClickListener {
            // The name submitted comes from view model state, not from reading the field.
            val state = viewModel.currentState
            submitForm(state.name)
        }

        // Returning true consumes every editor action. For Done, it submits if the name passes the
        // same check as the button; otherwise it only clears focus.
        binding.nameEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val state = viewModel.currentState
                if (state.nameValid && !state.nameTaken) {
                    submitForm(state.name)
                } else {
                    clearFormFocus()
                }
            }
            true
        }

        binding.nameEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is reported as an empty name.
                viewModel.onNameChanged(s?.toString() ?: "")
            }
        })
    }

    private fun showSuggestions(name: String) {
        val suggestions = resources.getStringArray(R.array.room_name_suggestions)
            .toList().map { SuggestionItem(it, it == name) }
        adapter.updateData(suggestions)
    }

    private fun submitForm(name: String) {
        clearFormFocus()
        performAction(CommissioningAction.UpdateComponent(CommissioningComponent.Room(null, name)))
        navigate()
    }

    private fun selectItem(item: SuggestionItem) {
        // Clearing first leaves the field empty, so the name collector appends the chosen
        // suggestion into it.
        binding.nameEditText.setText("")
        viewModel.onNameChanged(item.suggestion)
    }
}
