/*
 * Hosts a three-page horizontal pager with settings at position 0, the home page at 1 and scenes
 * at 2, and starts on the home page unless saved state restores another page. A back-press
 * callback is enabled whenever the current page is not the home page, and it scrolls back to home.
 * A custom page transformer fades and shrinks only pages without a home container, and a child
 * drawing-order callback changes which pages draw on top of others during swipes.
 */
package com.selrono.oneapp.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.R
import com.selrono.oneapp.analytics.TrackedScreen
import com.selrono.oneapp.databinding.FragmentHomePagerBinding
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.home.scenes.list.ScenesListFragment
import com.selrono.oneapp.home.settings.SettingsFragment
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs

class HomePagerFragment : BaseFragment(), TrackedScreen {
    override val screenName = "Home"
    private val binding by viewBinding { FragmentHomePagerBinding.bind(it) }

    /**
     * Created on first access and registered with this fragment as lifecycle owner, starting
     * disabled; lazy initialisation ensures the callback is added to the dispatcher only once. It
     * is first touched either in onViewStateRestored or when a page is selected.
     */
    private val backPressedCallback by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().onBackPressedDispatcher.addCallback(this, enabled = false) {
            binding.homeViewPager.setCurrentItem(HOME_INDEX, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentHomePagerBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager(savedInstanceState)
    }

    /**
     * Runs after onViewCreated, once the pager has restored its saved page, so the callback
     * matches a restored non-home page even though setupViewPager skipped setCurrentItem.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        backPressedCallback.isEnabled = binding.homeViewPager.currentItem != HOME_INDEX
    }

    /**
     * All three navigation methods scroll smoothly, and the resulting onPageSelected call keeps
     * the back callback in step.
     */
    fun goToSettings() {
        binding.homeViewPager.setCurrentItem(SETTINGS_INDEX, true)
    }

    fun goToScenes() {
        binding.homeViewPager.setCurrentItem(SCENES_INDEX, true)
    }

    fun goToDevices() {
        binding.homeViewPager.setCurrentItem(HOME_INDEX, true)
    }

    private fun setupViewPager(savedInstanceState: Bundle?) {
        binding.homeViewPager.apply {
            // Keep the pages on either side created, though not fully attached
            // until the user swipes to or towards them.
            offscreenPageLimit = 2
            adapter = HomePagerAdapter(this@HomePagerFragment)
            setPageTransformer(HomePageTransformer())

            // On a fresh start the pager jumps to the home page without animation; on recreation
            // the pager's own restored position is kept.
            if (savedInstanceState == null) {
                setCurrentItem(HOME_INDEX, false)
            }

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // if we swipe from the home screen, no need to consume back presses in this
                    // container.  Pass it up the chain.
                    backPressedCallback.isEnabled = position != HOME_INDEX
                }
            })
        }

        // ViewPager2's underlying RecyclerView is the view immediately under it in the hierarchy.
        // Its last two children are drawn in swapped order.
        (binding.homeViewPager.getChildAt(0) as RecyclerView).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            setChildDrawingOrderCallback(::childDrawingOrder)
        }
    }

    /**
     * Maps each drawing step to a child index (0→0, 1→2, 2→1), so the child at index 1 is drawn
     * last and appears on top. Any drawing index above 2 means the pager holds more than three
     * children and throws.
     */
    private fun childDrawingOrder(childCount: Int, index: Int) = when (index) {
        SETTINGS_INDEX -> SETTINGS_INDEX
        HOME_INDEX -> SCENES_INDEX
        SCENES_INDEX -> HOME_INDEX
        else -> throw IllegalStateException("Invalid child count $childCount, expected 3 items.")
    }

    private class HomePageTransformer : ViewPager2.PageTransformer {

        companion object {
            private const val MIN_SCALE = 0.85f
            private const val TRANSLATION_FACTOR = 2
        }

        override fun transformPage(page: View, position: Float) {
            val hasHomeContainer = page.findViewById<View>(R.id.homeContainer) != null

            // Pages further than one page width away are made invisible and their translation is
            // reset.
            if (position < -1f || position > 1f) {
                // Position is off-screen by more than a full page to the left or right
                page.alpha = 0f
                page.translationX = 0f
            } else { // [-1,1]

                /*
                 * Pages with a home container are left untranslated.
                 * Other pages are panned as the entire page.
                 */
                if (hasHomeContainer) {
                    page.alpha = 1f
                    page.translationX = 0f
                } else {
                    // Opacity falls linearly with distance from centre, so at position 0.5 alpha
                    // is 0.5.
                    page.alpha = 1 - abs(position)
                    // The shift is always opposite in sign to position, and page.width /
                    // TRANSLATION_FACTOR is integer division. For a 1080-pixel page at position
                    // 0.5 this gives -0.5 × 540 = -270.
                    page.translationX =
                        if (position <= 0) {
                            -position * (page.width / TRANSLATION_FACTOR)
                        } else {
                            -position * (page.width / TRANSLATION_FACTOR)
                        }
                    /*
                     * Scale the page down (between MIN_SCALE and 1).
                     */
                    val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position))
                    // At position 0.5 the factor is 0.85 + 0.15 × 0.5 = 0.925; it reaches
                    // MIN_SCALE at ±1 and 1 at the centre.
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                }
            }
        }
    }

    private class HomePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                SETTINGS_INDEX -> SettingsFragment()
                HOME_INDEX -> HomeFragment()
                SCENES_INDEX -> ScenesListFragment()
                else -> throw IllegalStateException("Invalid number of home pages requested")
            }
        }

        /**
         * Must stay equal to the number of positions handled in createFragment and
         * childDrawingOrder, which both throw for any other index.
         */
        override fun getItemCount() = 3
    }

    /**
     * These positions set the page order, the drawing order and which page counts as home for back
     * handling.
     */
    companion object {
        private const val SETTINGS_INDEX = 0
        private const val HOME_INDEX = 1
        private const val SCENES_INDEX = 2
    }

}
