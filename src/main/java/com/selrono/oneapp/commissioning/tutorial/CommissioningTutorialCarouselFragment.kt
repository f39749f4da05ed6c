/*
 * Shows a paged tutorial carousel whose toolbar title and pages come from navigation arguments.
 * onViewCreated sets up insets and the back and next buttons, then setupCarousel fills the pager
 * and links a tab row to it as a page indicator. Back pops the navigation stack, while next and a
 * page link both go through navigate.
 */
package com.selrono.oneapp.commissioning.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentCommissioningTutorialCarouselBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommissioningTutorialCarouselFragment : Hilt_CommissioningTutorialCarouselFragment() {

    private val binding by viewBinding(FragmentCommissioningTutorialCarouselBinding::bind)

    private val args: CommissioningTutorialCarouselFragmentArgs by navArgs()

    /**
     * Only the inflated root is returned; views are reached afterwards through the binding
     * property, which is built with the bind function.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCommissioningTutorialCarouselBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarTitle.setText(args.toolbarTitle)
        binding.toolbar.applyDefaultTopInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.bottomButtons.nextButton.setOnClickListener { navigate() }

        setupCarousel()
    }

    private fun setupCarousel() = with(binding) {
        carousel.adapter = CommissioningTutorialCarouselAdapter {
            navigate(CommissioningDirection.Link)
        }.apply {
            // The argument array is copied into a list, so three items give the pager three pages
            // and the indicator three tabs.
            updateData(args.commissioningTutorials.toList())
        }
        // Disable the overscroll effect of the pager's inner RecyclerView
        (carousel.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        // attach must follow the adapter assignment, since TabLayoutMediator throws when the pager
        // has no adapter yet; the empty callback leaves each tab without text or icon, so the row
        // only marks pages.
        TabLayoutMediator(pageIndicator, carousel) { _, _ -> }.attach()
    }
}
