package com.selrono.oneapp.location.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Loading
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.value
import com.selrono.oneapp.databinding.FragmentLocationSelectionBinding
import com.selrono.oneapp.domain.locations.Location
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Indices must match the child order of the flipper in the layout: loading is child 0, intro is 1,
 * empty state is 2.
 */
private const val INTRO_PAGE_INDEX = 1
private const val LOADING_PAGE_INDEX = 0
private const val EMPTY_STATE_PAGE_INDEX = 2

@AndroidEntryPoint
class LocationSelectionFragment : Hilt_LocationSelectionFragment() {

    private val binding by viewBinding(FragmentLocationSelectionBinding::bind)
    private val viewModel: LocationSelectionViewModel by viewModel { factory.create() }

    @Inject lateinit var factory: LocationSelectionViewModel.Factory

    lateinit var adapter: LocationSelectionAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentLocationSelectionBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handle window insets
        view.applyDefaultTopInsets()
        binding.locationPager.applyDefaultBottomInsets()

        // Click listeners
        binding.logoutButton.setOnClickListener { viewModel.signOut() }
        // The empty-state button and the toolbar button both open the same add-location flow.
        binding.addHome.setOnClickListener { addLocation() }
        binding.addButton.setOnClickListener { addLocation() }

        adapter = LocationSelectionAdapter(
            onControlButtonClick = { item ->
                when (item) {
                    is LocationCardItem -> selectLocation(item.location)
                    is PendingLocationShareCardItem -> acceptInvitation(item.location)
                }.exhaustive
            },
            onEditButtonClick = { item -> editLocation(item.location) },
            onSecondButtonClick = { item ->
                when (item) {
                    is LocationCardItem -> Unit
                    is PendingLocationShareCardItem -> declineInvitation(item.location)
                }
            }
        )

        binding.locationPager.adapter = adapter
        // Seeds the pager from the current state before collection starts, so a recreated view
        // shows cards at once. Anything but a Success value yields an empty list.
        adapter.updateData(getCurrentState(viewModel).locationCardsList.value ?: listOf())

        collectState(viewModel, LocationSelectionViewState::locationCardsList) { cardsList ->
            when (cardsList) {
                Uninitialized, Loading -> showLoading()
                is Success -> showSuccess(cardsList.value)
                is Fail -> showFailure()
            }
        }

        collectMessages(viewModel) { viewMessage ->
            when (viewMessage) {
                LocationSelectionViewMessage.LocationUpdated -> {
                    // Navigation waits for the view model to confirm the update, not for the tap
                    // itself, so a failed selection stays on this screen.
                    findNavController().safeNavigate(LocationSelectionFragmentDirections.actionLocationSelectionToHome())
                }
                LocationSelectionViewMessage.UserSignedOut -> {
                    findNavController().safeNavigate(
                        LocationSelectionFragmentDirections.actionLocationSelectionToLogin(skipToLoginEnterAnim = R.anim.slide_in_left)
                    )
                }
                // Every failure message gets the same generic error, and the screen stays as it
                // is.
                LocationSelectionViewMessage.LocationUpdateFailed,
                LocationSelectionViewMessage.UserSignOutFailed,
                LocationSelectionViewMessage.DeclineInvitationFailed -> {
                    showDefaultError()
                }
            }.exhaustive
        }
    }

    private fun showSuccess(locationLists: List<LocationCardListItem>) {
        adapter.updateData(locationLists)

        binding.toolbarTitle.isVisible = true
        // Three cards give many_homes_found formatted with 3. Pending invitations count as cards
        // too.
        binding.toolbarTitle.text = when (locationLists.size) {
            0 -> getString(R.string.no_homes_found)
            1 -> getString(R.string.one_home_found)
            else -> getString(R.string.many_homes_found, locationLists.size)
        }

        val displayState = if (locationLists.isNotEmpty()) {
            INTRO_PAGE_INDEX
        } else {
            EMPTY_STATE_PAGE_INDEX
        }

        binding.flipper.updateDisplayedChild(displayState)
    }

    /**
     * A failed load is shown exactly like an empty result: the "no homes" title and the
     * empty-state page, with no error message.
     */
    private fun showFailure() = showSuccess(listOf())

    private fun showLoading() {
        // Hidden only while loading; showSuccess makes it visible again.
        binding.toolbarTitle.isVisible = false
        binding.flipper.updateDisplayedChild(LOADING_PAGE_INDEX)
    }

    private fun selectLocation(location: Location) {
        viewModel.selectLocation(location = location)
    }

    private fun editLocation(location: Location) {
        findNavController().safeNavigate(
            LocationSelectionFragmentDirections.actionLocationSelectionToEditHome(
                locationId = location.id
            )
        )
    }

    private fun addLocation() {
        findNavController().safeNavigate(
            LocationSelectionFragmentDirections.actionLocationSelectionToAddLocation()
        )
    }

    private fun acceptInvitation(location: Location) {
        viewModel.acceptInvitation(location = location)
    }

    private fun declineInvitation(location: Location) {
        viewModel.declineInvitation(location = location)
    }
}

/**
 * Loading, found and empty states each need a distinct index.
 */
private const val LOADING_INDEX = 0
private const val FOUND_LOCATIONS_INDEX = 1
private const val EMPTY_LOCATIONS_INDEX = 2
