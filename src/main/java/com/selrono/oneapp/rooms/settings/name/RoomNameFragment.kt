/*
 * Shows a form for changing the name of the room given by the navigation argument roomId, backed
 * by a view model built through an injected factory. Edits in the text field go to the view model
 * through onNameChanged, and submitting goes through onDoneClicked. View state drives the progress
 * indicator, the enabled state of the field and button, the initial field text and the name-taken
 * error. One-shot messages either navigate up, show an inline error or show a generic error.
 */
package com.selrono.oneapp.rooms.settings.name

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
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentRoomNameBinding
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
class RoomNameFragment : Hilt_RoomNameFragment() {

    @Inject
    lateinit var factory: RoomNameViewModel.Factory

    private val args by navArgs<RoomNameFragmentArgs>()
    private val binding by viewBinding(FragmentRoomNameBinding::bind)

    private val viewModel: RoomNameViewModel by viewModels {
        val key = RoomNameViewModel::class.java.name

        // The view model takes part in saved state under its class name.
        FactoryWrapper {
            savedStateRegistry.consumeRestoredStateForKey(key)

            factory.create(args.roomId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading viewModel here creates it during onCreate, so args and the injected factory are
        // already used at this point.
        super.onCreate(savedInstanceState)
        // Each fragment instance has its own registry, and a retained view model skips the factory.
        savedStateRegistry.registerSavedStateProvider(RoomNameViewModel::class.java.name, viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentRoomNameBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        binding.doneButton.applyBottomButtonInsets()

        // The name-exists message sets the error directly, separately from the nameTaken state
        // collected below.
        collectMessages(viewModel) { message ->
            when (message) {
                RoomNameMessage.SuccessfulChange -> goBack()
                RoomNameMessage.NameAlreadyExistsError -> {
                    binding.nameLayout.error = getString(R.string.room_name_already_exists)
                }
                RoomNameMessage.UnknownError -> showDefaultError()
            }.exhaustive
        }

        // Done is enabled only when all three hold; for example, loading false, newNameValid true
        // and nameTaken true leaves it disabled.
        collectState(
            viewModel,
            RoomNameViewState::loading,
            RoomNameViewState::newNameValid,
            RoomNameViewState::nameTaken
        ) { loading, newNameValid, nameTaken ->
            binding.progressIndicator.setLoading(loading)
            binding.nameLayout.isEnabled = !loading
            binding.doneButton.isEnabled = !loading && newNameValid && !nameTaken
        }

        // Prefills only while the field is empty, so text the user has typed is not overwritten;
        // append leaves the cursor after the name.
        collectState(viewModel, RoomNameViewState::currentName) { currentName ->
            if (binding.nameEditText.text.isNullOrEmpty() && currentName.isNotEmpty()) {
                binding.nameEditText.apply {
                    requestFocus()
                    append(currentName)
                    showKeyboard()
                }
            }
        }

        // takeIf yields null when the name is not taken, which clears the error.
        collectState(viewModel, RoomNameViewState::nameTaken) { nameTaken ->
            binding.nameLayout.error = getString(R.string.room_name_already_exists).takeIf { nameTaken }
        }

        binding.doneButton.setOnClickListener {
            submitForm()
        }

        binding.backButton.setOnClickListener {
            goBack()
        }

        with(binding.nameEditText) {
            // Returning true consumes every editor action, not only Done.
            setOnEditorActionListener { view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Uses the same checks as the Done button except loading, so Done on the
                    // keyboard submits only a valid, untaken name and otherwise just drops focus.
                    if (getCurrentState(viewModel).newNameValid && !getCurrentState(viewModel).nameTaken) {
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
                    // Any edit clears the error first; the nameTaken collector can set it again
                    // once the view model reports the new state.
                    binding.nameLayout.error = null
                    // A null Editable is sent as an empty string.
                    viewModel.onNameChanged(s?.toString() ?: "")
                }
            })
        }
    }

    private fun submitForm() {
        // Focus is cleared before submitting so the keyboard does not stay open during loading.
        clearFormFocus()
        viewModel.onDoneClicked()
    }

    private fun goBack() {
        // Clears focus before navigating up so the keyboard closes with the screen.
        clearFormFocus()
        findNavController().navigateUp()
    }
}
