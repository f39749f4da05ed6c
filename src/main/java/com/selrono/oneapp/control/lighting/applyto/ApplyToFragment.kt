/*
 * Shows the apply-to list in a RecyclerView and forwards taps to a view model shared across the
 * light control nav graph. The view model is built by the injected factory. Its listItems state is
 * fed into the adapter, and a tap on a room toggles the room while any other item toggles itself.
 */
package com.selrono.oneapp.control.lighting.applyto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentApplyToBinding
import com.selrono.oneapp.extensions.navGraphViewModel
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ApplyToFragment : Hilt_ApplyToFragment() {
    @Inject lateinit var factory: ApplyToViewModel.Factory

    private val binding: FragmentApplyToBinding by viewBinding(FragmentApplyToBinding::bind)

    // Scoped to the light control nav graph so the state is shared across its screens
    private val viewModel: ApplyToViewModel by navGraphViewModel(R.id.light_control_graph) {
        factory.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentApplyToBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter exists only as long as this view, so the list is refilled from the view
        // model state each time the view is recreated.
        val adapter = ApplyToAdapter(::onItemClicked)

        binding.recyclerView.adapter = adapter

        viewModel.collectState(ApplyToViewState::listItems) { adapter.updateData(it) }
    }

    private fun onItemClicked(item: ApplyToListItem) {
        // Rooms take their own toggle path, and every other ApplyToListItem subtype goes through
        // toggleItem.
        if (item is RoomListItem) {
            viewModel.toggleRoom(item)
        } else {
            viewModel.toggleItem(item)
        }
    }
}
