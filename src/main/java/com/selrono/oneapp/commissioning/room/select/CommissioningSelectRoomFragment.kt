/*
 * Shows the rooms available for commissioning, lets the user pick one and passes the choice on.
 * The view model is built from the rooms in the navigation arguments. Its state drives the
 * adapter, the progress indicator and the Next button. Tapping an item only records the selection
 * in the view model. Next reads the current selection from state, dispatches it as an
 * UpdateComponent action and then navigates on. Adding a room navigates with the Add direction
 * instead.
 */
package com.selrono.oneapp.commissioning.room.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Incomplete
import com.selrono.oneapp.Success
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentCommissioningSelectRoomBinding
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommissioningSelectRoomFragment : Hilt_CommissioningSelectRoomFragment() {
    @Inject
    lateinit var factory: CommissioningSelectRoomViewModel.Factory

    private val args by navArgs<CommissioningSelectRoomFragmentArgs>()
    private val binding by viewBinding(FragmentCommissioningSelectRoomBinding::bind)
    private val viewModel by viewModel {
        // A missing newRooms argument becomes an empty list rather than null.
        factory.create(args.newRooms?.toList().orEmpty())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentCommissioningSelectRoomBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply window insets to the view and the bottom buttons
        view.applyDefaultTopInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()

        // Set up the recyclerview adapter
        val roomSelectionAdapter = CommissioningSelectRoomAdapter(
            onAddNewRoomClicked = this::addNewRoom,
            onItemClicked = this::selectRoom
        )
        binding.recyclerView.adapter = roomSelectionAdapter
        binding.recyclerView.applyDivider()

        // Rooms and selection are collected together, so the list is rebuilt when either changes
        // and the selected flags stay in step. Items are rebound only on Success, so the
        // previously shown list remains while loading.
        collectState(
            viewModel,
            CommissioningSelectRoomViewState::rooms,
            CommissioningSelectRoomViewState::selectedRoom
        ) { rooms, selectedRoom ->
            if (rooms is Success) {
                bindRooms(roomSelectionAdapter, rooms.value, selectedRoom)
            }
            // The indicator is shown exactly while rooms is Incomplete.
            binding.progressIndicator.setLoading(rooms is Incomplete)
        }

        // Next stays disabled until a room is selected, and is disabled again if the selection
        // becomes null.
        collectState(viewModel, CommissioningSelectRoomViewState::selectedRoom) { selectedRoom ->
            binding.bottomButtons.nextButton.isEnabled = selectedRoom != null
        }

        setupListeners()
    }

    private fun setupListeners() {
        // Handle bottom button clicks
        binding.bottomButtons.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.bottomButtons.nextButton.setOnClickListener {
            // The selection is read from state at click time, so Next acts on the latest choice
            // even if the button state lagged.
            viewModel.state.value.selectedRoom?.let { confirmSelection(it) }
        }
    }

    private fun addNewRoom() {
        navigate(CommissioningDirection.Add)
    }

    private fun confirmSelection(room: CommissioningComponent.Room) {
        // The update is dispatched before navigate(), so the chosen room is recorded before the
        // screen moves on.
        performAction(CommissioningAction.UpdateComponent(room))
        navigate()
    }

    private fun selectRoom(item: CommissioningRoomSelection.Item) {
        // Let the view model know the selected room
        viewModel.selectRoom(item.room)
    }

    private fun bindRooms(
        roomsSelectionAdapter: CommissioningSelectRoomAdapter,
        rooms: List<CommissioningComponent.Room>,
        selectedRoom: CommissioningComponent.Room?
    ) {
        // The Header row is always first, so adapter positions are one greater than room indices.
        // Selection is matched with ==, so every room equal to selectedRoom is marked selected.
        roomsSelectionAdapter.updateData(
            listOf(CommissioningRoomSelection.Header)
                    + rooms.map { CommissioningRoomSelection.Item(it, selected = selectedRoom == it) }
        )
    }
}
