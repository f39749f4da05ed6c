/*
 * Shows a yes/no choice of commissioning direction on a screen whose toolbar title, header, body
 * and tutorial image or animation come from navigation arguments. The chosen direction lives only
 * in the view model state. The fragment collects that state, rebuilds the adapter's rows with the
 * matching option flagged, and enables Next only while a direction is set. Tapping a row reports
 * the choice to the view model, Next hands the current selection to navigate, and Back pops the
 * navigation stack.
 */
package com.selrono.oneapp.commissioning.directionselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentCommissioningDirectionSelectionBinding
import com.selrono.oneapp.elements.ImageResource
import com.selrono.oneapp.elements.setAnimationRepeatType
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class CommissioningDirectionSelectionFragment : Hilt_CommissioningDirectionSelectionFragment() {

    @Inject
    lateinit var provider: Provider<CommissioningDirectionSelectionViewModel>
    private val viewModel: CommissioningDirectionSelectionViewModel by viewModel { provider.get() }
    /**
     * Binds to the root inflated in onCreateView, so it is read only from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentCommissioningDirectionSelectionBinding::bind)

    // Navigation
    private val args: CommissioningDirectionSelectionFragmentArgs by navArgs()

    /**
     * Row order is fixed here: every state update maps these two values, in this order, into
     * adapter items.
     */
    private val options = listOf(CommissioningDirection.Yes, CommissioningDirection.No)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentCommissioningDirectionSelectionBinding.inflate(
        inflater, container, false
    ).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            toolbarTitle.setText(args.toolbarTitle)
            body.setText(args.body)
            header.setText(args.header)
            // Drawables are set directly, while animations also get the repeat type carried by the
            // argument.
            when (val imageResource = args.tutorialImage) {
                is ImageResource.Drawable -> contentGraphics.setImageResource(imageResource.resId)
                is ImageResource.Animation -> {
                    contentGraphics.setAnimation(imageResource.resId)
                    contentGraphics.setAnimationRepeatType(imageResource.repeatType)
                }
            }
            toolbar.applyDefaultTopInsets()
            bottomButtons.nextButton.applyBottomButtonInsets()
            bottomButtons.backButton.applyBottomButtonInsets()
            bottomButtons.backButton.setOnClickListener { findNavController().navigateUp() }
            bottomButtons.nextButton.setOnClickListener { goNext() }

            val adapter = CommissioningDirectionSelectionAdapter(::selectCommissioningDirection)
            recyclerView.adapter = adapter
            recyclerView.applyDivider()

            // For example, selectedDirection = No enables Next and yields rows [Yes unselected, No
            // selected], while null disables Next and leaves both rows unselected.
            viewModel.collectState(CommissioningDirectionSelectionViewState::selectedDirection) { direction ->
                bottomButtons.nextButton.isEnabled = direction != null
                adapter.updateData(options.map { option ->
                    CommissioningDirectionSelection(
                        commissioningDirection = option,
                        selected = option == direction
                    )
                })
            }
        }
    }

    /**
     * Given to the adapter as its click callback; the list is only redrawn once the state
     * collector above receives the new value.
     */
    fun selectCommissioningDirection(item: CommissioningDirectionSelection) {
        viewModel.onCommissioningDirectionChanged(item.commissioningDirection)
    }

    private fun goNext() {
        // Returns without navigating when nothing is selected, even though Next is normally
        // disabled in that case.
        val selectedDirection = viewModel.getCurrentState().selectedDirection ?: return
        navigate(selectedDirection)
    }
}
