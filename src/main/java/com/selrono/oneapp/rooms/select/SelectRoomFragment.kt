/*
 * Shows a device's rooms so the user can pick one, add a new one, or leave without saving. The
 * view model is built from the navigation arguments, and its state is registered with this
 * fragment's saved-state registry. Two state collections drive the room list, the progress
 * indicator and the done button. Messages either close the screen after a successful select or
 * show the default error. Pressing done goes through confirmDeviceAwake, and the selection is
 * saved only in onDeviceAwake.
 */
package com.selrono.oneapp.rooms.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Incomplete
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentSelectRoomBinding
import com.selrono.oneapp.domain.rooms.Room
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectRoomFragment : Hilt_SelectRoomFragment() {

    @Inject
    lateinit var factory: SelectRoomViewModel.Factory

    private val binding by viewBinding(FragmentSelectRoomBinding::bind)
    val args by navArgs<SelectRoomFragmentArgs>()
    /**
     * Created lazily on first access, scoped to this fragment's viewModelStore; the factory lambda
     * runs only when the store has no model of this class.
     */
    private val viewModel: SelectRoomViewModel by ViewModelLazy(
            SelectRoomViewModel::class,
            { viewModelStore },
            {
                FactoryWrapper {
                    // The view model saves and restores its own state under its class name
                    val name = SelectRoomViewModel::class.java.name
                    savedStateRegistry.consumeRestoredStateForKey(name)
                    val model: BaseViewModel<SelectRoomViewState, SelectRoomMessage> =
                            factory.create(args.deviceId.id, args.roomId)
                    // Registering a second provider under the same key throws, so this relies on
                    // the lambda running once per registry.
                    savedStateRegistry.registerSavedStateProvider(name, model)
                    model
                }
            }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSelectRoomBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyDefaultTopInsets()
        binding.doneButton.applyBottomButtonInsets()
        val roomSelectionAdapter = SelectRoomAdapter(
                this::addNewRoom,
                this::selectRoom
        )

        binding.recyclerView.adapter = roomSelectionAdapter
        binding.recyclerView.applyDivider()

        collectMessages(viewModel) {
            when (it) {
                SelectRoomMessage.SuccessfulSelect -> findNavController().navigateUp()
                SelectRoomMessage.UnknownError -> {
                    showDefaultError()
                }
            }.exhaustive
        }
        collectState(
                viewModel,
                SelectRoomViewState::rooms,
                SelectRoomViewState::selectedRoomId,
                SelectRoomViewState::loading
        ) { rooms, selectedRoomId, loading ->
            if (rooms is Success) {
                bindRooms(roomSelectionAdapter, rooms.value, selectedRoomId)
            }
            // The spinner shows while rooms are still loading or while the view model reports
            // loading, for example during a save.
            binding.progressIndicator.setLoading(rooms is Incomplete || loading)
        }

        collectState(viewModel, SelectRoomViewState::selectedRoomId, SelectRoomViewState::loading) { selectedRoomId, loading ->
            binding.doneButton.isEnabled = selectedRoomId != null && !loading && viewModel.hasRoomChanged()
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.doneButton.setOnClickListener {
            confirmDeviceAwake()
        }
    }

    fun addNewRoom() {
        // Only the device id is passed on; the new room's screen does not receive the current
        // selection.
        findNavController().safeNavigate(SelectRoomFragmentDirections.actionSelectRoomToAddRoom(args.deviceId))
    }

    /**
     * The code and arguments are ignored; every call saves whatever room is currently selected.
     */
    override fun onDeviceAwake(code: Int, arguments: Bundle) {
        viewModel.saveSelection()
    }

    fun selectRoom(item: RoomSelection.Item) {
        viewModel.selectRoom(item.room.id)
    }

    private fun bindRooms(adapter: SelectRoomAdapter, rooms: List<Room>, selectedRoomId: String?) {
        // The header is always first, so each room sits one position after its index in rooms; an
        // empty list yields the header alone.
        val items = listOf(RoomSelection.Header) + rooms.map {
            RoomSelection.Item(
                    room = it,
                    selected = it.id == selectedRoomId
            )
        }

        adapter.updateData(items)
    }
}
