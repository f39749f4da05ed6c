/*
 * Hosts a device control screen as a standalone page, with its own toolbar and a child
 * DeviceControlFragment. Both navigation arguments feed the page: the control filter goes to the
 * injected view model factory and the child, and the tile filter chooses how the title and
 * subtitle are filled. The view model is built through the factory and registered with the saved
 * state registry under its class name. It supplies the room name and user role. The user role
 * decides whether the settings button shows, and the button navigates to room, group or thermostat
 * settings depending on the filters.
 */
package com.selrono.oneapp.home.devicecontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentStandaloneDeviceControlBinding
import com.selrono.oneapp.devices.settings.pager.DeviceSettingsPagerFilter
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.locations.UserRole
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.home.tile.DeviceTileClassification
import com.selrono.oneapp.home.tile.getNameRes
import com.selrono.oneapp.value
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StandaloneDeviceControlFragment : Hilt_StandaloneDeviceControlFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is not attached here because the fragment manager adds it to the container, and
        // the viewBinding delegate later binds this same root.
        return FragmentStandaloneDeviceControlBinding.inflate(
            inflater,
            container,
            false
        ).root
    }

    @Inject
    lateinit var factory: StandaloneDeviceControlViewModel.Factory

    private val args: StandaloneDeviceControlFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentStandaloneDeviceControlBinding::bind)
    private val viewModel: StandaloneDeviceControlViewModel by viewModels {
        FactoryWrapper {
            // The view model saves and restores its state under its class name.
            val name = StandaloneDeviceControlViewModel::class.java.name
            // Drops any restored bundle under this key from the registry before the new view model
            // registers its own provider under the same key.
            savedStateRegistry.consumeRestoredStateForKey(name)
            factory.create(args.controlFilter).also {
                // The view model is itself the provider, so the registry asks it for its state
                // whenever the fragment saves.
                savedStateRegistry.registerSavedStateProvider(name, it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()

        // Climate tiles get a fixed title and no subtitle. Every other case, including a null tile
        // filter, takes its title from the view model and shows the subtitle only when a tile
        // filter exists.
        when (args.tileFilter?.classification) {
            DeviceTileClassification.Climate -> {
                binding.subtitle.visibility = View.GONE
                binding.title.isVisible = true
                // The non-null assertion holds because a Climate classification can only come from
                // a non-null tile filter.
                binding.title.text =
                    getString(args.tileFilter!!.classification.getNameRes())
            }
            else -> {
                binding.subtitle.isVisible = args.tileFilter != null
                binding.subtitle.text = args.tileFilter?.classification?.getNameRes()?.let { getString(it) }
                viewModel.collectState(StandaloneDeviceControlViewState::name) {
                    // Loading or failed states leave the current title as it is.
                    if (it is Success) {
                        // A null name falls back by filter: with no control filter the title reads
                        // all rooms, and with any control filter it reads unassigned devices.
                        binding.title.text = it.value ?: if(args.controlFilter == null) {
                            getString(R.string.all_rooms)
                        } else {
                            getString(R.string.unassigned_devices)
                        }
                    }
                }
            }
        }

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.settingsButton.setOnClickListener { navigateToSettings() }

        // After recreation the restored child is already in the container, so a new one is only
        // added when it is empty.
        if (childFragmentManager.findFragmentById(R.id.deviceControlContainer) == null) {
            childFragmentManager.beginTransaction().replace(
                R.id.deviceControlContainer, DeviceControlFragment.newInstance(
                    DeviceControlFragmentArgs(
                        tileFilter = args.tileFilter,
                        controlFilter = args.controlFilter,
                        autoNavigateUpEnabled = true,
                        addActionBarPadding = true
                    )
                )
            ).commit()
        }

        viewModel.collectState(StandaloneDeviceControlViewState::userRole) {
            // Only admins can see the button. For an admin with a control filter it shows. Without
            // one it shows only for a Climate tile, so an admin with a null tile filter gets null
            // != Climate, which is true, so hidden.
            val isHidden = when (it.value) {
                UserRole.Admin -> if (args.controlFilter != null) false else {
                    args.tileFilter?.classification != DeviceTileClassification.Climate
                }
                else -> true
            }

            // Invisible rather than gone, so the button keeps its space in the toolbar.
            binding.settingsButton.isInvisible = isHidden
        }
    }

    private fun navigateToSettings() {
        val filter = args.controlFilter
        // A RoomFilter with a null id falls through to the tile check, so it only navigates if the
        // tile is Climate.
        val directions = when {
            filter is DeviceControlFilter.RoomFilter && filter.id != null ->
                StandaloneDeviceControlFragmentDirections.actionDeviceControlToRoomSettings(
                    filter.id
                )
            filter is DeviceControlFilter.GroupFilter -> {
                StandaloneDeviceControlFragmentDirections.actionDeviceControlToGroupSettings(
                    filter.roomId, filter.id
                )
            }
            else -> {
                when(args.tileFilter?.classification) {
                    DeviceTileClassification.Climate ->
                        StandaloneDeviceControlFragmentDirections.actionDeviceControlToDeviceSettings(
                            DeviceSettingsPagerFilter.ClassificationFilter(
                                setOf(DeviceClassification.Thermostat)
                            )
                        )
                    else -> null
                }
            }
        }

        // A null result, such as an admin room with a non-Climate tile, makes the tap do nothing.
        directions?.let { findNavController().safeNavigate(it) }
    }

}
