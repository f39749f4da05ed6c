/*
 * Lists the devices matched by a navigation-argument filter for editing a scene, and turns each
 * list action into a change of the scene's device state in the view model. On every emission of
 * the scene's entries and device list, the devices are filtered, used for the title and mapped
 * into adapter items. Adapter callbacks then include or exclude devices, or write Power,
 * Brightness, FanSpeed or color components for every device matching an item's filter. Color
 * editing goes to a light control screen and comes back as a fragment result under
 * LIGHT_CONTROL_REQUEST_KEY, whose listener setupListeners registers in onViewCreated.
 */
package com.selrono.oneapp.home.scenes.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.control.lighting.LightControlSettings
import com.selrono.oneapp.control.lighting.LightControlTab
import com.selrono.oneapp.control.lighting.LightControlValues
import com.selrono.oneapp.databinding.FragmentSceneDevicesBinding
import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.ColorControlMode
import com.selrono.oneapp.domain.colors.model.RGBColor
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.FanSpeed
import com.selrono.oneapp.domain.devices.model.group
import com.selrono.oneapp.domain.devices.model.name
import com.selrono.oneapp.domain.devices.model.room
import com.selrono.oneapp.extensions.addDeviceSettingsItemDecoration
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.home.devicecontrol.isPoweredOn
import com.selrono.oneapp.home.scenes.SceneEditViewState
import dagger.hilt.android.AndroidEntryPoint

/**
 * The binding is built with FragmentSceneDevicesBinding::bind, so it relies on onCreateView having
 * inflated that same layout.
 */
@AndroidEntryPoint
class SceneDevicesFragment : Hilt_SceneDevicesFragment() {

    /**
     * args.filter decides both which devices are listed and which kind of name becomes the title.
     */
    private val args by navArgs<SceneDevicesFragmentArgs>()
    private val binding by viewBinding(FragmentSceneDevicesBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        return FragmentSceneDevicesBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        binding.doneButton.applyBottomButtonInsets()

        // Callbacks are passed by position, so their order must match SceneDeviceAdapter's
        // constructor.
        val adapter = SceneDeviceAdapter(
            this::onItemClick,
            this::onBrightnessChanged,
            this::onColorClick,
            this::onTogglePower,
            this::onFanSpeedChanged
        )

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addDeviceSettingsItemDecoration()

        // Both the title and every item are rebuilt on each emission, whether the scene entries or
        // the device list changed.
        collectState(viewModel, SceneEditViewState::entries, SceneEditViewState::allDevices)
        { entries, allDevices ->
            val devices = allDevices.filter(args.filter.predicate)
            setupTitle(devices, args.filter)
            adapter.updateData(SceneDeviceItemMapper.mapItems(entries, devices, requireContext()))
        }

        setupListeners()
    }

    /**
     * Includes the devices of a clicked item in the scene when the item is not selected yet,
     * otherwise excludes them.
     *
     * Only items that are both SelectableItem and ControllableItem are handled; other items are ignored.
     */
    private fun onItemClick(item: SceneDeviceListItem) {
        if (item is SceneDeviceListItem.SelectableItem && item is SceneDeviceListItem.ControllableItem) {
            if (!item.selected) {
                viewModel.includeDevices(item.filter.predicate)
            } else {
                viewModel.excludeDevices(item.filter.predicate)
            }
        }
    }

    /**
     * Brightness also decides power: 0 writes Power(false) with Brightness(0), while 40 writes
     * Power(true) with Brightness(40).
     */
    private fun onBrightnessChanged(item: SceneDeviceListItem.DimmableItem, brightness: Int) {
        viewModel.updateDeviceState(item.filter.predicate) {
            update(Component.Power(brightness > 0), Component.Brightness(brightness))
        }
    }

    private fun onColorClick(item: SceneDeviceListItem.DimmableItem) {
        // The tab follows the item's current color kind: an RGB color opens HSV and a CCT color
        // opens TUNABLE_WHITES.
        val selectedTab = when (item.color) {
            is RGBColor -> LightControlTab.HSV
            is CCTColor -> LightControlTab.TUNABLE_WHITES
        }
        // Falls back to 100 when the scene holds no saved brightness for this filter.
        val brightness = viewModel.currentState.lastOnBrightness[item.filter] ?: DEFAULT_TOGGLE_ON_BRIGHTNESS

        // The RGB and CCT flags come from the item's supported color modes, and the request key
        // routes the result back to the listener in setupListeners.
        findNavController().safeNavigate(
            SceneDevicesFragmentDirections.actionDevicesToLightControl(
                LightControlSettings(
                    ColorControlMode.RGB in item.supportedColorModes,
                    ColorControlMode.CCT in item.supportedColorModes,
                    false,
                    item.filter,
                    selectedTab,
                    true,
                    LIGHT_CONTROL_REQUEST_KEY,
                    LightControlValues(
                        filter = item.filter,
                        brightness = item.brightness,
                        lastOnBrightness = brightness,
                        color = item.color
                    )
                )
            )
        )
    }

    private fun onTogglePower(item: SceneDeviceListItem.PowerItem) {
        // Dimmable and fan speed items restore or save their level when toggled; other items only flip power.
        when (item) {
            is SceneDeviceListItem.DimmableItem -> onToggleDimmableItem(item)
            is SceneDeviceListItem.FanSpeedItem -> onToggleFanSpeedItem(item)
            else -> viewModel.updateDeviceState(item.filter.predicate) {
                // isPoweredOn is read inside the update block, so the new power is the inverse of
                // that block's current state rather than of the list item.
                update(Component.Power(!isPoweredOn))
            }
        }
    }

    private fun onFanSpeedChanged(item: SceneDeviceListItem.FanSpeedItem, speed: FanSpeed) {
        viewModel.updateDeviceState(item.filter.predicate) {
            // SPEED_0 also means off: it writes Power(false) with FanSpeed(SPEED_0), while any
            // other speed writes Power(true).
            val isOn = speed != FanSpeed.SPEED_0
            update(Component.Power(isOn), Component.FanSpeed(speed))
        }
    }

    private fun onToggleDimmableItem(item: SceneDeviceListItem.DimmableItem) {
        // Stays 0 when turning off, so Brightness(0) is written together with the flipped power.
        var brightness = 0
        // If the user is turning the device on, brightness should be set to the last on brightness
        // value in this scene.
        if (!item.isOn) {
            brightness = viewModel.currentState.lastOnBrightness[item.filter] ?: DEFAULT_TOGGLE_ON_BRIGHTNESS
        } else {
            // Otherwise, if turning the device off, we save the current brightness so it can be
            // restored when the device is turned on again.
            viewModel.saveLastOnBrightness(item.filter, item.brightness)
        }
        viewModel.updateDeviceState(item.filter.predicate) {
            // Which branch ran above follows item.isOn, but the power written here is flipped from
            // isPoweredOn inside the update block.
            update(Component.Power(!isPoweredOn), Component.Brightness(brightness))
        }
    }

    private fun onToggleFanSpeedItem(item: SceneDeviceListItem.FanSpeedItem) {
        // If the user is turning the device on, fan speed percentage should be set to the last on fan speed
        // percentage value in this scene, or to the default speed if there is none. When turning the device
        // off, we save the current speed percentage so it can be restored when the device is turned on again.
        val speed = when (!item.isOn) {
            // Uses SPEED_100 when this filter has no saved speed in the scene.
            true -> viewModel.currentState.lastOnFanSpeedPercentage[item.filter] ?: DEFAULT_TOGGLE_ON_FAN_SPEED
            else -> {
                viewModel.saveLastOnFanSpeedPercentage(item.filter, item.speed)
                FanSpeed.SPEED_0
            }
        }
        viewModel.updateDeviceState(item.filter.predicate) {
            update(Component.Power(!isPoweredOn), Component.FanSpeed(speed))
        }
    }

    /**
     * Covers RGBColor and CCTColor, picking the component kind that matches the color returned by
     * the light control screen.
     */
    private fun Color.toComponent(): Component = when (this) {
        is RGBColor -> Component.Color(this)
        is CCTColor -> Component.ColorTemperature(this)
    }

    private fun setupListeners() {
        // If the bundle holds no LightControlValues under "result", the scene is left unchanged.
        setFragmentResultListener(LIGHT_CONTROL_REQUEST_KEY) { _, bundle ->
            bundle.getParcelable<LightControlValues>("result")
                ?.let {
                    viewModel.updateDeviceState(it.filter.predicate) {
                        // Both color components are removed first, so a device moved between RGB
                        // and CCT keeps only the new kind; power then follows brightness, with 0
                        // meaning off.
                        remove(Component.Color.Key, Component.ColorTemperature.Key).update(
                            Component.Power(it.brightness > 0),
                            Component.Brightness(it.brightness),
                            it.color.toComponent()
                        )
                    }
                    // Storing the returned lastOnBrightness means a later toggle in
                    // onToggleDimmableItem restores the level chosen on the light control screen.
                    viewModel.saveLastOnBrightness(it.filter, it.lastOnBrightness)
                }
        }
        binding.doneButton.setOnClickListener {
            // Nothing is committed here; each edit was already sent to the view model when it
            // happened.
            findNavController().navigateUp()
        }
    }

    private fun setupTitle(devices: List<Device>, filter: DeviceControlFilter) {
        // With no matching device this is null, and the title text is set to null.
        val firstDevice = devices.firstOrNull()
        binding.title.text = when (filter) {
            is DeviceControlFilter.DeviceFilter -> firstDevice?.name
            is DeviceControlFilter.GroupFilter -> firstDevice?.group?.name
            is DeviceControlFilter.RoomFilter -> firstDevice?.room?.name
        }
    }

}

/**
 * Internal rather than private, so code elsewhere in the module can read it.
 */
internal val DEFAULT_TOGGLE_ON_FAN_SPEED = FanSpeed.SPEED_100
private const val DEFAULT_TOGGLE_ON_BRIGHTNESS = 100
/**
 * The same string must be used for the navigation request and for setFragmentResultListener, or
 * the result never reaches this fragment.
 */
private const val LIGHT_CONTROL_REQUEST_KEY = "scene_light_control_request"
