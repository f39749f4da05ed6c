/*
 * Shows the settings screen for one device: a collapsing header with the device's image, status
 * and an optional disabled overlay, and a list of settings items below it. State comes from a view
 * model built for the device id in the navigation arguments. The device state fills the header and
 * the settings list fills the adapter. Each item tap either flips a value through the view model,
 * opens a dialog, or navigates to a more specific settings screen. Deletion goes through a
 * separate wake-up view model, whose messages close the screen on success or show an error. The
 * app bar's scroll offset drives the fade of the image, the overlay text and the toolbar
 * background.
 */
package com.selrono.oneapp.devices.settings

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentDeviceSettingsBinding
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.detailsImageRes
import com.selrono.oneapp.devices.nameRes
import com.selrono.oneapp.devices.pager.DeviceCardItem
import com.selrono.oneapp.devices.pager.toCardImageOverlay
import com.selrono.oneapp.devices.settings.items.DeviceSettings
import com.selrono.oneapp.devices.shortNameRes
import com.selrono.oneapp.devices.statusIconRes
import com.selrono.oneapp.devices.stringRes
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.InnerRingSegment
import com.selrono.oneapp.domain.devices.model.TemperatureUnit
import com.selrono.oneapp.domain.devices.model.group
import com.selrono.oneapp.domain.devices.model.hasMotionSensor
import com.selrono.oneapp.domain.devices.model.hasNeutralWire
import com.selrono.oneapp.domain.devices.model.isFirmwareRestricted
import com.selrono.oneapp.domain.devices.model.isFourWireOnOff
import com.selrono.oneapp.domain.devices.model.isHub
import com.selrono.oneapp.domain.devices.model.room
import com.selrono.oneapp.elements.BottomMenuDialog
import com.selrono.oneapp.elements.HarmfulConfirmDialog
import com.selrono.oneapp.elements.OneActionDialog
import com.selrono.oneapp.elements.OneActionGraphicDialog
import com.selrono.oneapp.extensions.addDeviceSettingsItemDecoration
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.doOnApplyWindowInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.screenWidth
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.themeColor
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import com.selrono.oneapp.value
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.pow
import timber.log.Timber

@AndroidEntryPoint
class DeviceSettingsFragment : Hilt_DeviceSettingsFragment() {

    /**
     * Assisted factory used below to build the view model with the device id from the navigation
     * arguments.
     */
    @Inject lateinit var factory: DeviceSettingsViewModel.Factory

    private val binding by viewBinding(FragmentDeviceSettingsBinding::bind)
    /**
     * Created lazily on first access, so the factory must already be injected, which Hilt does
     * before onCreate's listener can fire.
     */
    private val viewModel: DeviceSettingsViewModel by viewModel { factory.create(graphArgs.deviceId.id) }

    /**
     * Read from the theme once per view in onViewCreated. The offset listener reads it on every
     * scroll, so it must be set before that listener is attached.
     */
    private lateinit var defaultToolbarBackgroundColor: Color

    private lateinit var adapter: DeviceSettingsAdapter

    /**
     * The result listener is registered here rather than in onViewCreated so it lives for the
     * whole fragment and not only the current view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs when another screen posts a result under this request key. If the bundle has no
        // "AmazonCode" string, nothing is sent to the view model.
        setFragmentResultListener("request_amazon_code") { _, result ->
            result.getString("AmazonCode")?.let {
                viewModel.setAlexaToken(graphArgs.deviceId.id, it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentDeviceSettingsBinding.inflate(inflater, container, false).root
    }

    /**
     * Wiring order matters: the adapter and the toolbar color must exist before state collection
     * and scroll events can reach them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clear the collapsing toolbar's own window insets handling
        ViewCompat.setOnApplyWindowInsetsListener(binding.collapsingToolbar, null)

        // The toolbar stays hidden until the first insets pass, then its top padding is the
        // padding it started with plus the status bar inset (for example 8 + 24 = 32 px), so it
        // never shows under the status bar.
        binding.toolbar.isVisible = false
        binding.toolbar.doOnApplyWindowInsets { view, insets, initialPadding ->
            view.updatePadding(top = initialPadding.top + insets.systemWindowInsetTop)
            binding.toolbar.isVisible = true
        }

        binding.recyclerView.applyDefaultBottomInsets()
        binding.recyclerView.addDeviceSettingsItemDecoration()
        // Item taps go to onSettingClicked and taps on an item's info affordance go to
        // onSettingInfoClicked.
        adapter = DeviceSettingsAdapter(::onSettingClicked, ::onSettingInfoClicked).also {
            binding.recyclerView.adapter = it
        }

        // Kept as a Color so the offset listener can rebuild it with a scaled alpha.
        defaultToolbarBackgroundColor = Color.valueOf(requireContext().themeColor(R.attr.colorToolbarBackground))

        // The listener is removed again in onDestroyBinding.
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener)
        // The header height is a fixed fraction of the screen width: on a 1080 px wide screen it
        // is (1080 × 0.8213333…).toInt() = 887 px.
        binding.appBarLayout.layoutParams.height = (requireActivity().screenWidth * 0.8213333333333334).toInt()
        binding.backButton.setOnClickListener { findNavController().navigateUp() }

        // Only a Success device state updates the header. Other states leave whatever was last
        // bound.
        viewModel.collectState(DeviceSettingsViewState::device) { device ->
            if (device is Success) {
                bindDevice(device.value)
            }
        }
        // Every emitted list replaces the adapter's data, so the list always mirrors the view
        // model state.
        viewModel.collectState(DeviceSettingsViewState::deviceSettings) { settings ->
            bindDeviceSettings(settings)
        }
        // Only these two messages are acted on. SuccessfulDelete closes this screen because the
        // device it shows is gone. Any other message is ignored here.
        wakeUpViewModel.collectMessages { message ->
            if (message == DeviceSettingsWakeUpMessage.SuccessfulDelete) {
                findNavController().navigateUp()
            } else if (message == DeviceSettingsWakeUpMessage.UnknownError) {
                showDefaultError()
            }
        }
    }

    /**
     * The binding is still available at this point, so the listener can be detached before the
     * view goes away and no later offset event touches a dead binding.
     */
    override fun onDestroyBinding() {
        super.onDestroyBinding()
        binding.appBarLayout.removeOnOffsetChangedListener(offsetListener)
    }

    /**
     * Toggle items send the inverse of the value the item currently shows, so one tap flips that
     * value. Navigation items pass this screen's device id unless noted. Sensor, room and group
     * edits go through navigateConfirmAwake. Item types not listed do nothing.
     */
    private fun onSettingClicked(setting: DeviceSettings) {
        when (setting) {
            is DeviceSettings.NameItem -> {
                val directions = DeviceSettingsFragmentDirections
                    .actionDeviceSettingsToName(graphArgs.deviceId)
                findNavController().safeNavigate(directions)
            }
            is DeviceSettings.RoomItem -> editRoom()
            is DeviceSettings.GroupItem -> editGroup()
            is DeviceSettings.DeleteItem -> deleteDevice()
            is DeviceSettings.BulbTypeItem -> {
                // If the device is not loaded yet, both wiring flags are passed as false.
                val action = DeviceSettingsFragmentDirections.actionDeviceSettingsToBulbType(
                    deviceId = graphArgs.deviceId,
                    hasNeutralWire = viewModel.state.value.device.value?.model?.hasNeutralWire ?: false,
                    fourWireOnOff = viewModel.state.value.device.value?.model?.isFourWireOnOff ?: false
                )
                findNavController().safeNavigate(action)
            }
            is DeviceSettings.LightRingIndicatorItem -> {
                // If the device is not loaded yet, hasMotionSensor is passed as false.
                val action = DeviceSettingsFragmentDirections.actionDeviceSettingsToLightRingIndicator(
                    deviceId = graphArgs.deviceId,
                    hasMotionSensor = viewModel.state.value.device.value?.model?.hasMotionSensor ?: false
                )
                findNavController().safeNavigate(action)
            }
            is DeviceSettings.InnerRingLightSegmentItem -> {
                // Each inner ring segment item carries its own key, so only that segment is
                // flipped.
                viewModel.setInnerRingLightSegment(graphArgs.deviceId.id, setting.key, !setting.segmentEnabled)
            }
            is DeviceSettings.WiFiDisconnectIndicatorItem -> {
                viewModel.setWiFiDisconnectIndicatorStatus(graphArgs.deviceId.id, !setting.indicatorEnabled)
            }
            is DeviceSettings.SensorItem -> {
                val directions = DeviceSettingsFragmentDirections
                    .actionDeviceSettingsToSensorSettings(graphArgs.deviceId)
                navigateConfirmAwake(directions)
            }
            is DeviceSettings.SensorRoomItem -> {
                val directions = DeviceSettingsFragmentDirections
                    .actionDeviceSettingsToMotionDetection(graphArgs.deviceId)
                findNavController().safeNavigate(directions)
            }
            is DeviceSettings.WifiItem -> editWifi()
            is DeviceSettings.CameraSettingsItem -> {
                val directions = DeviceSettingsFragmentDirections
                    .actionDeviceSettingsToCameraSettings(graphArgs.deviceId)
                findNavController().safeNavigate(directions)
            }
            is DeviceSettings.CloudStorageItem -> {
                val directions = DeviceSettingsFragmentDirections
                    .actionDeviceSettingsToCloudStorage(graphArgs.deviceId)
                findNavController().safeNavigate(directions)
            }
            is DeviceSettings.OutletItem -> {
                // Uses the id stored on the outlet item instead of this screen's device id, so the
                // outlet's own settings open.
                val directions = DeviceSettingsFragmentDirections
                    .actionDeviceSettingsToOutletSettings(DeviceIdParcel(setting.deviceId))
                findNavController().safeNavigate(directions)
            }
            is DeviceSettings.DetectionSettingsItem -> {
                val directions = DeviceSettingsFragmentDirections
                    .actionDeviceSettingsToCameraDetectionSettings(graphArgs.deviceId)
                findNavController().safeNavigate(directions)
            }
            is DeviceSettings.NotificationsItem -> {
                viewModel.toggleNotifications(graphArgs.deviceId.id, !setting.enabled)
            }
            is DeviceSettings.AlexaSettingsItem -> {
                // The Alexa screen is keyed by the item's serial number rather than the device id.
                val directions = DeviceSettingsFragmentDirections
                    .actionDeviceSettingsToAlexaSettings(setting.serialNumber)
                findNavController().safeNavigate(directions)
            }
            is DeviceSettings.TemperatureUnitItem -> {
                // The list order sets the menu order, so Fahrenheit is shown first. Labels come
                // from each unit's stringRes.
                val units = listOf(TemperatureUnit.Fahrenheit, TemperatureUnit.Celsius)
                BottomMenuDialog(requireContext(), units) { getString(it.stringRes) }.apply {
                    // The chosen unit goes straight to the view model, which takes no device id
                    // for this call.
                    setItemListener { _, unit -> viewModel.setThermostatTemperatureUnit(unit) }
                }.show()
            }
            is DeviceSettings.ThermostatEarlyOnItem -> {
                viewModel.toggleThermostatEarlyOn(graphArgs.deviceId.id, !setting.enabled)
            }
            is DeviceSettings.LockThermostatItem -> {
                viewModel.toggleThermostatLock(graphArgs.deviceId.id, !setting.enabled)
            }
            is DeviceSettings.ThermostatAutomaticUpdatesItem -> {
                viewModel.toggleAutoOtaUpdates(graphArgs.deviceId.id, !setting.enabled)
            }
            is DeviceSettings.ThermostatHumidityItem -> {
                val directions = DeviceSettingsFragmentDirections
                    .actionDeviceSettingsToHumidity(graphArgs.deviceId)
                findNavController().safeNavigate(directions)
            }
            is DeviceSettings.ThermostatEcoTemperatureSettingsItem -> {
                val directions = DeviceSettingsFragmentDirections
                    .actionDeviceSettingsToEcoTemperature(graphArgs.deviceId)
                findNavController().safeNavigate(directions)
            }
            is DeviceSettings.ThermostatSensorCalibrationItem -> {
                val directions = DeviceSettingsFragmentDirections
                    .actionDeviceSettingsToThermostatCalibration(graphArgs.deviceId)
                findNavController().safeNavigate(directions)
            }
            is DeviceSettings.ThermostatSensorManageItem -> {
                val directions = DeviceSettingsFragmentDirections
                    .actionDeviceSettingsToThermostatSensorSettings(graphArgs.deviceId)
                findNavController().safeNavigate(directions)
            }
            is DeviceSettings.ThermostatFilterServiceItem -> {
                val directions = DeviceSettingsFragmentDirections
                    .actionDeviceSettingsToThermostatFilterReplacement(graphArgs.deviceId)
                findNavController().safeNavigate(directions)
            }
            else -> {}
        }
    }

    /**
     * Does nothing if the device has not loaded yet. The current room id, which may be null, is
     * passed so the picker can mark it.
     */
    private fun editRoom() {
        val device = getCurrentState(viewModel).device.value ?: return
        val directions = DeviceSettingsFragmentDirections.actionDeviceSettingsToSelectRoom(graphArgs.deviceId,
            device.room?.id
        )
        navigateConfirmAwake(directions)
    }

    /**
     * The firmware check runs before the room check, so a restricted device always gets the update
     * prompt, even when it has no room.
     */
    private fun editGroup() {
        val device = getCurrentState(viewModel).device.value ?: return
        if (device.isFirmwareRestricted(Component.Group)) {
            showGroupNotSupportedDialog()
            return
        }
        // A group is chosen within a room, so a device without a room is only logged and no
        // navigation happens.
        val roomId = device.room?.id
        if (roomId == null) {
            Timber.e("Device without room can't add group")
            return
        }
        // The current group id may be null when the device is in no group.
        val directions = DeviceSettingsFragmentDirections.actionDeviceSettingsToSelectGroup(graphArgs.deviceId,
            roomId,
            device.group?.id
        )
        navigateConfirmAwake(directions)
    }

    private fun editWifi() {
        val directions = DeviceSettingsFragmentDirections.actionDeviceSettingsToWifi(graphArgs.deviceId)
        findNavController().safeNavigate(directions)
    }

    /**
     * Hubs skip the confirm dialog and open a dedicated instructions screen. Every other device is
     * asked to confirm first.
     */
    private fun deleteDevice() {
        val device = getCurrentState(viewModel).device.value ?: return
        if (device.classification.isHub()) {
            val directions = DeviceSettingsFragmentDirections.actionDeviceSettingsToDeleteHubInstructions(DeviceIdParcel(device.id))
            findNavController().safeNavigate(directions)
        } else {
            HarmfulConfirmDialog(requireActivity()).apply {
                setTitle(R.string.delete_device_title)
                setBody(R.string.delete_device_body)
                setPositive(R.string.delete) {
                    // When requiresWakeUp is true, deletion goes through the wake-up screen with a
                    // Delete follow-up that pops back past this settings screen. Otherwise the
                    // wake-up view model deletes directly, and its SuccessfulDelete message closes
                    // this screen from onViewCreated.
                    val isAwake = getCurrentState(wakeUpViewModel).requiresWakeUp
                    if (isAwake) {
                        val directions = NavGraphDirections.actionToDeviceWakeUp(
                            graphArgs.deviceId,
                            WakeUpNextAction.Delete(
                                popUpTo = R.id.deviceSettingsFragment,
                                inclusive = true
                            )
                        )
                        findNavController().safeNavigate(directions)
                    } else {
                        wakeUpViewModel.deleteDevice(graphArgs.deviceId.id)
                    }
                }
                setNegative(R.string.cancel)
            }.show()
        }
    }

    /**
     * Only inner ring segment items have an info dialog. Info taps on any other item are ignored.
     */
    private fun onSettingInfoClicked(setting: DeviceSettings) {
        when (setting) {
            is DeviceSettings.InnerRingLightSegmentItem -> {
                val key = setting.key
                showSettingInfoDialog(key)
            }
            else -> Unit
        }
    }

    /**
     * The title fills the edit_this__ format with the model's short name. The image and status
     * icon come from model and device resources.
     */
    private fun bindDevice(device: Device) {
        binding.title.text = getString(R.string.edit_this__, getString(device.model.shortNameRes))
        binding.deviceImage.setImageResource(device.model.detailsImageRes)
        binding.statusImage.setImageResource(device.statusIconRes)

        // The overlay is shown only for the Disabled variant, which supplies its title and body.
        // Any other variant hides it.
        val overlay = device.toCardImageOverlay()
        if (overlay is DeviceCardItem.ImageOverlay.Disabled) {
            binding.appBarImageOverlay.isVisible = true
            binding.overlayTitle.setText(overlay.titleRes)
            binding.overlayBody.setText(overlay.bodyRes)
        } else {
            binding.appBarImageOverlay.isGone = true
        }
    }

    /**
     * The whole list is handed to the adapter, which decides how to apply the change.
     */
    private fun bindDeviceSettings(settings: List<DeviceSettings>) {
        adapter.updateData(settings)
    }

    /**
     * The positive action opens the firmware updates screen. "Later" just dismisses.
     */
    private fun showGroupNotSupportedDialog() {
        OneActionDialog(requireContext()).apply {
            setTitle(R.string.group_not_supported_title)
            setBody(R.string.group_not_supported_body)
            setPositive(R.string.update_firmware) {
                val directions = DeviceSettingsFragmentDirections.actionDeviceSettingsToFirmwareUpdates()
                findNavController().safeNavigate(directions)
            }
            setNegative(R.string.later)
        }.show()
    }

    /**
     * Each segment key picks its own animation and description. The exhaustive call makes the when
     * cover every Key, so a new key needs a branch here.
     */
    private fun showSettingInfoDialog(key: InnerRingSegment.Key) {
        OneActionGraphicDialog(requireContext()).apply {
            setTitle(key.nameRes)
            setPositive(R.string.got_it)
            when (key) {
                InnerRingSegment.Key.PrivacyModeLight -> {
                    setAnimation(R.raw.animation_sol_privacy_mode_light)
                    setBody(R.string.inner_ring_light_privacy_mode_description)
                }
                InnerRingSegment.Key.ClockDisplay -> {
                    setAnimation(R.raw.animation_sol_clock_display)
                    setBody(R.string.inner_ring_light_clock_display_description)
                }
                InnerRingSegment.Key.TimerDisplay -> {
                    setAnimation(R.raw.animation_sol_timer_mode)
                    setBody(R.string.inner_ring_light_timer_display_description)
                }
            }.exhaustive
        }.show()
    }


    /**
     * Declared as a property so the same instance can be both added and removed. Worked example:
     * with totalScrollRange 400 and verticalOffset -200, percent is 0.5. The image alpha becomes
     * 0.5, the overlay text alpha becomes 0.25, and the toolbar alpha becomes half the theme
     * color's alpha. Fully collapsed (offset -400) gives percent 0, so the image and text are
     * invisible and the toolbar has the full theme alpha.
     */
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        // verticalOffset is negative while collapsing, so percent goes from 1 (expanded) to 0 (collapsed)
        val percent = (verticalOffset / appBarLayout.totalScrollRange.toFloat()) + 1
        // Device image scrolls out of view
        binding.deviceImage.alpha = percent
        // Text appears quickly as it comes into view from completely hidden
        binding.overlayTitle.alpha = (percent.toDouble().pow(2.0)).toFloat()
        // The body uses the same squared curve as the title so both fade together.
        binding.overlayBody.alpha = (percent.toDouble().pow(2.0)).toFloat()
        // Toolbar comes into view from completely transparent
        binding.toolbar.setBackgroundColor(defaultToolbarBackgroundColor.let {
            // Only the alpha changes. The RGB channels stay those of the theme's toolbar color.
            Color.valueOf(it.red(), it.green(), it.blue(), it.alpha() * (1 - percent))
        }.toArgb())
    }
}
