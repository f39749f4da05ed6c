/*
 * Shows the signed-in user's name, role and picture with the list of users at a location, and
 * turns taps into navigation. After inflating the layout, onViewCreated attaches the list adapter
 * and subscribes to four UsersViewState properties, each of which updates only its own views. The
 * add-user button is shown only for admins. selectUser reads a one-off snapshot of the current
 * permissions, rather than a subscription, to pass an admin flag to the edit screen.
 */
package com.selrono.oneapp.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Fail
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.value
import com.selrono.oneapp.databinding.FragmentUsersBinding
import com.selrono.oneapp.domain.locations.UserRole
import com.selrono.oneapp.domain.users.LocationUser
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.load
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UsersFragment : Hilt_UsersFragment() {
    @Inject lateinit var factory: UsersViewModel.Factory

    private val binding by viewBinding(FragmentUsersBinding::bind)

    /**
     * The factory is read only when viewModel is first used, which here happens in onViewCreated.
     */
    private val viewModel: UsersViewModel by viewModel { factory.create() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding property wraps this root later through FragmentUsersBinding::bind, so
        // onCreateView doesn't keep the inflated binding.
        return FragmentUsersBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDefaultTopInsets(view)

        // Each new view gets a fresh adapter, and row taps go to selectUser with the tapped
        // LocationUser.
        val usersAdapter = UsersAdapter(
            onItemClicked = ::selectUser
        )
        binding.recyclerView.adapter = usersAdapter
        binding.recyclerView.applyDivider()
        binding.recyclerView.applyDefaultBottomInsets()

        viewModel.collectState(UsersViewState::currentUser) { async ->
            if (async is Success) {
                binding.userName.text = async.value.name
            }
            if (async is Fail) {
                val error = async.error
            }
        }

        viewModel.collectState(UsersViewState::currentUserPermissions) { async ->
            if (async is Success) {
                // getStringRes maps the role to a string resource ID, and getString resolves it to
                // the label shown.
                binding.userRole.text = getString(async.value.role.getStringRes())
            }
            // Only admins may add new users
            binding.addUserPlus.isVisible = async is Success && async.value.role == UserRole.Admin
        }

        viewModel.collectState(UsersViewState::locationUserListItems) { async ->
            if (async is Success) {
                usersAdapter.updateData(async.value)
            }
            // While loading, after a failure, or for an empty list, hasUsers is false and the
            // list, header and divider are all hidden. The adapter still keeps whatever data it
            // last received.
            val hasUsers = async is Success && async.value.isNotEmpty()
            binding.recyclerView.isVisible = hasUsers
            binding.usersHeader.isVisible = hasUsers
            binding.usersDivider.isVisible = hasUsers
        }

        viewModel.collectState(UsersViewState::userImage) { async ->
            if (async is Complete) {
                // The ic_default_user drawable is passed to load together with the image value.
                Glide.with(this)
                    .load(async.value, R.drawable.ic_default_user)
                    .into(binding.userProfileImage)
            }
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.manageProfileButton.setOnClickListener {
            findNavController().safeNavigate(UsersFragmentDirections.actionUsersToManageProfile())
        }
        binding.addUserPlus.setOnClickListener {
            addNewUser()
        }

    }

    private fun addNewUser() {
        findNavController().safeNavigate(UsersFragmentDirections.actionUsersToAddGuest())
    }

    internal fun selectUser(selectedUserItem: LocationUser) {
        // If the permissions are not yet loaded, value gives null, so the comparison is false and
        // the user is treated as a non-admin.
        val isAdmin = getCurrentState(viewModel).currentUserPermissions.value?.role == UserRole.Admin
        findNavController().safeNavigate(UsersFragmentDirections.actionUsersToEditLocationUser(isAdmin, selectedUserItem.id))
    }

}
