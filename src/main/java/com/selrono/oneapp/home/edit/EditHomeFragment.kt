/*
 * Shows one home's name and photo, and offers either deletion or removal of that home depending on
 * the user's role. The view model is built by the injected factory from the navigation argument
 * `locationId`, and that same id is passed on to the name and photo editing screens. Three state
 * collectors update the UI: permissions combined with location, location alone, and the image.
 * One-time messages from the view model drive navigation after an update, delete or remove. Only
 * an Admin role makes the name and photo editable and opens the delete dialog; every other role
 * gets the remove dialog instead.
 */
package com.selrono.oneapp.home.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Fail
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.value
import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.locations.Location
import com.selrono.oneapp.domain.locations.UserRole
import com.selrono.oneapp.elements.HarmfulConfirmDialog
import com.selrono.oneapp.extensions.applyDefaultTopAndBottomInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.load
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import com.selrono.oneapp.databinding.FragmentEditHomeBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EditHomeFragment : Hilt_EditHomeFragment() {

    /**
     * Filled in by Hilt; the viewModel initializer calls it, so it must be set before the view
     * model is first read.
     */
    @Inject
    lateinit var factory: EditHomeViewModel.Factory

    val args by navArgs<EditHomeFragmentArgs>()

    private val binding by viewBinding(FragmentEditHomeBinding::bind)
    /**
     * The view model is bound to the `locationId` from this screen's navigation arguments.
     */
    private val viewModel: EditHomeViewModel by viewModel { factory.create(args.locationId) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the root of this inflated binding is kept; the `binding` property binds to that
        // root later through `FragmentEditHomeBinding::bind`.
        return FragmentEditHomeBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopAndBottomInsets()
        // The delete button appears only when both permissions and location are Success; any other
        // combination, such as loading or failure, hides it and locks editing.
        collectState(viewModel, EditHomeViewState::permissions, EditHomeViewState::location) { permission, location ->
            if (permission is Success && location is Success) {
                // Only Admin counts as editable; for example, any non-Admin role takes the remove
                // path below.
                val canEdit = permission.value.role == UserRole.Admin
                binding.delete.visibility = View.VISIBLE
                // The listener is replaced on every emission, so it always uses the latest
                // location name and role.
                binding.delete.setOnClickListener {
                    if (canEdit) {
                        showDeleteDialog(location.value.name)
                    } else {
                        showRemoveDialog(location.value.name)
                    }
                }

                // The label matches the dialog the click opens: Admin gets `delete_home`, and
                // every other role gets `remove_home`.
                binding.delete.setText(
                    when(permission.value.role) {
                        UserRole.Admin -> R.string.delete_home
                        else -> R.string.remove_home
                    }
                )

                setEditable(canEdit)
            } else {
                binding.delete.visibility = View.GONE
                setEditable(false)
            }
        }

        /**
         * Collect the current state of this screen and display it to the user.
         */
        collectState(viewModel, EditHomeViewState::location
        ) { location: Async<Location, Throwable> ->
            if (location is Success) {
                binding.name.text = location.value.name
            }
            // On failure only the error is shown, so any name set earlier stays on screen.
            if (location is Fail) {
                showDefaultError()
            }
        }
        collectState(viewModel, EditHomeViewState::locationImage
        ) { image: Async<Image?, Throwable> ->
            if (image is Complete) {
                // The image value may be null; it is passed to `load` together with
                // `default_home_image` as the second argument.
                Glide.with(this).load(image.value, R.drawable.default_home_image)
                    .into(binding.photo)
            }
        }

        /**
         * Collect any one-time message events passed from the ViewModel.
         */
        collectMessages(viewModel) { message ->
            when (message) {
                // A successful update just goes back, while a delete or remove leaves this screen
                // for location selection.
                EditHomeMessage.SuccessfulUpdate -> goBack()
                EditHomeMessage.SuccessfulDelete -> navigateToLocationSettingsScreen()
                EditHomeMessage.SuccessfulRemove -> navigateToLocationSettingsScreen()
                // Failed deletes and removes keep the user on this screen.
                EditHomeMessage.FailedDelete, EditHomeMessage.FailedRemove -> showDefaultError()
            }.exhaustive
        }

        setupListeners()
    }

    private fun setEditable(editable: Boolean) {
        // Only clickability changes here; the click listeners stay attached.
        binding.nameLayout.isClickable = editable
        binding.changePhoto.isClickable = editable

        binding.photoGroup.visibility = if (editable) View.VISIBLE else View.GONE
        binding.nameArrow.visibility = if (editable) View.VISIBLE else View.GONE
    }

    /**
     * Connect the listeners of the UI to their actions.
     */
    private fun setupListeners() {
        binding.backButton.setOnClickListener { goBack() }
        // Each child screen receives the same `locationId`, so it edits the same home.
        binding.nameLayout.setOnClickListener { findNavController().safeNavigate(
                EditHomeFragmentDirections.actionEditHomeToEditHomeName(locationId = args.locationId)
        ) }
        binding.changePhoto.setOnClickListener { findNavController().safeNavigate(
                EditHomeFragmentDirections.actionEditHomeToEditHomePhoto(locationId = args.locationId)
        ) }
    }

    private fun goBack() {
        findNavController().navigateUp()
    }

    /**
     * Navigate back to the location settings screen. This is a common event after the user deletes
     * or removes themselves from the selected location.
     */
    private fun navigateToLocationSettingsScreen() {
        // The app goes to location selection rather than back one step.
        findNavController().safeNavigate(EditHomeFragmentDirections.actionEditHomeToLocationSelection())
    }

    private fun showRemoveDialog(locationName: String) {
        HarmfulConfirmDialog(requireContext()).apply {
            setTitle(getString(R.string.remove_location_confirmation_title, locationName))
            setBody(getString(R.string.remove_location_confirmation_body, locationName))
            // Confirming calls `removeLocation`; the result comes back as a SuccessfulRemove or
            // FailedRemove message.
            setPositive(R.string.remove) { viewModel.removeLocation() }
        }.show()
    }

    private fun showDeleteDialog(locationName: String) {
        HarmfulConfirmDialog(requireContext()).apply {
            setTitle(getString(R.string.delete_location_confirmation_title, locationName))
            setBody(getString(R.string.delete_location_confirmation_body, locationName))
            // Confirming calls `deleteLocation`; the result comes back as a SuccessfulDelete or
            // FailedDelete message.
            setPositive(R.string.delete) { viewModel.deleteLocation() }
        }.show()
    }
}
