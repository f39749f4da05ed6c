/*
 * Shows one commissioning tutorial page built entirely from navigation arguments. Three int
 * arguments fill the toolbar title, header and body, the image argument fills the graphic, and the
 * section items feed a list adapter on the recycler view. Back moves up the navigation stack, and
 * Next calls navigate().
 */
package com.selrono.oneapp.commissioning.thermostat.overviewtutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.commissioning.CommissioningFragment
import com.selrono.oneapp.databinding.FragmentCommissioningOverviewTutorialBinding
import com.selrono.oneapp.elements.ImageResource
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.viewBinding

class CommissioningOverviewTutorialFragment: CommissioningFragment() {
    /**
     * Passes bind rather than inflate, so this binding attaches to the view that onCreateView
     * returns and is only usable from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentCommissioningOverviewTutorialBinding::bind)
    private val args: CommissioningOverviewTutorialFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated here with attachToRoot false, and only its root view is kept. The
        // binding object made here is dropped.
        return FragmentCommissioningOverviewTutorialBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarTitle.setText(args.toolbarTitle)
        binding.body.setText(args.body)
        binding.header.setText(args.header)
        // The image argument is read as its Drawable variant, and only its resource id is shown.
        binding.contentGraphics.setImageResource((args.tutorialImage as ImageResource.Drawable).resId)

        binding.toolbar.applyDefaultTopInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.bottomButtons.nextButton.setOnClickListener {
            navigate()
        }

        // The adapter gets a List built from the argument array before it is attached to the
        // recycler view.
        val listAdapter = CommissioningOverviewTutorialAdapter()
        listAdapter.updateData(args.tutorialSectionItems.toList())
        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.applyDivider()

        binding.bottomButtons.nextButton.visibility = View.VISIBLE
        binding.bottomButtons.backButton.visibility = View.VISIBLE
    }
}
