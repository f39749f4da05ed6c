/*
 * Shows one configurable tutorial screen of the commissioning flow, driven entirely by its
 * navigation arguments: texts, an image or animation, which buttons appear, their labels, an
 * optional link, and whether system back is blocked. onViewCreated reads the arguments once, binds
 * them to the inflated layout and applies insets. It then wires back to navigateUp, next to
 * navigate(), and the link to navigate with CommissioningDirection.Link. A string id of 0 means
 * "not set", so the layout's own text stays or the link is hidden.
 */
package com.selrono.oneapp.commissioning.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentCommissioningTutorialBinding
import com.selrono.oneapp.elements.ImageResource
import com.selrono.oneapp.elements.setAnimationRepeatType
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.underline
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommissioningTutorialFragment : Hilt_CommissioningTutorialFragment() {

    /**
     * Uses bind rather than inflate because onCreateView has already inflated the layout; this
     * binds to that root view.
     */
    private val binding by viewBinding(FragmentCommissioningTutorialBinding::bind)

    /**
     * navArgs builds the arguments through fromBundle, so a missing required key throws when this
     * is first read in onViewCreated.
     */
    private val args: CommissioningTutorialFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentCommissioningTutorialBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty callback is enabled from the start and tied to viewLifecycleOwner, so blocking
        // ends when this view is destroyed.
        if (args.disableSystemBackButton) {
            // Swallow system back presses while this screen is shown
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {}
        }

        binding.apply {
            toolbarTitle.setText(args.toolbarTitle)
            body.setText(args.body)
            header.setText(args.header)

            // Drawables are set directly, and animations also get their repeat type; any other
            // ImageResource leaves contentGraphics as the layout defines it.
            when (val illustration = args.tutorialImage) {
                is ImageResource.Drawable -> binding.contentGraphics.setImageResource(illustration.resId)
                is ImageResource.Animation -> {
                    contentGraphics.setAnimation(illustration.resId)
                    contentGraphics.setAnimationRepeatType(illustration.repeatType)
                }
                else -> {}
            }

            toolbar.applyDefaultTopInsets()
            bottomButtons.nextButton.applyBottomButtonInsets()
            bottomButtons.backButton.applyBottomButtonInsets()

            // Back pops the stack instead of routing through navigate, so it returns to whatever
            // screen opened this one.
            bottomButtons.backButton.setOnClickListener {
                findNavController().navigateUp()
            }
            bottomButtons.nextButton.setOnClickListener { navigate() }

            // Both buttons default to visible, so a caller passing no flags gets both.
            bottomButtons.nextButton.isVisible = args.showNextButton
            bottomButtons.backButton.isVisible = args.showBackButton

            // With 0 the layout's label stays; for example, nextButtonTitle 0 keeps the default
            // next text.
            if (args.nextButtonTitle != 0) bottomButtons.nextButton.setText(args.nextButtonTitle)
            if (args.backButtonTitle != 0) bottomButtons.backButton.setText(args.backButtonTitle)

            // The underline and listener are applied either way; with link 0 the view stays hidden
            // and keeps its layout text.
            link.isVisible = args.link != 0
            link.underline()
            link.setOnClickListener { navigate(CommissioningDirection.Link) }
            if (args.link != 0) link.setText(args.link)
        }
    }
}
