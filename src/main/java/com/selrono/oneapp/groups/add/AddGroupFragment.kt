/*
 * Lets the user name a new group for the device and room passed in the navigation arguments. Text
 * edits, suggestion taps and submit actions go to the view model. The view model's state drives
 * the loading indicator, the enabled controls, the name error and which suggestion is marked. A
 * submit first waits for confirmDeviceAwake to call onDeviceAwake, which starts createGroup. The
 * SuccessfulAdd message then leaves the flow.
 */
package com.selrono.oneapp.groups.add

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentAddGroupBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.showKeyboard
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import com.selrono.oneapp.suggestions.SuggestionItem
import com.selrono.oneapp.suggestions.SuggestionsAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddGroupFragment : Hilt_AddGroupFragment() {

    @Inject
    lateinit var factory: AddGroupViewModel.Factory

    private val args by navArgs<AddGroupFragmentArgs>()
    private val binding by viewBinding(FragmentAddGroupBinding::bind)

    private val viewModel by viewModel {
        // Runs lazily on first access, so the injected factory and the args are both read after
        // injection.
        factory.create(args.deviceId.id, args.roomId)
    }

    lateinit var adapter: SuggestionsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentAddGroupBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        binding.backButton.applyBottomButtonInsets()
        binding.doneButton.applyBottomButtonInsets()

        // The adapter must be assigned before the name collector below runs, because
        // showSuggestions reads it.
        adapter = SuggestionsAdapter(::selectItem)
        binding.suggestions.adapter = adapter
        binding.suggestions.applyDivider()

        viewModel.collectMessages { message ->
            when (message) {
                // SuccessfulSelect needs no UI reaction on this screen.
                AddGroupMessage.SuccessfulSelect -> Unit
                AddGroupMessage.SuccessfulAdd -> {
                    clearFormFocus()
                    // The inclusive flag also pops selectGroupFragment, along with every
                    // destination above it.
                    findNavController().popBackStack(R.id.selectGroupFragment, true)
                }
                AddGroupMessage.UnknownError -> showDefaultError()

            }.exhaustive
        }


        viewModel.collectState(
            AddGroupViewState::loading,
            AddGroupViewState::nameValid,
            AddGroupViewState::nameTaken) { loading, nameValid, nameTaken ->
                binding.progressIndicator.setLoading(loading)
                binding.nameLayout.isEnabled = !loading

                // Same condition the IME Done handler checks before submitting.
                binding.doneButton.isEnabled = !loading && nameValid && !nameTaken

            }

        viewModel.collectState(AddGroupViewState::name) { name ->
            if(binding.nameEditText.text.isNullOrEmpty()) {
                // Fills the field only while it is empty, so typed text that comes back as state
                // is not appended a second time.
                if (name.isNotEmpty()) {
                    binding.nameEditText.requestFocus()
                    binding.nameEditText.append(name)
                    showKeyboard()
                }
            }

            showSuggestions(name)
        }

        viewModel.collectState(AddGroupViewState::nameTaken) { nameTaken ->
            binding.nameLayout.error =
                if (nameTaken) getString(R.string.group_name_already_exists) else null
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            clearFormFocus()
            findNavController().navigateUp()
        }

        binding.doneButton.setOnClickListener {
            submitForm()
        }

        binding.nameEditText.apply {
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val state = viewModel.getCurrentState()
                    // Reads a snapshot rather than the button state, so Done on the keyboard obeys
                    // the same rule as the done button.
                    if (state.nameValid && state.nameTaken.not()) {
                        submitForm()
                    } else {
                        clearFormFocus()
                    }
                }
                // Always consume the editor action.
                true
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(text: Editable?) {
                    // A null Editable is reported as an empty name.
                    viewModel.onNameChanged(text?.toString().orEmpty())

                }
            })
        }
    }

        private fun showSuggestions(name: String) {
            val names =
                resources.getStringArray(R.array.group_name_suggestions).asList()

            // Marks at most the entries equal to the current name; a typed name that matches no
            // entry leaves none selected.
            adapter.updateData(names.map { suggestion ->
                SuggestionItem(
                    suggestion = suggestion,
                    selected = suggestion == name
                )
            })
        }

    /**
     * The code and arguments are ignored; each callback starts one createGroup.
     */
    override fun onDeviceAwake(code: Int, arguments: Bundle) {
        viewModel.createGroup()
    }

    private fun submitForm() {
        clearFormFocus()
        // Creation is deferred until onDeviceAwake is called back.
        confirmDeviceAwake()
    }

    private fun selectItem(item: SuggestionItem) {
        // Emptying the field first lets the name collector write the suggestion into it. For
        // suggestion S, setText fires onNameChanged with an empty name, then onNameChanged(S)
        // runs. The collector sees an empty field and appends S, which fires onNameChanged(S)
        // again. Without the clear, the field would keep the old text and not show S.
        binding.nameEditText.setText("")
        viewModel.onNameChanged(name = item.suggestion)
    }
}
