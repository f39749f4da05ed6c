/*
 * Runs one commissioning step in which the user must grant fine-location permission and switch on
 * the device's location service before the next button unlocks. Each tap on the enable button
 * walks one chain: a rationale dialog if Android asks for one, otherwise the permission request,
 * otherwise the system location settings. The permission result either re-enters that chain or
 * offers the app settings page, and it records the granted or denied status through the injected
 * use case. Button state is recomputed on resume, at the end of the chain, and whenever the
 * helper's enabled-state flow emits while the view is started.
 */
package com.selrono.oneapp.commissioning.communication

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.CommissioningFragment
import com.selrono.oneapp.databinding.FragmentEnableLocationBinding
import com.selrono.oneapp.domain.permission.PermissionStatus
import com.selrono.oneapp.domain.permission.UpdateSystemPermissionStatusUseCase
import com.selrono.oneapp.elements.OneAlertDialog
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EnableLocationFragment : Hilt_EnableLocationFragment() {

    @Inject lateinit var locationHelper: LocationHelper
    @Inject lateinit var updatePermissionUseCase: UpdateSystemPermissionStatusUseCase

    private val binding: FragmentEnableLocationBinding by viewBinding(FragmentEnableLocationBinding::bind)

    /**
     * The layout is inflated here only for its root; the binding property later reads views from
     * that root through the bind function it was given.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentEnableLocationBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyDefaultTopInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()

        binding.bottomButtons.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.bottomButtons.nextButton.setOnClickListener { navigate() }
        binding.enableButton.setOnClickListener { enableLocation() }

        // Refresh the buttons whenever the location state changes while the view is at least started
        val enabledState = locationHelper.enabledState
        // Collecting on the view's lifecycle, not the fragment's, stops updates once the view and
        // its binding are destroyed, and the collection is suspended whenever the view drops below
        // STARTED.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                enabledState.collect { updateButtons() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here covers returning from the location or app settings screens opened below.
        updateButtons()
        binding.contentAnimation.playAnimation()
    }

    override fun onPause() {
        super.onPause()
        binding.contentAnimation.pauseAnimation()
    }

    private fun enableLocation() {
        // The rationale check comes first, so a user who has already denied once sees an
        // explanation before being asked again.
        if (shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)) {
            showPermissionRationaleDialog()
        } else if (!locationHelper.hasPermission) {
            requestPermission.launch(ACCESS_FINE_LOCATION)
        } else if (!locationHelper.locationServiceEnabled) {
            startActivity(Intent(ACTION_LOCATION_SOURCE_SETTINGS))
        } else {
            // Permission and service are both on, so only the buttons need refreshing.
            updateButtons()
        }
    }

    /**
     * The next button and the enable button always take opposite states from the single result of
     * the helper.
     */
    fun updateButtons() {
        val isEnabled = locationHelper.isEnabled()
        binding.bottomButtons.nextButton.isEnabled = isEnabled
        binding.enableButton.isEnabled = !isEnabled
        binding.enableButton.setText(if (isEnabled) R.string.location_enabled else R.string.turn_on_location)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val requestPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        val shouldShowRationale = shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)
        // Denied with no rationale means Android will not show its prompt again, so the user is
        // sent toward app settings. Denied with a rationale gets an explanation and a retry.
        // Granted reruns enableLocation, which moves on to the location service check.
        val privacyEvent: () -> Unit = if (!it && !shouldShowRationale) {
            { showPermissionRationaleDeniedDialog() }
        } else if (!it && shouldShowRationale) {
            { showPermissionRationaleDialog() }
        } else {
            { enableLocation() }
        }
        privacyEvent.invoke()
        // The status is recorded after every result, whichever dialog or step follows.
        updatePermissionStatus(it)
    }

    private fun updatePermissionStatus(granted: Boolean) {
        // Runs in the fragment's scope, so the update is cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch {
            updatePermissionUseCase(
                UpdateSystemPermissionStatusUseCase.Params(
                    ACCESS_FINE_LOCATION,
                    if (granted) PermissionStatus.Granted else PermissionStatus.Denied
                )
            )
        }
    }

    private fun showPermissionRationaleDialog() {
        OneAlertDialog(requireContext()).apply {
            setTitle(R.string.access_fine_location_permission_dialog_header)
            setBody(R.string.access_fine_location_permission_dialog_required_body)
            setPositive(R.string.okay) {
                // This relaunches the same launcher, so its result comes back through the handler
                // above.
                requestPermission.launch(ACCESS_FINE_LOCATION)
            }
            setNegative(R.string.cancel)
            show()
        }
    }

    private fun showPermissionRationaleDeniedDialog() {
        OneAlertDialog(requireContext()).apply {
            setTitle(R.string.turn_on_location)
            setBody(R.string.access_fine_location_permission_dialog_multiple_denied_body)
            setPositive(R.string.settings) {
                // A package URI opens this app's details page, where the user can grant the
                // permission by hand.
                val intent = Intent().apply {
                    action = ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", requireContext().packageName, null)
                }
                startActivity(intent)
            }
            setNegative(R.string.cancel)
            show()
        }
    }
}
