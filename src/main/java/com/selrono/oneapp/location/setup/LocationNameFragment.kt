/*
 * Screen in the location setup flow where the user names a location. Every edit to the name field
 * is pushed into LocationSetupViewModel, and the fragment renders its name, validity and loading
 * state back: Next is enabled only for a valid name while nothing is loading. Next or the keyboard
 * Go action starts setup, and the view model answers with one-off messages that show a generic
 * error, move on to customizing the created location, or return to login after sign-out. Back
 * either signs out or navigates up, depending on the showLogout graph argument.
 */
package com.selrono.oneapp.location.setup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.LocationSetupGraphArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.analytics.TrackedScreen
import com.selrono.oneapp.databinding.FragmentLocationNameBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.dismissKeyboard
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.navGraphArgs
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LocationNameFragment : Hilt_LocationNameFragment(), TrackedScreen {

    @Inject
    lateinit var factory: LocationSetupViewModel.Factory

    // The restored saved state is handed to the factory; the view model registers itself as the state provider.
    private val viewModel by viewModel<LocationSetupViewModel> { state -> factory.create(state) }
    /**
     * Arguments come from the whole location setup graph rather than from this destination alone.
     */
    private val graphArgs: LocationSetupGraphArgs by navGraphArgs(R.id.location_setup_graph)

    private val binding by viewBinding { view: View -> FragmentLocationNameBinding.bind(view) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentLocationNameBinding.inflate(inflater, container, false).root
    override val screenName = "Location Name"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Window Insets
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        binding.toolbar.applyDefaultTopInsets()

        // With showLogout set, back signs the user out instead of going up, so the label says so.
        binding.bottomButtons.backButton.setText(if (graphArgs.showLogout) R.string.logout else R.string.back)

        // Bound to this fragment's view lifecycle, so system back takes the same path as the back
        // button only while this screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }

        binding.bottomButtons.backButton.setOnClickListener { navigateBack() }

        binding.bottomButtons.nextButton.setOnClickListener { setupLocation() }
        viewModel.collectState(
            LocationSetupViewState::nameValid,
            LocationSetupViewState::loading
        ) { nameValid, loading ->
            binding.bottomButtons.nextButton.isEnabled = nameValid && !loading

            // Only clears a stale error once the name turns valid; an invalid name is not flagged
            // while typing, only when the field loses focus.
            if (nameValid) {
                updateNameError()
            }

            binding.progressIndicator.setLoading(loading)
            binding.nameLayout.isEnabled = !loading
        }

        // Skipped while the field is focused, so state that echoes the user's own typing does not
        // reset the text and cursor; setText would also fire the TextWatcher and call updateName
        // again.
        viewModel.collectState(LocationSetupViewState::name) { name ->
            if (!binding.nameEditText.isFocused) {
                binding.nameEditText.setText(name)
            }
        }

        viewModel.collectMessages { message ->
            when (message) {
                // All three failures share the same generic error.
                LocationSetupViewMessage.CreateLocationFailed,
                LocationSetupViewMessage.UpdateLocationFailed,
                LocationSetupViewMessage.UserSignOutFailed -> showDefaultError()
                is LocationSetupViewMessage.LocationSetupSuccess -> {
                    findNavController().safeNavigate(
                        LocationNameFragmentDirections.actionLocationNameToCustomizeLocation(
                            message.locationId
                        )
                    )
                }
                LocationSetupViewMessage.UserSignedOut -> {
                    // The login screen slides in from the left, like a backward move.
                    findNavController().safeNavigate(
                        LocationNameFragmentDirections.actionLocationNameToLogin(
                            skipToLoginEnterAnim = R.anim.slide_in_left
                        )
                    )
                }
            }.exhaustive
        }
        with(binding.nameEditText) {
            // Returns true for every action, so the keyboard never handles one itself; Go with an
            // invalid name clears focus, which runs the focus listener and shows the error.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (viewModel.getCurrentState().nameValid) {
                        setupLocation()
                    } else {
                        this@LocationNameFragment.clearFormFocus()
                    }
                }
                true
            }
            setOnFocusChangeListener { _, focused ->
                if (!focused) {
                    updateNameError()
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable becomes an empty string, so the view model always gets a
                    // non-null name.
                    viewModel.updateName(s?.toString() ?: "")
                }
            })
        }

    }

    override fun onResume() {
        super.onResume()
        // The animation plays only while the screen is resumed and is paused in onPause.
        binding.contentAnimation.playAnimation()
    }

    override fun onPause() {
        super.onPause()
        binding.contentAnimation.pauseAnimation()
    }

    private fun navigateBack() {
        dismissKeyboard()
        // Keyboard is dismissed first, in both branches; signing out leaves the screen through the
        // UserSignedOut message rather than directly.
        if (graphArgs.showLogout) viewModel.signOut() else findNavController().navigateUp()
    }

    private fun updateNameError() {
        if (!viewModel.getCurrentState().nameValid) {
            binding.nameLayout.error = getString(R.string.location_name_error)
        } else {
            binding.nameLayout.error = null
        }
    }

    private fun setupLocation() {
        // Focus is cleared first, so the name collector can write the field again and the focus
        // listener re-checks the name error before setup starts.
        clearFormFocus()
        viewModel.setupLocation()
    }
}
