/*
 * Lets the user enter or change a scene's name, reporting each text edit to a shared view model
 * and mirroring that model's state back into the form. The model's newName marks which suggested
 * name is selected, currentName fills the field once while it is empty, and nameValid with
 * nameTaken control the Next button and the field's error text. The suggestion list is hidden when
 * an existing scene is edited. Cancel goes back, or asks first when an edited scene has changes.
 * Next and the keyboard's Done action both lead to the choose-room step.
 */
package com.selrono.oneapp.home.scenes.name

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentSceneNameBinding
import com.selrono.oneapp.elements.HarmfulConfirmDialog
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.showKeyboard
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.home.scenes.SceneEditViewState
import com.selrono.oneapp.home.scenes.SceneGraphMode
import com.selrono.oneapp.suggestions.SuggestionItem
import com.selrono.oneapp.suggestions.SuggestionsAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SceneNameFragment : Hilt_SceneNameFragment() {
    private val binding by viewBinding(FragmentSceneNameBinding::bind)
    /**
     * Set in onViewCreated before any state collector runs, because showSuggestions writes into
     * it.
     */
    private lateinit var adapter: SuggestionsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentSceneNameBinding.inflate(inflater, container, false).root
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDefaultTopInsets(view)
        binding.cancelButton.applyBottomButtonInsets()
        binding.nextButton.applyBottomButtonInsets()

        binding.title.setText(
            when (graphArgs.mode) {
                SceneGraphMode.FastCapture, SceneGraphMode.BuildNew -> R.string.name_your_scene
                is SceneGraphMode.Edit -> R.string.edit_scene_name
            }
        )

        adapter = SuggestionsAdapter { selectItem(it) }
        binding.suggestions.adapter = adapter
        binding.suggestions.applyDivider()

        // Only the suggestion views are hidden in Edit mode; newName still rebuilds the adapter's
        // items.
        val showSuggestionSection = graphArgs.mode !is SceneGraphMode.Edit
        binding.apply {
            suggestedNamesHeader.visibility = if (showSuggestionSection)  View.VISIBLE else View.GONE
            suggestedNamesDivider.visibility = if (showSuggestionSection)  View.VISIBLE else View.GONE
            suggestions.visibility = if (showSuggestionSection)  View.VISIBLE else View.GONE
        }

        // Every newName emission rebuilds the whole list, so at most the entries equal to that
        // name are marked selected. For example, if the name matches one string in the array, that
        // row alone is selected.
        viewModel.collectState(SceneEditViewState::newName) {
            showSuggestions(it)
        }

        viewModel.collectState(SceneEditViewState::currentName) {
            // Seeding only an empty field keeps later currentName emissions from overwriting what
            // the user has typed. Append also leaves the cursor at the end of the text.
            if (binding.nameEditText.text.isNullOrEmpty()) {
                binding.nameEditText.append(it)
                binding.nameEditText.requestFocus()
                showKeyboard()
            }
        }

        // A name that is valid but already taken still leaves Next disabled.
        viewModel.collectState(
            SceneEditViewState::nameValid,
            SceneEditViewState::nameTaken,
        ) { nameValid, nameTaken ->
            binding.nextButton.isEnabled = nameValid && !nameTaken

        }

        // Clearing the error to null removes the message once the name is no longer taken.
        viewModel.collectState(
            SceneEditViewState::nameTaken,
        ) { nameTaken ->
            binding.nameLayout.error = if (nameTaken) getString(R.string.scene_name_already_exists) else null
        }

        setupListeners()

        binding.nameEditText.apply {
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clearFormFocus()
                    // The Done key does not go through the Next button, so it repeats the same
                    // valid-and-not-taken check before navigating.
                    if (viewModel.currentState.nameValid && !viewModel.currentState.nameTaken) {
                        navigateToChooseRoom()
                    }
                }

                // Returning true consumes the editor action.
                true
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Every change to the text is reported, including programmatic ones from
                    // selectItem. A null Editable is reported as an empty string.
                    viewModel.onNameChanged(s?.toString() ?: "")
                }
            })
        }
    }

    private fun setupListeners() = with(binding) {
        cancelButton.setOnClickListener {
            clearFormFocus()
            // Cancelling while creating a new scene, or editing with no changes, goes straight
            // back without a prompt.
            if (graphArgs.mode is SceneGraphMode.Edit && viewModel.currentState.isModified) {
                showDiscardChangesDialog()
            } else {
                findNavController().navigateUp()
            }
        }

        nextButton.setOnClickListener {
            clearFormFocus()
            navigateToChooseRoom()
        }
    }

    private fun showDiscardChangesDialog() {
        val dialog = HarmfulConfirmDialog(requireActivity())
        dialog.setTitle(R.string.discard_changes_title)
        dialog.setBody(R.string.discard_changes_body_scene)
        // Only the positive choice leaves the screen; the negative button gets no action here.
        dialog.setPositive(R.string.discard_changes) { findNavController().navigateUp() }
        dialog.setNegative(R.string.cancel)
        dialog.show()
    }

    private fun navigateToChooseRoom() = findNavController().safeNavigate(SceneNameFragmentDirections.actionToChooseRoom())

    private fun showSuggestions(name: String) {
        val suggestions = resources.getStringArray(R.array.scene_name_suggestions).toList()

        adapter.updateData(suggestions.map {
            SuggestionItem(
                suggestion = it,
                selected = it == name
            )
        })
    }

    /**
     * Clearing the field fires the watcher with "", the direct call then sends the suggestion, and
     * append fires the watcher again. So picking a suggestion reports "", then that suggestion
     * twice.
     */
    fun selectItem(item: SuggestionItem) {
        binding.nameEditText.setText("")
        viewModel.onNameChanged(item.suggestion)
        binding.nameEditText.append(item.suggestion)
        binding.nameEditText.requestFocus()
        showKeyboard()
    }
}
