/*
 * Lets the user pick a group for a device in a room, or branch off to create a new group. The view
 * model is built from the navigation arguments and feeds state and one-time messages back to the
 * fragment. Group list changes rebuild the adapter, and tapping an item reports the chosen id back
 * to the view model. The choice is saved only from the device-awake callback, and a successful
 * save closes the screen.
 */
package com.selrono.oneapp.groups.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Incomplete
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentSelectGroupBinding
import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectGroupFragment : Hilt_SelectGroupFragment() {
    @Inject lateinit var factory: SelectGroupViewModel.Factory

    /**
     * Delegated lazily, so args and the injected factory are only read on first access, after the
     * fragment is attached.
     */
    private val viewModel: SelectGroupViewModel by viewModel { factory.create(args.deviceId.id, args.roomId, args.groupId) }
    private val binding: FragmentSelectGroupBinding by viewBinding(FragmentSelectGroupBinding::bind)
    private val args: SelectGroupFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached here because the fragment manager adds it; the binding delegate
        // binds to this view later.
        return FragmentSelectGroupBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyDefaultTopInsets()
        binding.doneButton.applyBottomButtonInsets()

        val adapter = SelectGroupAdapter(::addNewGroup, ::selectGroup)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.applyDivider()

        // Collect one-time messages
        collectMessages(viewModel) { message ->
            when (message) {
                SelectGroupMessage.SuccessfulSelect -> findNavController().navigateUp()
                SelectGroupMessage.UnknownError -> showDefaultError()
            }.exhaustive
        }

        // Bind groups and loading
        collectState(viewModel, SelectGroupViewState::groups, SelectGroupViewState::selectedGroupId, SelectGroupViewState::loading) { groups, selectedId, loading ->
            if (groups is Success) {
                // Only a successful load replaces the list, so the previous rows stay visible
                // while a reload is pending.
                bindGroups(adapter, groups.value, selectedId)
            }
            // The spinner covers both the initial group load and a save in progress.
            binding.progressIndicator.setLoading(groups is Incomplete || loading)
        }

        // Bind done button
        collectState(viewModel, SelectGroupViewState::groupChanged, SelectGroupViewState::loading) { groupChanged, loading ->
            binding.doneButton.isEnabled = !loading && groupChanged
        }

        // Done stays enabled only when the choice differs from the current group and nothing is
        // loading.
        setupListeners()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.doneButton.setOnClickListener { confirmDeviceAwake() }
    }

    private fun addNewGroup() {
        // Passes the device and room but not the current group id.
        findNavController().safeNavigate(SelectGroupFragmentDirections.actionSelectGroupToAddGroup(args.deviceId, args.roomId))
    }

    override fun onDeviceAwake(code: Int, arguments: Bundle) {
        // Saving happens only here, not directly from the done click.
        viewModel.saveSelection()
    }

    private fun selectGroup(group: GroupSelection.Item) {
        viewModel.selectGroup(group.group.id)
    }

    private fun bindGroups(adapter: SelectGroupAdapter, groups: List<Group>, selectedId: String?) {
        // For groups A and B with selectedId "B", this gives Header, A unchecked, B checked; a
        // null selectedId checks nothing.
        val groupList = listOf(GroupSelection.Header) + groups.map { GroupSelection.Item(it, selectedId == it.id) }

        adapter.updateData(groupList)
    }
}
