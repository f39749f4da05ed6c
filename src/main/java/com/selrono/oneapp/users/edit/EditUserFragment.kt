/*
 * Shows and edits the signed-in user's profile: name, email, role and photo, plus sign-out, name
 * editing, password change and photo change. Each field of EditUserViewState is collected on its
 * own and updates only its own views, while one-off EditUserViewMessage values drive navigation to
 * login or error dialogs. Picked photos come back through the PhotoPickerHelper.Listener callbacks
 * and are passed to the view model's updateUserImage. The name editor opens only when a current
 * user value is present at click time.
 */
package com.selrono.oneapp.users.edit

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Fail
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentEditUserBinding
import com.selrono.oneapp.elements.OneActionDialog
import com.selrono.oneapp.elements.PhotoPickerHelper
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.load
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import com.selrono.oneapp.users.getStringRes
import com.selrono.oneapp.value
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class EditUserFragment : Hilt_EditUserFragment(), PhotoPickerHelper.Listener {

    /**
     * Binds the view returned by onCreateView, so it is usable only from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentEditUserBinding::bind)

    @Inject
    lateinit var factory: EditUserViewModel.Factory
    private val viewModel by viewModel { factory.create() }
    /**
     * Built at construction with the fragment as both host and listener, so imageObtained and
     * imageFileError below receive its results.
     */
    private val photoHelper = PhotoPickerHelper(this, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated only to supply the root view; the binding property above binds
        // to that view.
        return FragmentEditUserBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            applyDefaultTopInsets(view)
            applyDefaultBottomInsets(scrollView)
            logoutButton.setOnClickListener { viewModel.signOut() }
        }

        // On Success both the header and the detail rows show the name and email; on Fail name
        // editing is turned off, and any other state leaves the views as they are.
        collectState(viewModel, EditUserViewState::currentUser) {
            when (it) {
                is Success -> {
                    val user = it.value
                    binding.apply {
                        userName.text = user.name
                        fullName.text = user.name
                        userEmail.text = user.email
                        emailItem.text = user.email
                        nameLayout.isClickable = true
                        changeUserFullNameArrowIcon.isVisible = true
                    }
                }
                is Fail -> {
                    binding.apply {
                        nameLayout.isClickable = false
                        changeUserFullNameArrowIcon.isVisible = false
                    }
                }
                else -> {}
            }
        }

        collectState(viewModel, EditUserViewState::currentUserPermissions) {
            when (it) {
                is Success -> {
                    val permissions = it.value
                    // The role is mapped to a string resource and then resolved to text.
                    binding.userType.text = getString(permissions.role.getStringRes())
                }
                is Fail -> {
                }
                else -> {}
            }
        }

        collectState(viewModel, EditUserViewState::userImageUploading) {
            binding.profileImageProgressIndicator.setLoading(it)
            // For example, while an upload runs the photo fades to 0.25 alpha over 300 ms, then
            // returns to 1 when it ends.
            val alpha = if (it) 0.25f else 1f
            binding.userProfileImage.animate().alpha(alpha).setDuration(300).start()
        }

        collectState(viewModel, EditUserViewState::userImage) {
            // Only Complete values are loaded, and the default user drawable is passed along with
            // the value.
            if (it is Complete) {
                Glide.with(this)
                    .load(it.value, R.drawable.ic_default_user)
                    .into(binding.userProfileImage)
            }
        }

        collectMessages(viewModel) {
            // Calling exhaustive on the result makes this when an expression, so every message
            // case must be handled here.
            when (it) {
                EditUserViewMessage.UserSignedOut -> 
                    findNavController().safeNavigate(EditUserFragmentDirections.actionEditUserToLogin(skipToLoginEnterAnim = R.anim.slide_in_left))
                EditUserViewMessage.UserSignOutFailed -> showDefaultError()
                EditUserViewMessage.ImageUploadFailed -> showImageNotUploadedDialog()
            }.exhaustive
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.apply {
            userProfileImage.setOnClickListener { photoHelper.showImageMenu() }
            backButton.setOnClickListener { findNavController().navigateUp() }
            nameLayout.setOnClickListener {
                // The state is read when the row is clicked; if the current user has no value, the
                // click does nothing.
                getCurrentState(viewModel).currentUser.value?.let { currentUser ->
                    findNavController().safeNavigate(
                        EditUserFragmentDirections.actionEditUserToEditUserFullName(currentUser.name)
                    )
                }
            }
            changePasswordButton.setOnClickListener {
                findNavController().safeNavigate(
                    EditUserFragmentDirections.actionEditUserToChangePassword()
                )
            }
        }
    }

    private fun showImageNotUploadedDialog() {
        OneActionDialog(requireContext()).apply {
            setTitle(R.string.could_not_upload_title)
            setBody(R.string.could_not_upload_body)
            setPositive(R.string.okay)
            // Only the positive button gets a label; the negative one is given null.
            setNegative(null)
        }.show()
    }

    override fun imageObtained(uri: Uri) {
        Timber.d("Successfully obtained image $uri")
        // The picked image is passed to the view model as a URI string.
        viewModel.updateUserImage(uri.toString())
    }

    override fun imageFileError(error: Throwable) {
        // Failure to create the image file is logged, then the generic error is shown.
        Timber.e(error, "Error creating image file")
        showDefaultError()
    }
}
