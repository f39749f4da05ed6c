/*
 * Lists the groups of the room named by the roomId navigation argument, and opens a group's
 * settings when its row is tapped. The injected factory builds the view model for that room, which
 * is then registered in the saved-state registry. Its groups state drives both the adapter's rows
 * and the progress indicator, and the back button navigates up.
 */
package com.selrono.oneapp.groups.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Incomplete
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentGroupsListBinding
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GroupsListFragment : Hilt_GroupsListFragment() {

    @Inject
    lateinit var factory : GroupsListViewModel.Factory

    private val args : GroupsListFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentGroupsListBinding::bind)

    // The view model saves its state under its class name in the fragment's registry
    private val viewModel by viewModels<GroupsListViewModel> {
        FactoryWrapper {
            val key = GroupsListViewModel::class.java.name
            // The restored bundle for this key is read and dropped, so none of it reaches
            // factory.create.
            savedStateRegistry.consumeRestoredStateForKey(key)
            // After registration, the registry asks the new view model for its state whenever the
            // fragment saves its state.
            factory.create(args.roomId)
                .also { savedStateRegistry.registerSavedStateProvider(key, it) }
        }
    }

    /**
     * binding is built with FragmentGroupsListBinding::bind, so it attaches to the root inflated
     * here rather than inflating a second view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentGroupsListBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyDefaultTopInsets()
        binding.recyclerView.applyDefaultBottomInsets()
        binding.recyclerView.applyDivider()

        // The tapped group's id is passed with the current roomId to build the settings
        // destination.
        val adapter = GroupsListAdapter { navigateToEditGroup(args.roomId, it.id) }
        binding.recyclerView.adapter = adapter

        binding.backButton.setOnClickListener { findNavController().navigateUp() }

        // Only a Success value replaces the adapter's rows, so any other value leaves the last
        // shown list in place.
        viewModel.collectState(GroupsListViewState::groups) { groups ->
            if(groups is Success) {
                adapter.updateData(groups.value)
            }
            // The indicator shows while groups is Incomplete and hides for every other value,
            // Success included.
            binding.progressIndicator.setLoading(groups is Incomplete)
        }
    }

    private fun navigateToEditGroup(roomId: String, groupId: String) {
        findNavController().safeNavigate(GroupsListFragmentDirections.actionGroupsListToGroupSettings(roomId, groupId))
    }
}
