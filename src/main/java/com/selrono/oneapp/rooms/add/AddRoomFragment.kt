/*
 * Screen for naming a new room for a device: the name field, a suggestion list and a done button
 * feed `AddRoomViewModel`, and its state and messages drive the UI back. Each edit or tapped
 * suggestion goes through `onNameChanged`, and the resulting name, validity, taken flag and
 * loading flag are collected back into the field, the list and the button. Submitting first asks
 * for device-awake confirmation, and the `onDeviceAwake` callback is what calls `createRoom`. A
 * `SuccessfulSelect` message closes the flow by popping back past the room selection screen.
 */
package com.selrono.oneapp.rooms.add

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
import com.selrono.oneapp.databinding.FragmentAddRoomBinding
import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment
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
class AddRoomFragment : Hilt_AddRoomFragment() {
    @Inject
    lateinit var factory: AddRoomViewModel.Factory

    private val binding by viewBinding(FragmentAddRoomBinding::bind)
    private val args: AddRoomFragmentArgs by navArgs()
    /**
     * The view model is built through the injected assisted factory, keyed on the device id passed
     * in the navigation arguments.
     */
    private val viewModel by viewModel {
        factory.create(args.deviceId.id)
    }
    lateinit var adapter: SuggestionsAdapter

    /**
     * Only the root is returned here; the `binding` delegate binds to this same view afterwards,
     * so `binding` must not be read before `onViewCreated`.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentAddRoomBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        binding.backButton.applyBottomButtonInsets()
        binding.doneButton.applyBottomButtonInsets()

        // The adapter is recreated with each view; tapping a suggestion goes to `selectItem`.
        adapter = SuggestionsAdapter(::selectItem)
        binding.suggestions.adapter = adapter
        binding.suggestions.applyDivider()

        collectMessages(viewModel) { message ->
            when (message) {
                // A successful add needs no UI reaction here; the screen only leaves on
                // `SuccessfulSelect`.
                AddRoomMessage.SuccessfulAdd -> Unit
                AddRoomMessage.SuccessfulSelect -> {
                    clearFormFocus()
                    // The inclusive pop also removes `selectRoomFragment` itself, returning past
                    // both screens.
                    findNavController().popBackStack(R.id.selectRoomFragment, true)
                }
                AddRoomMessage.UnknownError -> showDefaultError()
            }.exhaustive
        }

        collectState(
            viewModel,
            AddRoomViewState::loading,
            AddRoomViewState::nameValid,
            AddRoomViewState::nameTaken
        ) { loading, nameValid, nameTaken ->
            binding.progressIndicator.setLoading(loading)
            binding.nameLayout.isEnabled = !loading
            // All three conditions must hold: for example loading false, valid true, taken true
            // disables the button.
            binding.doneButton.isEnabled = !loading && nameValid && !nameTaken
        }

        // Text is copied into the field only while it is empty, so typed input is never duplicated
        // or its cursor reset; suggestions are refreshed on every name change.
        collectState(viewModel, AddRoomViewState::name) { name ->
            if (binding.nameEditText.text.isNullOrEmpty() && name.isNotEmpty()) {
                binding.nameEditText.requestFocus()
                binding.nameEditText.append(name)
                showKeyboard()
            }
            showSuggestions(name)
        }

        collectState(viewModel, AddRoomViewState::nameTaken) { nameTaken ->
            binding.nameLayout.error = if (nameTaken) {
                getString(R.string.room_name_already_exists)
            } else null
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

        // Pressing Done submits only a valid, untaken name, reading the current state rather than
        // the button's enabled flag.
        binding.nameEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                with(getCurrentState(viewModel)) {
                    if (nameValid && !nameTaken) {
                        submitForm()
                    } else {
                        clearFormFocus()
                    }
                }
            }
            // Always returns true, so the editor action counts as handled even when it is not
            // Done.
            true
        }

        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun afterTextChanged(s: Editable?) {
                // A null editable is reported as an empty name.
                viewModel.onNameChanged(s?.toString() ?: "")
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }
        })
    }

    private fun showSuggestions(name: String) {
        // A suggestion is marked selected only on an exact, case-sensitive match with the current
        // name.
        val suggestions = resources.getStringArray(R.array.room_name_suggestions).toList()
        adapter.updateData(suggestions.map { SuggestionItem(it, it == name) })
    }

    /**
     * Room creation waits for this device-awake callback instead of running directly on submit.
     */
    override fun onDeviceAwake(code: Int, arguments: Bundle) {
        viewModel.createRoom()
    }

    private fun submitForm() {
        clearFormFocus()
        confirmDeviceAwake()
    }

    internal fun selectItem(item: SuggestionItem) {
        // Clearing first reports "" and lets the state collector refill the field: selecting
        // "Kitchen" sends "", then "Kitchen", the empty field receives "Kitchen", and the watcher
        // reports "Kitchen" once more.
        binding.nameEditText.setText("")
        viewModel.onNameChanged(item.suggestion)
    }
}
