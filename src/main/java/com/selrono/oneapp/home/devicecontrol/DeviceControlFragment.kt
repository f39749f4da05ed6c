/*
 * Shows a list of device controls from DeviceControlViewModel, narrowed by the control and tile
 * filters passed in the fragment's arguments, and turns item taps into view-model calls or
 * navigation. The view model's state is split into a user-role flow and an items flow. These are
 * combined into adapter data and collected only while the view is at least STARTED. After each
 * data update, and on each scroll, the visible adapter range is scanned, and the camera views
 * found in it are handed to the view model as monitors. onStop hands over an empty monitor map and
 * onDestroyView clears the view model's local values. Arguments must be set through newInstance,
 * because args and the view model factory both read them.
 */
package com.selrono.oneapp.home.devicecontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.control.lighting.LightControlTab
import com.selrono.oneapp.databinding.FragmentDeviceControlBinding
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.FanSpeed
import com.selrono.oneapp.domain.locations.UserRole
import com.selrono.oneapp.elements.BottomMenuDialog
import com.selrono.oneapp.elements.HarmfulConfirmDialog
import com.selrono.oneapp.elements.OneActionDialog
import com.selrono.oneapp.elements.VisibleWindowOnScrollListener
import com.selrono.oneapp.elements.getVisibleWindow
import com.selrono.oneapp.extensions.addVerticalSpacingItemDecoration
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopAndBottomInsets
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.home.ErrorFragmentParams
import com.selrono.oneapp.home.adapter.CameraItemViewHolder
import com.selrono.oneapp.home.adapter.DeviceControlAdapter
import com.selrono.oneapp.home.adapter.DeviceControlItem
import com.selrono.oneapp.value
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class DeviceControlFragment : Hilt_DeviceControlFragment() {

    val binding: FragmentDeviceControlBinding by viewBinding(FragmentDeviceControlBinding::bind)

    /**
     * Read once, on first access, from the bundle key written by newInstance; a fragment created
     * any other way throws here the first time args or the view model is used.
     */
    val args: DeviceControlFragmentArgs by lazy {
        arguments?.getParcelable<DeviceControlFragmentArgs>(ARGUMENTS) ?:
            throw IllegalStateException("Missing required arguments")
    }

    @Inject lateinit var factory: DeviceControlViewModel.Factory
    private val viewModel: DeviceControlViewModel by viewModels {
        FactoryWrapper {
            // The view model is registered as the saved state provider under its class name
            val key = DeviceControlViewModel::class.java.name
            // Any restored bundle under this key is consumed before the new model registers itself
            // as the provider for the same key.
            savedStateRegistry.consumeRestoredStateForKey(key)
            val model = factory.create(args.controlFilter, args.tileFilter)
            // From here on the model supplies the state stored under its class name whenever the
            // registry saves state.
            savedStateRegistry.registerSavedStateProvider(key, model)
            model
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentDeviceControlBinding.inflate(inflater, container, false)
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With action bar padding, both top and bottom insets are applied; otherwise the top
        // padding is forced to zero and only bottom insets are added.
        if (args.addActionBarPadding) {
            binding.recyclerView.applyDefaultTopAndBottomInsets()
        } else {
            binding.recyclerView.apply {
                setPadding(paddingLeft, 0, paddingRight, paddingBottom)
                applyDefaultBottomInsets()
            }
        }

        binding.recyclerView.addVerticalSpacingItemDecoration(R.dimen.spacing_small)
        adapter = DeviceControlAdapter(
                ::onItemClicked,
                ::onDisconnectedItemClick,
                ::togglePower,
                ::updateBrightness,
                ::onActionClick,
                ::onEllipsisClick,
                ::updateFanSpeed
        )

        binding.recyclerView.adapter = adapter
        // Items arrive asynchronously from the flow, so scroll position restoration is held back
        // until the adapter has at least one item.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // Reports the first and last visible positions as the user scrolls, so camera monitors
        // follow the visible window.
        binding.recyclerView.addOnScrollListener(VisibleWindowOnScrollListener(
            viewLifecycleOwner.lifecycleScope,
            listener = { first, last -> updateMonitors(first, last) }
        ))

        val userRoleFlow = viewModel.state.map { it.userRole }
        // Re-emits whenever either the role or the items change; any items value other than
        // Success becomes an empty list.
        val adapterItemsFlow = userRoleFlow.combine(viewModel.state.map { it.items }) { role, items ->
            if (items is Success) {
                // Navigation happens as a side effect inside the mapping; the empty list is still
                // returned and shown.
                if (items.value.isEmpty() && args.autoNavigateUpEnabled) {
                    findNavController().navigateUp()
                }

                // Example: on the unfiltered root screen an Admin gets the items plus an
                // AddDevicesItem at the end, while a Guest, or any filtered screen, gets the items
                // unchanged.
                val isRootDeviceControl = args.tileFilter == null && args.controlFilter == null
                val isAdmin = role.value == UserRole.Admin
                if (isRootDeviceControl && isAdmin) {
                    items.value + DeviceControlItem.AddDevicesItem
                } else {
                    items.value
                }
            } else {
                emptyList()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is suspended while the view is below STARTED, which matches onStop
            // clearing the monitors.
            viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                adapterItemsFlow.collect {
                    adapter.updateData(it)
                    // Data changes can move cameras into or out of view without any scroll event,
                    // so the visible window is measured again after each update.
                    binding.recyclerView.layoutManager?.apply {
                        getVisibleWindow().let { (first, last) -> updateMonitors(first, last) }
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // An empty map tells the view model that no camera is on screen while the fragment is
        // stopped.
        viewModel.updateDisplayedItemMonitors(mapOf())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clearLocalValues()
    }

    /**
     * Assigned in onViewCreated; any use before that throws.
     */
    lateinit var adapter: DeviceControlAdapter

    /**
     * Only four item kinds react to a tap; every other item is ignored.
     */
    fun onItemClicked(item: DeviceControlItem) {
        if (item is DeviceControlItem.AddDevicesItem) {
            findNavController().safeNavigate(NavGraphDirections.actionToAddDevice())
        } else if (item is DeviceControlItem.SectionHeader && item.type == DeviceControlItem.SectionHeader.Type.UnassignedDevices) {
            // A role other than Admin or Guest opens no dialog.
            when (getCurrentState(viewModel).userRole.value) {
                UserRole.Admin ->
                    showAdminUnassignedDevicesDialog()
                UserRole.Guest ->
                    showGuestUnassignedDevicesDialog()
                else -> Unit
            }
        } else if (item is DeviceControlItem.CameraItem) {
            findNavController().safeNavigate(NavGraphDirections.actionToCamera(DeviceIdParcel(item.id)))
        } else if (item is DeviceControlItem.ThermostatItem) {
            findNavController().safeNavigate(NavGraphDirections.actionToThermostatControl(DeviceIdParcel(item.id)))
        }
    }

    fun onDisconnectedItemClick(item: DeviceControlItem.StatefulItem) {
        // Only dimmable and toggle items carry a name here; other stateful items fall back to the
        // unassigned devices string.
        val itemName = when (item) {
            is DeviceControlItem.DimmableItem -> item.name
            is DeviceControlItem.ToggleItem -> item.name
            else -> null
        }
        val name = itemName ?: getString(R.string.unassigned_devices)
        findNavController().safeNavigate(
            NavGraphDirections.actionToError(
                ErrorFragmentParams.createUnableToConnect(
                    resources, name
                )
            )
        )
    }

    fun updateMonitors(first: Int, last: Int) {
        // Both positions equal NO_POSITION when nothing is laid out; the previous monitors are
        // then left as they are.
        if (first == RecyclerView.NO_POSITION && last == RecyclerView.NO_POSITION) return

        val monitorMap = mutableMapOf<DeviceId, Any>()
        // The range is inclusive, so first 2 and last 5 checks four positions; only camera holders
        // that have a bound item add an entry, keyed by device id.
        for (i in first..last) {
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(i)
            when (holder) {
                is CameraItemViewHolder -> {
                    holder.boundItem?.let {
                        Timber.v("Camera monitor is gathered for $it")
                        monitorMap[it.id] = holder.binding.tuyaCamera.createdView()
                    }
                }
            }
        }
        // The map covers only the given range, so cameras outside it are absent from what is sent.
        viewModel.updateDisplayedItemMonitors(monitorMap)
    }

    fun togglePower(item: DeviceControlItem.PowerItem) {
        viewModel.togglePower(item)
    }

    fun updateBrightness(
        item: DeviceControlItem.ControllableItem,
        brightness: Int
    ) {
        viewModel.updateBrightness(item, brightness)
    }

    fun updateFanSpeed(
        item: DeviceControlItem.FanSpeedSwitchItem,
        speed: FanSpeed
    ) {
        viewModel.updateFanSpeed(item, speed)
    }

    fun onEllipsisClick(filter: DeviceControlFilter) {
        // Opens another device control screen with the chosen control filter while keeping this
        // screen's tile filter.
        findNavController().safeNavigate(NavGraphDirections.actionToDeviceControl(filter, args.tileFilter))
    }

    /**
     * Only a DimmableItem navigates; for any other item the action does nothing.
     */
    private fun DeviceControlItem.showLightControl(fragment: DeviceControlFragment, tab: LightControlTab) {
        if (this is DeviceControlItem.DimmableItem) {
            fragment.findNavController().safeNavigate(NavGraphDirections.actionToLightControl(getLightControlSettings(tab)))
        }
    }

    fun onActionClick(item: DeviceControlItem, action: DeviceControlItem.Action) {
        when (action) {
            DeviceControlItem.Action.FULL_COLOR -> item.showLightControl(this, LightControlTab.HSV)
            DeviceControlItem.Action.TUNABLE_WHITE -> item.showLightControl(this, LightControlTab.TUNABLE_WHITES)
            DeviceControlItem.Action.TRUE_IMAGE -> {
                if (item is DeviceControlItem.TrueImageItem) {
                    // If a true image set already exists, the user chooses between recapture and
                    // removal; otherwise capture starts directly.
                    if (item.trueImageSet != null) {
                        showTrueImageMenu(item)
                    } else {
                        captureTrueImage(item)
                    }
                }
            }
            else -> {}
        }
    }

    private fun captureTrueImage(item: DeviceControlItem.TrueImageItem) {
        findNavController().safeNavigate(NavGraphDirections.actionToTrueImageCapture(item.filter))
    }

    private fun showTrueImageMenu(item: DeviceControlItem.TrueImageItem) {
        val options = listOf(
            R.string.recapture_true_image,
            R.string.remove_true_image,
        )

        BottomMenuDialog(requireContext(), options) { getString(it) }.apply {
            // The data passed back is the string resource id from options, so each id maps to one
            // action.
            setItemListener { _, data ->
                when (data) {
                    R.string.recapture_true_image -> captureTrueImage(item)
                    R.string.remove_true_image -> showTrueImageRemoveConfirmDialog(item)
                }
            }
        }.show()
    }

    private fun showTrueImageRemoveConfirmDialog(item: DeviceControlItem.TrueImageItem) {
        HarmfulConfirmDialog(requireContext()).apply {
            setTitle(R.string.confirm_remove_true_image_header)
            setBody(R.string.confirm_remove_true_image_body)
            // Deletion runs only on the positive button; cancelling leaves the true images in
            // place.
            setPositive(R.string.remove) { viewModel.deleteTrueImages(item.filter) }
            setNegative(R.string.cancel)
        }.show()
    }

    private fun showAdminUnassignedDevicesDialog() {
        OneActionDialog(requireContext()).apply {
            setTitle(R.string.unassigned_devices)
            setBody(R.string.unassigned_devices_admin_body)
            // The admin body points to device settings, and the positive button navigates to the
            // rooms and devices menu.
            setPositive(R.string.go_to_device_settings) {
                findNavController().safeNavigate(NavGraphDirections.actionToRoomsAndDevicesMenu())
            }
            setNegative(R.string.later)
        }.show()
    }

    private fun showGuestUnassignedDevicesDialog() {
        OneActionDialog(requireContext()).apply {
            setTitle(R.string.unassigned_devices)
            setBody(R.string.unassigned_devices_guest_body)
            // The guest variant attaches no action to its positive button and hides the negative
            // one by passing null.
            setPositive(R.string.okay)
            setNegative(null)
        }.show()
    }

    companion object {
        private const val ARGUMENTS = "arguments"

        /**
         * Stores the arguments under the same key that the args property reads back.
         */
        fun newInstance(args: DeviceControlFragmentArgs): DeviceControlFragment {
            return DeviceControlFragment().apply {
                arguments = Bundle().apply { putParcelable(ARGUMENTS, args) }
            }
        }
    }
}
