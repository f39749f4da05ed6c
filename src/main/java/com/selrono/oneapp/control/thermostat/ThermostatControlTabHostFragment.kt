/*
 * Hosts the thermostat control screen: a ViewPager2 whose pages are built from the bottom
 * navigation menu, with a toolbar showing the selected device and tab. Menu items become tab
 * items, which drive both the page adapter and the toolbar state. Bottom navigation selection
 * moves the pager, and each page change syncs the menu selection, subtitle and toolbar action
 * flipper back. Collected view-model state fills the title, hides the device picker arrow and
 * leaves the screen when no devices remain. System back and the toolbar back button first go to
 * the resumed child page, then navigate up.
 */
package com.selrono.oneapp.control.thermostat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.forEach
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.control.thermostat.climate.ThermostatClimateFragment
import com.selrono.oneapp.control.thermostat.history.ThermostatHistoryFragment
import com.selrono.oneapp.control.thermostat.schedule.ThermostatScheduleControlFragment
import com.selrono.oneapp.databinding.FragmentThermostatControlBinding
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.domain.devices.model.name
import com.selrono.oneapp.elements.BottomMenuDialog
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.safePost
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.value
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class ThermostatControlTabHostFragment : Hilt_ThermostatControlTabHostFragment() {

    private val binding by viewBinding(FragmentThermostatControlBinding::bind)

    /**
     * Assigned in setupViewPager, which must run before updateTabs and before any page or menu
     * callback reads it.
     */
    private lateinit var pagerAdapter: ThermostatControlPagerAdapter

    /**
     * Read through the binding on each access, so it refers to the button of the current view.
     */
    val optionsButton: MaterialButton
        get() = binding.optionsButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentThermostatControlBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered against this fragment's view lifecycle, so system back is handled here only
        // while this host's view is alive, and children get the first chance to consume it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            dispatchBackPress()
        }
        // setupViewPager runs first because updateTabs and both listeners use the adapter it
        // creates.
        with(binding) {
            setupViewPager(binding)
            setupBottomNavigation(binding)
            setupToolbar(binding)

            // Update children with data from bottom menu
            updateTabs(binding)

            toolbar.applyDefaultTopInsets()
            bottomNavigation.applyBottomButtonInsets()

            toolbarContent.setOnClickListener {
                showDeviceMenu()
            }

            // With one device or none there is nothing to switch to, so the arrow hinting at the
            // device menu is hidden.
            collectState(viewModel, ThermostatControlViewState::deviceCount) {
                titleArrowDown.isGone = it <= 1
            }

            // States other than Success leave the previous title in place.
            collectState(viewModel, ThermostatControlViewState::device) {
                if (it is Success) title.text = it.value.name
            }

            // Only a loaded, empty list leaves the screen; loading or failed states do not.
            collectState(viewModel, ThermostatControlViewState::devices) {
                if (it is Success && it.value.isEmpty()) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun setupViewPager(binding: FragmentThermostatControlBinding) {
        pagerAdapter = ThermostatControlPagerAdapter(this)

        with(binding.viewPager) {
            adapter = pagerAdapter
            // Swiping is off, so pages change only through the bottom navigation or code.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Runs on the initial selection too, keeping the menu and toolbar in step with
                    // whichever page the pager shows.
                    updateTabItem(pagerAdapter.data[position])
                }
            })
        }
        binding.viewPager.overScrollMode = View.OVER_SCROLL_NEVER
    }

    private fun setupBottomNavigation(binding: FragmentThermostatControlBinding) {
        binding.bottomNavigation.setOnNavigationItemSelectedListener { menuItem ->
            with(binding) {
                // Returns -1 when the adapter has no tab for the item, for example before
                // updateTabs fills it; the listener still returns true, so the item is shown as
                // selected.
                val index = pagerAdapter.data.indexOfFirst { it.id == menuItem.itemId }
                if (index != -1) {
                    viewPager.currentItem = index
                }
            }
            true
        }
    }

    private fun setupToolbar(binding: FragmentThermostatControlBinding) {
        with(binding) {
            backButton.setOnClickListener { dispatchBackPress() }
            settingsButton.setOnClickListener {
                // With no device value loaded the id is null and only a warning is logged.
                val id = getCurrentState(viewModel).device.value?.id
                if (id != null) {
                    findNavController().safeNavigate(
                        ThermostatControlTabHostFragmentDirections.actionThermostatControlToDeviceSettings(
                            DeviceIdParcel(id)
                        )
                    )
                } else {
                    Timber.w("Empty device id on thermostat settings navigation")
                }
            }
        }
    }

    private fun updateTabs(binding: FragmentThermostatControlBinding) {
        val tabs = mutableListOf<ThermostatControlTabItem>()
        binding.bottomNavigation.menu.forEach { menuItem ->
            tabs.add(createTabItem(menuItem))
        }
        pagerAdapter.data = tabs
        // A limit equal to the tab count keeps every tab page alive, so switching tabs does not
        // recreate them.
        binding.viewPager.offscreenPageLimit = tabs.size

        with(binding.bottomNavigation) {
            // Deferred through the view so the tab matching the pager's current item (which can be
            // nonzero after restore) is applied before the bottom bar is shown.
            safePost {
                updateTabItem(tabs[binding.viewPager.currentItem])
                binding.bottomNavigation.visibility = View.VISIBLE
            }
        }
    }

    private fun createTabItem(menuItem: MenuItem): ThermostatControlTabItem {
        // The menu may contain only these three items; any other id throws while the tabs are
        // built.
        val tabType = when (menuItem.itemId) {
            R.id.action_climate -> ThermostatControlTab.CLIMATE
            R.id.action_history -> ThermostatControlTab.HISTORY
            R.id.action_schedule -> ThermostatControlTab.SCHEDULE
            else -> throw IllegalArgumentException("Unknown item in menu")
        }
        return ThermostatControlTabItem(menuItem.itemId, tabType)
    }

    private fun updateTabItem(item: ThermostatControlTabItem) {
        // Setting selectedItemId fires the navigation listener, so it is only set when it differs,
        // avoiding a needless round trip through the pager.
        if (binding.bottomNavigation.selectedItemId != item.id) {
            binding.bottomNavigation.selectedItemId = item.id
        }
        binding.subtitle.setText(
            when (item.tabType) {
                ThermostatControlTab.CLIMATE -> R.string.climate
                ThermostatControlTab.HISTORY -> R.string.history
                ThermostatControlTab.SCHEDULE -> R.string.schedule
            }
        )
        // The flipper shows child 0 on the climate tab and child 1 on the schedule tab, and is
        // hidden on history.
        when (item.tabType) {
            ThermostatControlTab.CLIMATE -> {
                binding.toolbarActionButtonFlipper.visibility = View.VISIBLE
                binding.toolbarActionButtonFlipper.updateDisplayedChild(0)
            }
            ThermostatControlTab.HISTORY -> {
                binding.toolbarActionButtonFlipper.visibility = View.GONE
            }
            ThermostatControlTab.SCHEDULE -> {
                binding.toolbarActionButtonFlipper.visibility = View.VISIBLE
                binding.toolbarActionButtonFlipper.updateDisplayedChild(1)
            }
        }
    }

    private fun showDeviceMenu() {
        // Sorted case-insensitively with a null name treated as empty, so ["beta", "Alpha", null]
        // lists as [null, "Alpha", "beta"].
        val devices = getCurrentState(viewModel).devices.value.orEmpty()
            .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name.orEmpty() })
        // Matches the arrow rule: no picker is shown unless there are at least two devices to
        // choose from.
        if (devices.size > 1) {
            BottomMenuDialog(
                requireContext(),
                devices,
                { it.name.orEmpty() }
            ).apply {
                setItemListener { _, device ->
                    viewModel.updateDevice(device.id)
                }
            }.show()
        }
    }

    private fun dispatchBackPress() {
        // With FragmentStateAdapter only the visible page is resumed, so the isResumed check
        // limits the back press to the current tab; the first child that returns true consumes it.
        childFragmentManager.fragments
            .asSequence()
            .filterIsInstance<ThermostatControlFragment>()
            .forEach { fragment ->
                if (fragment.isResumed && fragment.onBackPressed()) return
            }

        // Reached when no resumed child handled back.
        findNavController().navigateUp()
    }

    /**
     * Creates one fragment per tab item, chosen by its tab type rather than its position.
     */
    private class ThermostatControlPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        var data = listOf<ThermostatControlTabItem>()
            set(value) {
                // A list longer than the number of tab types is ignored, keeping the previous data
                // and skipping the refresh.
                if (value.size <= ThermostatControlTab.values().size) {
                    field = value
                    notifyDataSetChanged()
                }
            }

        override fun getItemCount() = data.size

        override fun createFragment(position: Int): Fragment {
            return when (data[position].tabType) {
                ThermostatControlTab.CLIMATE -> ThermostatClimateFragment()
                ThermostatControlTab.HISTORY -> ThermostatHistoryFragment()
                ThermostatControlTab.SCHEDULE -> ThermostatScheduleControlFragment()
            }
        }
    }
}
