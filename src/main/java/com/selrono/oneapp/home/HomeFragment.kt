/*
 * Drives the home screen, which shows the current location's name and image in a tall collapsing
 * app bar above a child fragment that lists or controls the location's devices. onViewCreated
 * subscribes to individual HomeViewState properties, and each change updates views, toggles the
 * admin-only controls or swaps the child fragment. One-off view model messages open the firmware
 * update dialog. Every onStart checks fine location permission and may lead through two dialogs to
 * the system request, whose result goes back to the view model. The app bar offset listener fades
 * the header; it is added in onViewCreated and removed in onDestroyBinding.
 */
package com.selrono.oneapp.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.material.appbar.AppBarLayout
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Fail
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentHomeBinding
import com.selrono.oneapp.domain.locations.UserRole
import com.selrono.oneapp.domain.reviews.ReviewTrigger
import com.selrono.oneapp.elements.OneActionDialog
import com.selrono.oneapp.elements.OneAlertDialog
import com.selrono.oneapp.elements.transformations.ColorFilterTransform
import com.selrono.oneapp.elements.transformations.MaskTransform
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.doOnApplyWindowInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.load
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.screenHeight
import com.selrono.oneapp.extensions.showBadge
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.themeColor
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.home.devicecontrol.DeviceControlFragment
import com.selrono.oneapp.home.devicecontrol.DeviceControlFragmentArgs
import com.selrono.oneapp.home.tile.DeviceTileFragment
import com.selrono.oneapp.reviews.ReviewTriggerScreen
import com.selrono.oneapp.value
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), ReviewTriggerScreen {

    /**
     * Each get() yields a HomeViewModel instance, so it is only called from the factory below,
     * which runs when the store has no instance yet.
     */
    @Inject
    lateinit var viewModelProvider: Provider<HomeViewModel>

    private val binding by viewBinding(FragmentHomeBinding::bind)

    // The view model's saved state is restored and registered under its class name
    private val viewModel: HomeViewModel by ViewModelLazy(
        HomeViewModel::class,
        { viewModelStore },
        {
            // registerSavedStateProvider throws if the key already has a provider, so the view
            // model doubles as the SavedStateProvider and is registered only when this factory
            // creates it.
            FactoryWrapper {
                val name = HomeViewModel::class.java.name
                savedStateRegistry.consumeRestoredStateForKey(name)
                viewModelProvider.get().also { savedStateRegistry.registerSavedStateProvider(name, it) }
            }
        }
    )

    /**
     * verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed. With a range
     * of 400 and an offset of -100, alpha is 0.75: the photo and title stay mostly visible and the
     * toolbar gets a quarter of the theme color's alpha. At full collapse the header is invisible
     * and the toolbar is fully colored.
     */
    private val offsetListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha = 1f + (verticalOffset.toFloat() / appBarLayout.totalScrollRange)
            binding.photo.alpha = alpha
            binding.title.alpha = alpha

            val background = Color.valueOf(defaultToolbarBackgroundColor.red(),
                defaultToolbarBackgroundColor.green(),
                defaultToolbarBackgroundColor.blue(),
                defaultToolbarBackgroundColor.alpha() * (1f - alpha))

            binding.toolbar.setBackgroundColor(background.toArgb())
        }

    /**
     * This is assigned in onViewCreated before offsetListener is attached. Reading it earlier
     * would throw, because lateinit has no default.
     */
    private lateinit var defaultToolbarBackgroundColor: Color

    /**
     * This must be registered while the fragment is being constructed, because Activity Result
     * launchers cannot be registered after the fragment is created.
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val showRequestPermissionRationale =
                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)

            // We don't have the permission, show a dialog prompting the user to go to Settings
            if (!granted && !showRequestPermissionRationale) {
                showPermissionRationaleDeniedDialog()
            }

            // The result is reported whether or not it was granted.
            viewModel.updateSystemPermissionStatus(Manifest.permission.ACCESS_FINE_LOCATION, granted)
        }

    override val reviewTrigger = ReviewTrigger.DeviceCommissioned

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHomeBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Removing the collapsing toolbar's own inset handling leaves the toolbar below as the
        // only view that pads for the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.collapsingToolbar, null)

        // The toolbar stays hidden until its first insets arrive, so it never appears without the
        // status bar padding.
        binding.toolbar.visibility = View.GONE
        binding.toolbar.doOnApplyWindowInsets { v, insets, padding ->
            v.updatePadding(top = padding.top + insets.systemWindowInsetTop)
            binding.toolbar.visibility = View.VISIBLE
        }
        defaultToolbarBackgroundColor = Color.valueOf(requireContext().themeColor(R.attr.colorToolbarBackground))

        // The app bar takes half the screen height; on a 2000 px screen it is 1000 px.
        binding.appBarLayout.layoutParams.height = (requireActivity().screenHeight * 0.5f).toInt()
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener)

        viewModel.collectState(HomeViewState::deviceMode) { deviceModeAsync ->
            if (deviceModeAsync is Success) updateMode(deviceModeAsync.value)
            if (deviceModeAsync is Fail) {
                deviceModeAsync.error
                showDefaultError()
            }
        }

        viewModel.collectState(HomeViewState::location) { locationAsync ->
            if (locationAsync is Success) {
                val location = locationAsync.value
                binding.title.text = location.name
                binding.noDevicesTitle.text = getString(R.string.home_no_devices, location.name)
            }
            if (locationAsync is Fail) {
                locationAsync.error
                showDefaultError()
            }
        }

        viewModel.collectState(HomeViewState::locationImage) { locationImageAsync ->
            if (locationImageAsync is Complete) {
                Glide.with(this)
                    .load(locationImageAsync.value, R.drawable.default_home_image)
                    .transform(CenterCrop(), ColorFilterTransform(ContextCompat.getColor(requireContext(), R.color.black_30)), MaskTransform(R.drawable.bottom_fade_gradient))
                    .into(binding.photo)
            }
        }

        // Only the Admin role shows the add devices text and button. Any other value hides them.
        viewModel.collectState(HomeViewState::userRole) { userRoleAsync ->
            updateAddDevicesButton(userRoleAsync.value == UserRole.Admin)
        }

        // The badge needs both inputs: an Admin role and a firmware value of exactly true.
        viewModel.collectState(HomeViewState::userRole, HomeViewState::hasFirmwareUpdates) {
            userRoleAsync, hasFirmwareUpdatesAsync ->
            updateSettingsButton(userRoleAsync.value == UserRole.Admin && hasFirmwareUpdatesAsync.value == true)
        }

        viewModel.collectMessages {
            // Because exhaustive makes the when an expression, every HomeViewMessage case must be
            // handled here.
            when (it) {
                HomeViewMessage.ShowFirmwareUpdatesPrompt -> showFirmwareUpdateDialog()
            }.exhaustive
        }

        // The safe cast makes the button do nothing unless the parent is a HomePagerFragment.
        binding.scenesButton.setOnClickListener {
            (parentFragment as? HomePagerFragment)?.goToScenes()
        }
        binding.settingsButton.setOnClickListener {
            (parentFragment as? HomePagerFragment)?.goToSettings()
        }
        binding.addDevicesButton.setOnClickListener {
            findNavController().safeNavigate(NavGraphDirections.actionToAddDevice())
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the rationale dialog returns each time the screen becomes
        // visible until permission is granted.
        checkPermissions()
    }

    override fun onDestroyBinding() {
        super.onDestroyBinding()
        // The listener reads binding, so it is detached together with the binding.
        binding.appBarLayout.removeOnOffsetChangedListener(offsetListener)
    }

    private fun updateDeviceListVisibility(hasItems: Boolean) {
        binding.deviceControlContainer.visibility = if (hasItems) View.VISIBLE else View.GONE
        binding.title.visibility = if (hasItems) View.VISIBLE else View.GONE
        binding.noDevices.visibility = if (hasItems) View.GONE else View.VISIBLE
        // With no devices, the app bar expands with animation so the empty state sits under the
        // full header image.
        if (!hasItems) binding.appBarLayout.setExpanded(true, true)
    }

    private fun updateAddDevicesButton(show: Boolean) {
        binding.addDevicesDescription.visibility = if (show) View.VISIBLE else View.GONE
        binding.addDevicesButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun updateSettingsButton(show: Boolean) {
        binding.settingsButton.showBadge(show, R.drawable.firmware_update_badge)
    }

    private fun updateMode(mode: HomeDeviceMode) {
        // Only NoDevices hides the device container and title.
        updateDeviceListVisibility(mode != HomeDeviceMode.NoDevices)

        // Determine fragment type
        val nextFragment = when (mode) {
            HomeDeviceMode.Tile -> DeviceTileFragment.newInstance()
            HomeDeviceMode.Control -> DeviceControlFragment.newInstance(DeviceControlFragmentArgs(null, null, false, false))
            HomeDeviceMode.NoDevices -> null
        }

        // Determine if we're already showing the fragment we want
        val currentFragment = childFragmentManager.findFragmentById(R.id.deviceControlContainer)

        // Fragments are compared by class, so repeated Tile updates keep the existing
        // DeviceTileFragment. Switching Tile to Control replaces it, NoDevices removes whatever is
        // shown, and NoDevices with an empty container does nothing.
        if (nextFragment == null && currentFragment != null) {
            // We shouldn't have any fragment but we do
            childFragmentManager.beginTransaction().remove(currentFragment).commit()
        } else if (nextFragment != null && nextFragment.javaClass != currentFragment?.javaClass) {
            // There is a mode change
            childFragmentManager.beginTransaction()
                .replace(R.id.deviceControlContainer, nextFragment)
                .commit()
        }
    }

    private fun showFirmwareUpdateDialog() {
        with(OneActionDialog(requireContext())) {
            setIcon(R.drawable.download_button)
            setTitle(R.string.firmware_update_available_header)
            setBody(R.string.firmware_update_available_body)
            setPositive(R.string.firmware_update_now_button) {
                findNavController().safeNavigate(HomePagerFragmentDirections.actionHomeToFirmwareUpdates())
            }
            setNegative(R.string.cancel)
            show()
        }
        // The prompt is recorded as shown as soon as the dialog opens, whichever button the user
        // then picks.
        viewModel.recordFirmwareUpdatePromptShown()
    }

    private fun checkPermissions() {
        val permissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // When permission is missing, the app explains why before asking. The system request is
        // launched only from the positive button.
        if (!permissionGranted) {
            showPermissionRationaleDialog()
        }
    }

    private fun showPermissionRationaleDialog() {
        with(OneAlertDialog(requireContext())) {
            setTitle(R.string.access_fine_location_permission_dialog_header)
            setBody(R.string.access_fine_location_permission_dialog_required_body)
            setPositive(R.string.okay) {
                requestPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            setNegative(R.string.cancel)
            show()
        }
    }

    private fun showPermissionRationaleDeniedDialog() {
        with(OneAlertDialog(requireContext())) {
            setTitle(R.string.turn_on_location)
            setBody(R.string.access_fine_location_permission_dialog_multiple_denied_body)
            setPositive(R.string.settings) {
                // The package URI opens this app's own details page in system Settings, where the
                // permission can be enabled by hand.
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", requireContext().packageName, null)
                intent.data = uri
                startActivity(intent)

            }
            setNegative(R.string.cancel)
            show()
        }
    }
}
