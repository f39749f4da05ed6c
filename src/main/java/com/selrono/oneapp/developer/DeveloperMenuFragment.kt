package com.selrono.oneapp.developer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.databinding.FragmentDeveloperMenuBinding
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding

/**
 * The developer menu is an overview of all our various example app fragments. Each menu option
 * has a navigation action to its sub-screen.
 */
class DeveloperMenuFragment : BaseFragment() {
    /**
     * Opts the menu out of the base fragment's user-auth requirement.
     */
    override val requireUserAuth = false

    /**
     * Delegate to bind our fragment when necessary.
     */
    private val binding by viewBinding { FragmentDeveloperMenuBinding.bind(it) }

    /**
     * Returns the root view from our inflated fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This local binding only supplies the root view, not attached to the container. The
        // class-level binding is bound to that view later.
        val binding = FragmentDeveloperMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Simple recycler setup and click handling delegation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply top insets to the toolbar.
        binding.toolbar.applyDefaultTopInsets()

        // Apply bottom insets to the recyclerview.
        binding.recyclerView.applyDefaultBottomInsets()

        // Navigate up via NavController
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Show the items and respond to taps.
        val testAdapter = DeveloperMenuAdapter(::navigate)
        binding.recyclerView.adapter = testAdapter
        // The list follows enum declaration order, so a new DeveloperMenuOption appears here with
        // no other change.
        testAdapter.updateData(DeveloperMenuOption.values().toList())
    }

    /**
     * Maps the tapped menu item to its navigation action and navigates there.
     */
    fun navigate(item: DeveloperMenuOption) {
        // This exhaustive when over the enum makes a new option fail to compile until it is given
        // an action.
        val action = when (item) {
            DeveloperMenuOption.Typography -> DeveloperMenuFragmentDirections.developerMenuToTypography()
            DeveloperMenuOption.ThemeColors -> DeveloperMenuFragmentDirections.developerMenuToThemeColors()
            DeveloperMenuOption.Buttons -> DeveloperMenuFragmentDirections.developerMenuToButtons()
            DeveloperMenuOption.Controls -> DeveloperMenuFragmentDirections.developerMenuToControls()
            DeveloperMenuOption.Dialogs -> DeveloperMenuFragmentDirections.developerMenuToDialogs()
            DeveloperMenuOption.LoadingIndicators -> DeveloperMenuFragmentDirections.developerMenuToLoadingIndicators()
            DeveloperMenuOption.DayPicker -> DeveloperMenuFragmentDirections.developerMenuToDayPickerExample()
            DeveloperMenuOption.CardPager -> DeveloperMenuFragmentDirections.developerMenuToCardPagerExample()
            DeveloperMenuOption.ValueRestorer -> DeveloperMenuFragmentDirections.developerMenuToValueRestorerExample()
            DeveloperMenuOption.RemoteConfigTesting -> DeveloperMenuFragmentDirections.developerMenuToRemoteConfigTest()
        }

        findNavController().safeNavigate(action)
    }
}
