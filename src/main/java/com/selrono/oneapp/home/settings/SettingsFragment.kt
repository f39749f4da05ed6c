/*
 * Shows the settings screen inside the home pager: a settings list, a card for the current home,
 * and sign-out and back buttons. Three state streams from SettingsViewModel drive the UI: the list
 * items, the location name and edit target, and the home photo. One-off messages report the
 * sign-out outcome and lead to login or an error. Taps on list items and buttons become navigation
 * calls; tapping the firmware entry also writes 0 under a key in the user settings repository.
 */
package com.selrono.oneapp.home.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Fail
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentSettingsBinding
import com.selrono.oneapp.domain.reviews.ReviewTrigger
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.load
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import com.selrono.oneapp.home.HomePagerFragment
import com.selrono.oneapp.home.HomePagerFragmentDirections
import com.selrono.oneapp.reviews.ReviewTriggerScreen
import com.selrono.oneapp.value
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(), ReviewTriggerScreen {

    /**
     * Read lazily by the viewModel delegate below, so it must be injected before viewModel is
     * first used; Hilt injects before onViewCreated runs.
     */
    @Inject lateinit var factory: SettingsViewModel.Factory
    @UserSettings @Inject lateinit var settings: SettingsRepository

    /**
     * Binds to the view inflated in onCreateView, so it is valid only while that view exists.
     */
    private val binding by viewBinding(FragmentSettingsBinding::bind)
    private val viewModel: SettingsViewModel by viewModel { factory.create() }

    override val reviewTrigger = ReviewTrigger.DeviceCommissioned

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentSettingsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()

        binding.scrollView.applyDefaultBottomInsets()

        // Setup RecyclerView
        val adapter = SettingsAdapter { item -> navigateToSetting(item) }
        // A new adapter is made for each view, and its click callback sends the tapped item to
        // navigateToSetting.
        binding.recyclerView.adapter = adapter
        binding.recyclerView.applyDivider(showLastItemDivider = false)

        // The label is set once here; the click behaviour is set in setupListeners.
        binding.homeCard.controlButton.text = getString(R.string.switch_homes)
        viewModel.collectState(SettingsViewState::settings) { data ->
            // Update settings list
            adapter.updateData(data)
        }

        viewModel.collectState(SettingsViewState::location) { location ->
            // Update current location
            if (location is Success) {
                // The value is captured so the edit listener uses the id from this emission; a
                // later Success emission replaces both the name and the listener.
                val value = location.value
                binding.homeCard.homeName.text = value.name
                binding.homeCard.editButton.setOnClickListener {
                    findNavController().safeNavigate(HomePagerFragmentDirections.actionHomeToEditHome(value.id))
                }
            }

            // A failure is only logged, so the card keeps whatever name and listener it had
            // before.
            if (location is Fail) {
                Timber.e(location.error, "Failed to load current user location")
            }
        }

        viewModel.collectState(SettingsViewState::locationImage) { url ->
            // Update location image
            if (url is Complete) {
                // The request is tied to this fragment's lifecycle, and default_home_image is
                // passed to the load extension with the URL.
                Glide.with(this)
                    .load(url.value, R.drawable.default_home_image)
                    .into(binding.homeCard.photo)
            }
        }

        viewModel.collectMessages { message ->
            when (message) {
                // After sign-out the screen leaves the home graph for login with a slide-in-left
                // animation.
                SettingsViewMessage.UserSignedOut -> findNavController().safeNavigate(HomePagerFragmentDirections.actionHomeToLogin(skipToLoginEnterAnim = R.anim.slide_in_left))
                SettingsViewMessage.UserSignOutFailed -> showDefaultError()
            }.exhaustive
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.signOutButton.setOnClickListener { viewModel.signOut() }
        // The safe cast means the back button does nothing if this fragment is not hosted in a
        // HomePagerFragment.
        binding.backButton.setOnClickListener { (parentFragment as? HomePagerFragment)?.goToDevices() }

        binding.homeCard.controlButton.setOnClickListener {
            // The stored location is cleared before the selection screen opens.
            viewModel.clearUserLocation()
            findNavController().safeNavigate(HomePagerFragmentDirections.actionHomeToLocationSelection())
        }
    }

    private fun navigateToSetting(item: SettingsItem) {
        when (item) {
            is SettingsItem.FirmwareUpdates -> {
                findNavController().safeNavigate(HomePagerFragmentDirections.actionHomeToFirmwareUpdates())
                // putLong runs in a coroutine on lifecycleScope, so the write is cancelled if the
                // fragment's lifecycle is destroyed first.
                lifecycleScope.launch {
                    settings.putLong("last_review_requested_millis", 0L)
                }
            }
            // Unlike the other entries, this uses a global action from the root nav graph.
            SettingsItem.RoomsAndDevices -> findNavController().safeNavigate(NavGraphDirections.actionToRoomsAndDevicesMenu())
            SettingsItem.Users -> findNavController().safeNavigate(HomePagerFragmentDirections.actionHomeToUsers())
            SettingsItem.Voice -> findNavController().safeNavigate(HomePagerFragmentDirections.actionHomeToVoiceSettings())
            SettingsItem.System -> findNavController().safeNavigate(HomePagerFragmentDirections.actionHomeToSystemInformation())
            // Help opens the support link from resources outside the app rather than navigating.
            SettingsItem.Help -> requireContext().openExternalLink(R.string.support_link)
            SettingsItem.Developer -> findNavController().safeNavigate(HomePagerFragmentDirections.actionHomeToDeveloperMenu())
        }
    }
}
