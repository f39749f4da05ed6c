/*
 * Shows the groups of a room as a selectable list during commissioning and passes the chosen group
 * on. A view model built from the room id and any newly created groups holds the list and the
 * current selection. The fragment collects that state into a header-plus-items adapter and a
 * progress indicator. Tapping an item hands its group to the view model, whose state then rebinds
 * the list with that item marked. Next sends an update action for the selected group, if there is
 * one, and then navigates; the add entry navigates with the Add direction.
 */
package com.selrono.oneapp.commissioning.group.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Incomplete
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentCommissioningSelectGroupBinding
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommissioningSelectGroupFragment : Hilt_CommissioningSelectGroupFragment() {

    @Inject lateinit var factory: CommissioningSelectGroupViewModel.Factory

    private val binding: FragmentCommissioningSelectGroupBinding by viewBinding(FragmentCommissioningSelectGroupBinding::bind)
    private val args: CommissioningSelectGroupFragmentArgs by navArgs()
    private val viewModel: CommissioningSelectGroupViewModel by viewModels {
        FactoryWrapper {
            // The view model saves and restores its own state under its class name
            val key = CommissioningSelectGroupViewModel::class.java.name
            savedStateRegistry.consumeRestoredStateForKey(key)
            // A null newGroups argument becomes an empty list, so the factory always receives a
            // list.
            factory.create(args.roomId, args.newGroups?.toList() ?: listOf()).also {
                // Registering the new view model as the provider under that key lets its state be
                // written into the registry when the fragment saves its state.
                savedStateRegistry.registerSavedStateProvider(key, it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCommissioningSelectGroupBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyDefaultTopInsets(view)
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()

        val adapter = CommissioningSelectGroupAdapter(::addNewGroup, ::selectGroup)
        with(binding.recyclerView) {
            setAdapter(adapter)
            applyDivider()
        }
        // The collector receives groups and selection together, so each item's selected flag is
        // worked out from the current pair. The list is rebound only on Success, and loading shows
        // while groups is Incomplete.
        collectState(
            viewModel,
            CommissioningSelectGroupViewState::groups,
            CommissioningSelectGroupViewState::selectedGroup,
            collector = { groups, selectedGroup ->
                if (groups is Success) bindGroups(
                    adapter,
                    groups.value,
                    selectedGroup
                )
                binding.progressIndicator.setLoading(groups is Incomplete)
            }
        )
        // The button reads next when a group is selected and skip otherwise, because confirming
        // with no selection only moves on.
        collectState(
            viewModel,
            CommissioningSelectGroupViewState::selectedGroup,
            collector = {
                binding.bottomButtons.nextButton.setText(if (it != null) R.string.next else R.string.skip)
            }
        )
        setupListeners()
    }

    private fun setupListeners() {
        with(binding.bottomButtons) {
            backButton.setOnClickListener { findNavController().navigateUp() }
            // The selection is read from the current state at click time rather than captured when
            // the listener is set.
            nextButton.setOnClickListener { confirmSelection(viewModel.state.value.selectedGroup) }
        }
    }

    private fun addNewGroup() = navigate(CommissioningDirection.Add)

    private fun confirmSelection(group: CommissioningComponent.Group?) {
        group?.apply {
            performAction(CommissioningAction.UpdateComponent(this))
        }
        // This runs even when group is null, so a skipped selection sends no update but still
        // advances.
        navigate()
    }

    private fun selectGroup(group: CommissioningGroupSelection.Item) {
        viewModel.selectGroup(group.group)
    }

    private fun bindGroups(
        adapter: CommissioningSelectGroupAdapter,
        groups: List<CommissioningComponent.Group>,
        selectedGroup: CommissioningComponent.Group?
    ) {
        // The header always comes first, so three groups give four rows with the header at index
        // 0. An item counts as selected when its group equals selectedGroup.
        adapter.updateData(
            listOf(CommissioningGroupSelection.Header) +
                    groups.map { group -> CommissioningGroupSelection.Item(group, selectedGroup == group) }
        )
    }
}
