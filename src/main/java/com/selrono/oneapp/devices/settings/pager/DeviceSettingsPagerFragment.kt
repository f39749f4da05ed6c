/*
 * Shows a swipeable pager of device cards built from the view model's device list, and lets the
 * user open a device's settings, delete it, or restart the blinking indication. onViewCreated sets
 * up the pager and paints the cards once from the view model's current state. It then collects
 * changes to the device list and indicated id, which show an error, leave the screen on an empty
 * list, or rebuild the cards through updateData. Page selection reports the focused device back to
 * the view model, and the view model's state drives the debounced search hint. Deleting a card
 * leads to hub instructions, a wake-up screen, or a direct delete in the view model.
 */
package com.selrono.oneapp.devices.settings.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Loading
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentDeviceSettingsPagerBinding
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.carouselAnimationRes
import com.selrono.oneapp.devices.carouselImageRes
import com.selrono.oneapp.devices.pluralNameRes
import com.selrono.oneapp.devices.searchHintRes
import com.selrono.oneapp.devices.shortNameRes
import com.selrono.oneapp.devices.statusIconRes
import com.selrono.oneapp.devices.pager.DeviceCardAdapter
import com.selrono.oneapp.devices.pager.DeviceCardItem
import com.selrono.oneapp.devices.pager.DeviceCardTransformer
import com.selrono.oneapp.devices.pager.toCardImageOverlay
import com.selrono.oneapp.devices.settings.WakeUpNextAction
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.classification
import com.selrono.oneapp.domain.devices.model.group
import com.selrono.oneapp.domain.devices.model.isHub
import com.selrono.oneapp.domain.devices.model.name
import com.selrono.oneapp.domain.devices.model.requiresWakeup
import com.selrono.oneapp.domain.devices.model.room
import com.selrono.oneapp.elements.HarmfulConfirmDialog
import com.selrono.oneapp.elements.ImageResource
import com.selrono.oneapp.extensions.Tuple3
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import com.selrono.oneapp.value
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeviceSettingsPagerFragment : Hilt_DeviceSettingsPagerFragment()
{
    /**
     * The viewModel delegate calls factory.create(args.filter) on first access, so injection must
     * complete before viewModel is first read.
     */
    @Inject
    lateinit var factory: DeviceSettingsPagerViewModel.Factory
    internal val args: DeviceSettingsPagerFragmentArgs by navArgs()

    /**
     * Assigned in onViewCreated before the page callback is registered; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DeviceCardAdapter

    internal val viewModel: DeviceSettingsPagerViewModel by viewModel { factory.create(args.filter) }
    private val binding: FragmentDeviceSettingsPagerBinding by viewBinding(FragmentDeviceSettingsPagerBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDeviceSettingsPagerBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        view.applyDefaultTopInsets()
        binding.bottomButton.applyBottomButtonInsets()
        binding.bottomButton.setOnClickListener { findNavController().navigateUp() }

        // The card actions are passed as function references to this fragment's methods, and the
        // last callback is an empty lambda, so that event does nothing here.
        adapter = DeviceCardAdapter(::goToDeviceSettings, ::deleteDevice, ::restartIndication) {}
        binding.devicePager.adapter = adapter
        binding.devicePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int)
            {
                // The selected position can lie past the adapter's end, for example after an
                // update shrinks the list; then the focus is cleared with null instead of calling
                // getItem out of range.
                if (adapter.itemCount > position) {
                    viewModel.updateFocusedDevice(adapter.getItem(position).id)
                } else {
                    viewModel.updateFocusedDevice(null)
                }
            }
        })
        binding.devicePager.addTransformer(DeviceCardTransformer())

        // Fills the cards from the state the view model already holds, so a recreated view shows
        // its list before the first collected emission; a missing device list is treated as empty.
        with(getCurrentState(viewModel)) {
            updateData(devices.value ?: emptyList(), indicatedId)
        }

        // Runs whenever devices or indicatedId changes. A Fail shows the default error with
        // navigateUp as its callback, a Success repopulates the screen, and the progress block is
        // visible only while the result is Loading.
        collectState(viewModel,
            DeviceSettingsPagerViewState::devices,
            DeviceSettingsPagerViewState::indicatedId
        ) { result, indicatedId ->
            if (result is Fail) {
                showDefaultError {
                    findNavController().navigateUp()
                }
            }

            if (result is Success) {
                showSuccess(result.value, indicatedId)
            }

            binding.progressBlock.isVisible = result is Loading
        }
        observeSearchHint()
    }

    /*
     * ==============================================================================================
     * Search Hint
     * ==============================================================================================
     */
    private fun observeSearchHint() {
        // Reduces the state to the three values the hint depends on and waits for 200 ms without a
        // change. It also drops repeats before turning the triple into text, so quick swipes do
        // not rewrite the hint for every page.
        val searchHintText = viewModel.state
            .map {
                Tuple3(
                    it.indicating,
                    it.indicateSupported,
                    it.focusedDevice?.classification,
                )
            }
            .debounce(200L)
            .distinctUntilChanged()
            .map { (isIndicating, isIndicateSupported, focusedClassification) ->
                getSearchHintText(isIndicating, isIndicateSupported, focusedClassification)
            }
        // Collection runs in the view's lifecycle scope and only while that lifecycle is at least
        // STARTED, so binding is touched only while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                searchHintText.collect { next ->
                    binding.searchHint.setText(next)
                }
            }
        }
    }

    private fun getSearchHintText(
        isIndicating: Boolean,
        isIndicateSupported: Boolean,
        focusedClassification: DeviceClassification?,
    ): String {
        // A hint shows only when indication is supported and a device is focused. If indication is
        // running, the hint is that device classification's searchHintRes; if not, it is the
        // tap-to-blink prompt. Every other case resolves R.string.empty.
        val stringRes = when (isIndicateSupported && focusedClassification != null) {
            true -> {
                when (isIndicating) {
                    true -> focusedClassification.searchHintRes
                    false -> R.string.tap_image_to_make_device_blink
                }
            }
            false -> R.string.empty
        }

        return getString(stringRes)
    }

    /*
     * ==============================================================================================
     * Populate
     * ==============================================================================================
     */
    private fun showSuccess(devices: List<Device>, indicatedId: DeviceId?) {
        // An empty list hides the content block and navigates up, and updateData still runs
        // afterwards with the empty list.
        val noDevices = devices.isEmpty()
        binding.contentBlock.isInvisible = noDevices
        if (noDevices) {
            findNavController().navigateUp()
        } else {
            val groups = devices.groupBy { it.classification }
            // The title uses a classification-specific plural only when every device shares one
            // classification. For example, three devices of one classification give that
            // classification's plural with count 3. Devices of two classifications, or a single
            // null classification key, fall back to quantity_devices.
            val pluralRes = when (groups.size) {
                1 -> groups.keys.first()?.pluralNameRes ?: R.plurals.quantity_devices
                else -> R.plurals.quantity_devices
            }

            with(binding) {
                title.text = resources.getQuantityString(pluralRes, devices.size, devices.size)
                bottomButton.text = getString(R.string.done)
            }
        }

        updateData(devices, indicatedId)
    }

    private fun updateData(devices: List<Device>, indicatedId: DeviceId?) {
        // Each device becomes one card, in the order of the list.
        val data = devices.map { device ->

            val carouselImage = when (device.model.carouselAnimationRes) {
                // A carouselAnimationRes of 0 is not a resource id, so the static carousel image
                // is used; any other value is shown as an animation, with false as its second
                // argument.
                0 -> ImageResource.Drawable(device.model.carouselImageRes)
                else -> ImageResource.Animation(device.model.carouselAnimationRes, false)
            }

            // Only devices that support Component.Delete get ic_delete; all others pass 0 in place
            // of a drawable id.
            val deleteIcon = when (device.supportsAll(Component.Delete)) {
                true -> R.drawable.ic_delete
                else -> 0
            }

            // The subtitle prefers the group name over the room name. indicating is true only for
            // cards whose id equals indicatedId, and never when indicatedId is null.
            DeviceCardItem(
                id = device.id,
                imageRes = carouselImage,
                statusImages = listOf(device.statusIconRes),
                topLeftButtonRes = deleteIcon,
                subtitle = device.group?.name ?: device.room?.name,
                title = device.name,
                buttonLabel = getString(R.string.edit_this__, getString(device.model.shortNameRes)),
                imageOverlay = device.toCardImageOverlay(),
                indicating = device.id == indicatedId
            )
        }

        adapter.updateData(data)
    }

    /*
     * ==============================================================================================
     * Actions
     * ==============================================================================================
     */
    private fun goToDeviceSettings(item: DeviceCardItem) {
        // The card id is wrapped in DeviceIdParcel for the settings destination, and navigation
        // goes through safeNavigate.
        val navAction = DeviceSettingsPagerFragmentDirections.actionDeviceSettingsPagerToDeviceSettings(DeviceIdParcel(item.id))
        findNavController().safeNavigate(navAction)
    }

    private fun deleteDevice(item: DeviceCardItem) {
        // The device is looked up again in the view model's current list; if that list is not
        // loaded or no longer holds the id, the tap does nothing.
        val device = getCurrentState(viewModel).devices.value?.find { it.id == item.id } ?: return

        // Hubs skip the confirm dialog and go to the hub deletion instructions screen instead.
        if (device.model.classification.isHub()) {
            val navAction = DeviceSettingsPagerFragmentDirections.actionDeviceSettingsPagerToDeleteHubInstructions(DeviceIdParcel(item.id))
            findNavController().safeNavigate(navAction)
        } else {
            HarmfulConfirmDialog(requireActivity()).apply {
                setTitle(R.string.delete_device_title)
                setBody(R.string.delete_device_body)
                setPositive(R.string.delete) {
                    when {
                        // After confirmation, a device that requires wakeup goes to the wake-up
                        // screen with a Delete next action that carries this fragment's
                        // destination id; any other device is deleted directly through the view
                        // model.
                        device.requiresWakeup -> {
                            val navAction = NavGraphDirections.actionToDeviceWakeUp(
                                DeviceIdParcel(item.id),
                                WakeUpNextAction.Delete(R.id.deviceSettingsPagerFragment, false)
                            )
                            findNavController().safeNavigate(navAction)
                        }
                        else -> viewModel.deleteDevice(item.id)
                    }
                }
                // Cancel is given no handler of its own.
                setNegative(R.string.cancel)
            }.show()
        }
    }

    /**
     * Passed to the adapter as its restart callback, and forwards to the view model.
     */
    private fun restartIndication() {
        viewModel.restartIndication()
    }
}
