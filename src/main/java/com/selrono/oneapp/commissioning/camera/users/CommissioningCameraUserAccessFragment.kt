/*
 * Shows the location's guest users during camera commissioning and lets the installer revoke one
 * after a confirmation dialog. The view model's state decides whether the list or the no-guest
 * text is shown and which description string appears. A revoke request goes back to the view model
 * by user id, and its reply comes as a message: success shows nothing, failure shows the default
 * error. The back button navigates up.
 */
package com.selrono.oneapp.commissioning.camera.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentCameraUserAccessBinding
import com.selrono.oneapp.domain.users.LocationUser
import com.selrono.oneapp.elements.HarmfulConfirmDialog
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import com.selrono.oneapp.users.getDisplayName
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommissioningCameraUserAccessFragment : Hilt_CommissioningCameraUserAccessFragment() {

    /**
     * Built with FragmentCameraUserAccessBinding::bind, so it needs the view that onCreateView
     * returns.
     */
    private val binding by viewBinding(FragmentCameraUserAccessBinding::bind)
    @Inject
    lateinit var factory: CommissioningCameraUserAccessViewModel.Factory
    /**
     * Created through the injected factory, which Hilt fills in before onViewCreated reads
     * viewModel.
     */
    private val viewModel by viewModel { factory.create() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the root is kept, and the binding property binds again to this same view.
        return FragmentCameraUserAccessBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDefaultTopInsets(view)
        applyBottomButtonInsets(binding.bottomButtons.nextButton)
        applyBottomButtonInsets(binding.bottomButtons.backButton)

        // The adapter gets removeUser as its callback, which takes a LocationUser.
        val adapter = CommissioningCameraUsersAdapter(::removeUser)
        binding.recyclerView.adapter = adapter

        viewModel.collectState(CommissioningCameraUserAccessViewState::locationUserListItems) {
            if (it is Success) {
                // Footer goes after the users on each Success, so an empty success still gives the
                // adapter one item. Other states leave the adapter data as it was.
                adapter.updateData(it.value + listOf(LocationCameraUserListItem.Footer))
            }
            // Loading, failure and an empty success all count as no list: Success(emptyList())
            // hides the RecyclerView, shows the no-guest text and uses the footer string.
            val userListExists = it is Success && it.value.isNotEmpty()
            binding.noGuestUsersText.isGone = userListExists
            binding.recyclerView.isVisible = userListExists
            binding.description.text = when (userListExists) {
                true -> getString(R.string.camera_user_access_body)
                false -> getString(R.string.camera_user_access_footer)
            }
        }

        // Using .exhaustive makes the when an expression, which Kotlin requires to cover both
        // message objects.
        viewModel.collectMessages {
            // Nothing is shown when the user was revoked
            when (it) {
                CommissioningCameraUserAccessMessage.RevokedSuccessfully -> Unit
                CommissioningCameraUserAccessMessage.FailedToRevoke -> showDefaultError()
            }.exhaustive
        }
        setupListeners()
    }

    private fun setupListeners() = binding.bottomButtons.apply {
        backButton.setOnClickListener { findNavController().navigateUp() }
        nextButton.setOnClickListener { navigate() }
    }

    private fun removeUser(userListItem: LocationUser) {
        val name = userListItem.getDisplayName()
        HarmfulConfirmDialog(requireContext()).apply {
            setTitle(getString(R.string.revoke_access_confirmation_title))
            setBody(getString(R.string.revoke_access_confirmation_body, name))
            // Only the positive action revokes, using the user's id; the name only fills the body
            // text.
            setPositive(R.string.revoke_access) { viewModel.revokeLocationUser(userListItem.id) }
            show()
        }
    }
}
