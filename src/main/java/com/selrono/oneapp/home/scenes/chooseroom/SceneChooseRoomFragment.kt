/*
 * Shows the rooms that a scene can include and lets the user toggle each room's devices in or out,
 * or open a room to pick its devices one by one. Each time the view model's entries or allDevices
 * change, the two are mapped into room items that refill the adapter and decide whether Next is
 * enabled. Row taps go through toggleRoom, which either opens the device screen for that room's
 * filter or asks the view model to include or exclude the devices matching the filter's predicate.
 * The title and header text depend on the graph mode.
 */
package com.selrono.oneapp.home.scenes.chooseroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentSceneChooseRoomBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.home.scenes.SceneEditViewState
import com.selrono.oneapp.home.scenes.SceneGraphMode
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SceneChooseRoomFragment : Hilt_SceneChooseRoomFragment() {

    private val binding: FragmentSceneChooseRoomBinding by viewBinding(FragmentSceneChooseRoomBinding::bind)

    /**
     * Inflates a new binding only to return its root view; the binding property binds to that view
     * later, so it is only usable from onViewCreated on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSceneChooseRoomBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyDefaultTopInsets(view)
        applyBottomButtonInsets(binding.bottomButtons.backButton)
        applyBottomButtonInsets(binding.bottomButtons.nextButton)

        // Next starts disabled, so it cannot be tapped before the first state emission shows
        // whether any room is selected.
        binding.bottomButtons.nextButton.isEnabled = false
        setupText(graphArgs.mode)

        val adapter = SceneChooseRoomAdapter(this::customizeDevices, this::toggleRoom)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.applyDivider()

        // Runs again on every change to either field; if no mapped item is selected, Next is
        // disabled, and it becomes enabled as soon as one room is selected.
        collectState(viewModel, SceneEditViewState::entries, SceneEditViewState::allDevices) { entries, allDevices ->
            val devices = SceneRoomItemMapper.mapItems(graphArgs.mode, entries, allDevices)
            binding.bottomButtons.nextButton.isEnabled = devices.any { it.selected }
            adapter.updateData(devices)
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.bottomButtons.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Next moves on to the schedule step, while Back only pops the current destination.
        binding.bottomButtons.nextButton.setOnClickListener {
            findNavController().safeNavigate(SceneChooseRoomFragmentDirections.actionChooseRoomToSchedule())
        }
    }

    /**
     * Both when expressions cover every mode, so adding a mode forces a title and a header for it;
     * Edit is matched with is, so any Edit instance is covered.
     */
    private fun setupText(mode: SceneGraphMode) {
        val title = when (mode) {
            SceneGraphMode.FastCapture -> R.string.fast_capture
            SceneGraphMode.BuildNew -> R.string.build_new
            is SceneGraphMode.Edit -> R.string.edit_scene_rooms
        }
        val header = when (mode) {
            SceneGraphMode.FastCapture -> R.string.fast_capture_choose_rooms
            SceneGraphMode.BuildNew -> R.string.build_new_select_room
            is SceneGraphMode.Edit -> R.string.edit_scene_choose_rooms
        }

        binding.title.setText(title)
        binding.headerText.setText(header)
    }

    /**
     * A row with an ellipsis and no checkbox opens device customization instead of toggling.
     * Otherwise the tap flips the selection: an unselected room includes every device matching its
     * filter's predicate, and a selected room excludes them.
     */
    private fun toggleRoom(room: SceneRoomItem) {
        when {
            room.showEllipsis && !room.showCheckbox -> customizeDevices(room)
            !room.selected -> viewModel.includeDevices(room.filter.predicate)
            else -> viewModel.excludeDevices(room.filter.predicate)
        }
    }

    // region private methods

    private fun customizeDevices(room: SceneRoomItem) {
        // The room's filter is passed as the navigation argument to the devices screen.
        val action = SceneChooseRoomFragmentDirections.actionChooseRoomToDevices(room.filter)
        findNavController().safeNavigate(action)
    }

    // endregion
}
