/*
 * Shows one location user's details and, for admins, lets them revoke that user's access. The view
 * model is built for the user id from the navigation arguments. The fragment renders two state
 * fields, the user record and the profile image, and reacts to one-shot revoke results. Revoking
 * goes through a confirmation dialog, then the view model. A success message closes the screen.
 */
package com.selrono.oneapp.users.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.selrono.oneapp.Complete
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentEditLocationUserBinding
import com.selrono.oneapp.elements.HarmfulConfirmDialog
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyDefaultTopAndBottomInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.load
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.users.getDisplayName
import com.selrono.oneapp.value
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EditLocationUserFragment : Hilt_EditLocationUserFragment() {
    @Inject lateinit var factory: EditLocationUserViewModel.Factory

    private val binding by viewBinding(FragmentEditLocationUserBinding::bind)
    private val args: EditLocationUserFragmentArgs by navArgs()
    /**
     * Any restored bundle under the view model's class-name key is consumed and discarded before
     * the new view model registers itself as the provider for that key, so later saves come from
     * the new instance.
     */
    private val viewModel: EditLocationUserViewModel by viewModels {
        FactoryWrapper {
            val tag = EditLocationUserViewModel::class.java.name
            savedStateRegistry.consumeRestoredStateForKey(tag)
            factory.create(args.selectedLocationUserId).apply {
                savedStateRegistry.registerSavedStateProvider(tag, this)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = FragmentEditLocationUserBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyDefaultTopAndBottomInsets()
        // The same screen serves admins (edit) and non-admins (view only); the flag only changes
        // the title here and the revoke button's visibility below.
        binding.title.setText(if (args.currentUserIsAdmin) R.string.edit_account else R.string.view_user)

        collectState(viewModel, EditLocationUserViewState::locationUser) { user ->
            val displayUser = user is Success
            if (user is Success) {
                user.value.let { location ->
                    binding.userName.text = location.name
                    binding.fullName.text = location.name
                    binding.userEmail.text = location.email
                    binding.emailItem.text = location.email

                    // The listener is replaced on every Success emission, so the dialog always
                    // shows the latest display name.
                    binding.revokeAccessButton.setOnClickListener {
                        showRevokeUserAccessDialog(location.getDisplayName())
                    }
                }
            }
            // This is set outside the Success branch, so the button also hides while loading or on
            // failure. For example, an admin whose user is still loading sees no button.
            binding.revokeAccessButton.isVisible = args.currentUserIsAdmin && displayUser
        }

        collectState(viewModel, EditLocationUserViewState::userImage) { state ->
            if (state is Complete) {
                // The image is only loaded once the state is Complete; earlier states leave the
                // view unchanged.
                Glide.with(this)
                    .load(state.value, R.drawable.ic_default_user)
                    .into(binding.userProfileImage)
            }
        }

        collectMessages(viewModel) { message ->
            when (message) {
                EditLocationUserMessage.FailedRevoke -> showDefaultError()
                // A failure keeps the user on screen with an error. A success leaves the screen,
                // because the revoked user is no longer shown.
                EditLocationUserMessage.SuccessfulRevoke -> goBack()
            }.exhaustive
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            goBack()
        }
    }

    private fun showRevokeUserAccessDialog(userFullName: String) {
        val dialog = HarmfulConfirmDialog(requireContext())
        dialog.setTitle(getString(R.string.revoke_access_confirmation_title))
        dialog.setBody(getString(R.string.revoke_access_confirmation_body, userFullName))
        dialog.setPositive(R.string.delete) {
            // Confirming only starts the revoke; its outcome comes back through the message
            // collector above.
            viewModel.revokeLocationUser()
        }
        dialog.show()
    }

    private fun goBack() {
        findNavController().navigateUp()
    }
}
