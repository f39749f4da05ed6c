/*
 * Shows an onboarding carousel of five pages with buttons leading to account creation or login. On
 * first creation it can jump straight to login, based on its navigation arguments. onCreate
 * handles that jump before any view exists. onViewCreated then wires the buttons, the carousel
 * with its page indicator, and a demo-mode switch. The switch stays untouched until the view
 * model's demo state reports Success; after that it shows the current value and sends each toggle
 * back through setDemoMode.
 */
package com.selrono.oneapp.account.walkthrough

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.analytics.TrackedScreen
import com.selrono.oneapp.databinding.FragmentWalkthroughBinding
import com.selrono.oneapp.elements.ParallaxPageTransformer
import com.selrono.oneapp.elements.carousel.CarouselAdapter
import com.selrono.oneapp.elements.carousel.CarouselPage
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WalkthroughFragment : Hilt_WalkthroughFragment(), TrackedScreen {

    override val screenName = "Walkthrough"

    override val requireUserAuth = false

    @Inject
    lateinit var factory: WalkthroughViewModel.Factory

    /**
     * Created through the injected factory, so it must not be read before injection; its first use
     * is in onViewCreated.
     */
    private val viewModel: WalkthroughViewModel by viewModel { factory.create() }

    private val args: WalkthroughFragmentArgs by navArgs()

    /**
     * List order is display order, and the indicator gets one tab per entry.
     */
    private val pages = listOf(
        CarouselPage(R.drawable.walkthrough_1, R.string.walkthrough_1_header, R.string.walkthrough_1_content),
        CarouselPage(R.drawable.walkthrough_2, R.string.walkthrough_2_header, R.string.walkthrough_2_content),
        CarouselPage(R.drawable.walkthrough_3, R.string.walkthrough_3_header, R.string.walkthrough_3_content),
        CarouselPage(R.drawable.walkthrough_4, R.string.walkthrough_4_header, R.string.walkthrough_4_content),
        CarouselPage(R.drawable.walkthrough_5, R.string.walkthrough_5_header, R.string.walkthrough_5_content)
    )

    private val binding by viewBinding(FragmentWalkthroughBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipping when there is saved state stops a recreated fragment, for example after
        // rotation, from pushing login a second time.
        if (savedInstanceState == null && args.skipToLogin) {
            // The enter animation comes from the caller. Exit 0 keeps this screen from animating
            // away. The pop animations slide the walkthrough back in when the user leaves login.
            findNavController().safeNavigate(
                WalkthroughFragmentDirections.actionWalkthroughToLogin(),
                NavOptions.Builder()
                    .setEnterAnim(args.skipToLoginEnterAnim)
                    .setPopEnterAnim(R.anim.slide_in_left)
                    .setPopExitAnim(R.anim.slide_out_right)
                    .setExitAnim(0)
                    .build()
            )
        }
    }

    /**
     * Inflates without attaching to the container; the binding delegate later binds to this root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentWalkthroughBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.createAccountButton.setOnClickListener {
            findNavController().safeNavigate(
                WalkthroughFragmentDirections.actionWalkthroughToCreateAccount()
            )
        }

        binding.loginContainer.setOnClickListener {
            findNavController().safeNavigate(
                WalkthroughFragmentDirections.actionWalkthroughToLogin()
            )
        }

        view.applyDefaultBottomInsets()

        setupCarousel()
        setupDemoMode()
    }

    private fun setupCarousel() {
        binding.carousel.apply {
            adapter = CarouselAdapter().also { it.updateData(pages) }
            (getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            setPageTransformer(ParallaxPageTransformer(R.id.carouselImage))
        }
        // The empty configuration block leaves the tabs blank, so they act only as position dots.
        // This must run after the adapter is set, because attach throws when the pager has none.
        TabLayoutMediator(binding.pageIndicator, binding.carousel) { _, _ -> }.attach()
    }

    private fun setupDemoMode() {
        // Only Success values are bound; other states leave the switch as it is.
        viewModel.collectState(WalkthroughViewState::demo) { if (it is Success) bindDemoMode(it.value) }
    }

    private fun bindDemoMode(demo: Boolean) {
        // Setting the checked state before adding the listener keeps the first bind from echoing
        // the value back to the view model.
        binding.demoMode.isChecked = demo
        binding.demoMode.visibility = View.VISIBLE
        binding.demoMode.setOnCheckedChangeListener { _, checked -> viewModel.setDemoMode(checked) }
    }
}
