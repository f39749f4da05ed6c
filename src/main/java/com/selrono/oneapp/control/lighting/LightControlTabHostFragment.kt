/*
 * Hosts the light control screen: a pager of color tabs switched by a bottom navigation menu, plus
 * a brightness slider, power toggle, status icon, favorites swatch, an image preview and an
 * apply-to panel. Several collectState calls observe slices of the view model state and redraw
 * these views, while listeners send user input back through viewModel. Closing with the close
 * button or back writes a LightControlValues result and navigates up. sceneMode switches off the
 * review trigger, the favorites swatch and the apply-to panel.
 */
package com.selrono.oneapp.control.lighting

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.control.lighting.applyto.ApplyToFragment
import com.selrono.oneapp.control.lighting.applyto.ApplyToViewModel
import com.selrono.oneapp.control.lighting.favorites.ColorFavoriteFragment
import com.selrono.oneapp.control.lighting.viewmodel.LightControlViewState
import com.selrono.oneapp.databinding.FragmentLightControlBinding
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.reviews.ReviewTrigger
import com.selrono.oneapp.elements.addListener
import com.selrono.oneapp.elements.isInteracting
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyIntegerLabelFormatter
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.contrastingColor
import com.selrono.oneapp.extensions.navGraphViewModel
import com.selrono.oneapp.extensions.safePost
import com.selrono.oneapp.extensions.setDrawableTint
import com.selrono.oneapp.extensions.setSliderColor
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.home.adapter.DeviceControlItem
import com.selrono.oneapp.reviews.ReviewTriggerScreen
import com.selrono.oneapp.trueimage.TrueImageViewReadyListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Alpha for the slider, the power toggle and the apply-to button while they cannot be used.
 */
private const val DISABLED_STATE_OPACITY = 0.5f

/**
 * Indexes of the children shown by statusIndicator; STATUS_NONE also hides the whole indicator.
 */
private const val STATUS_NONE = 0
private const val STATUS_CONNECTING = 1
private const val STATUS_ERROR = 2

@AndroidEntryPoint
class LightControlTabHostFragment : Hilt_LightControlTabHostFragment(), ReviewTriggerScreen {
    override val reviewTrigger: ReviewTrigger = ReviewTrigger.DeviceColorUpdated
    /**
     * The trigger reports as enabled only when the settings are not in scene mode.
     */
    override val reviewTriggerEnabled: Boolean
        get() = !graphArgs.settings.sceneMode

    private val binding by viewBinding(FragmentLightControlBinding::bind)
    /**
     * Created with applyToFactory, which must be injected first; the first read happens when the
     * apply-to panel opens or closes.
     */
    private val applyToViewModel: ApplyToViewModel by navGraphViewModel(R.id.light_control_graph) {
        applyToFactory.create()
    }
    private lateinit var pagerAdapter: LightControlPagerAdapter

    @Inject
    lateinit var applyToFactory: ApplyToViewModel.Factory

    /**
     * Whether the apply-to panel is open. toggleApplyTo flips it, and it decides whether the next
     * toggle opens or closes the panel.
     */
    private var applyToVisible = false
    private var applyToAnimation: ViewPropertyAnimator? = null
    private var controlAnimation: ViewPropertyAnimator? = null
    private var arrowAnimation: ViewPropertyAnimator? = null
    /**
     * Set by hideTrueImage so that later trueImageSet updates cannot show the preview again until
     * showTrueImage clears it.
     */
    private var trueImageForceHidden = false

    /**
     * One LayerDrawable instance is reused for every swatch update. The three layers below come
     * from it, so tinting or fading a layer changes what the swatch button shows.
     */
    private val swatch: LayerDrawable by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getDrawable(requireContext(), R.drawable.color_favorites_swatch) as LayerDrawable
    }
    private val swatchBackground: Drawable by lazy(LazyThreadSafetyMode.NONE) { swatch.findDrawableByLayerId(R.id.swatchColor) }
    private val addIcon: Drawable by lazy(LazyThreadSafetyMode.NONE) { swatch.findDrawableByLayerId(R.id.addIcon) }
    private val swatchBorder: Drawable by lazy(LazyThreadSafetyMode.NONE) { swatch.findDrawableByLayerId(R.id.swatchBorder) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle. Back writes the result before
        // leaving, just as the close button does.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            setResultAndClose()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FragmentLightControlBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The slider value is set first, then forced to 0 when the group is neither Connected nor
        // PartiallyDisconnected. In that case the slider is also dimmed and disabled.
        collectState(viewModel, LightControlViewState::lightGroupColor, LightControlViewState::brightness, LightControlViewState::state) { color, brightness, state ->
            updateSliderColor(color.toInt())
            updateSliderValue(brightness)
            val available = (state == DeviceControlItem.State.PartiallyDisconnected || state == DeviceControlItem.State.Connected)
            if (!available) {
                binding.slider.value = 0f
            }
            binding.slider.alpha = if (available) 1f else DISABLED_STATE_OPACITY
            binding.slider.isEnabled = available
        }
        collectState(viewModel, LightControlViewState::lightGroupColor) {
            binding.trueImage.setColor(it.toInt())
        }
        collectState(viewModel, LightControlViewState::brightness) {
            // Brightness is treated as a percentage for the preview, e.g. 75 becomes 0.75.
            binding.trueImage.setBrightness(it / 100f)
        }
        // The toggle mirrors isOn but is forced off and disabled while the group is unavailable.
        // For example, isOn true with state Disconnected shows the toggle unchecked at half
        // opacity.
        collectState(viewModel, LightControlViewState::isOn, LightControlViewState::state) { on, state ->
            binding.toggleSwitch.isChecked = on
            val available = (state == DeviceControlItem.State.PartiallyDisconnected || state == DeviceControlItem.State.Connected)
            if (!available) {
                binding.toggleSwitch.isChecked = false
            }
            binding.toggleSwitch.isEnabled = available
            binding.toggleSwitch.alpha = if (available) 1f else DISABLED_STATE_OPACITY
        }
        // Sets the starting visibility from the settings, before any trueImageSet result arrives.
        binding.trueImage.isGone = !graphArgs.settings.hasTrueImage
        binding.trueImageScrim.isGone = !graphArgs.settings.hasTrueImage
        // Only Success results act. A non-null set loads the images and lets a tap on the card
        // toggle power. A null set removes that click. Either way the preview stays hidden while
        // trueImageForceHidden is set.
        collectState(viewModel, LightControlViewState::trueImageSet) {
            if (it is Success) {
                it.value?.let { set ->
                    binding.trueImage.setImages(set)
                    binding.card.setOnClickListener { viewModel.togglePower() }
                } ?: run {
                    binding.card.setOnClickListener(null)
                }
                binding.trueImage.isGone = trueImageForceHidden || it.value == null
                binding.trueImageScrim.isGone = trueImageForceHidden || it.value == null
            }
        }
        binding.colorFavoritesSwatch.setOnClickListener { viewModel.saveFavorite() }
        binding.toggleSwitch.setOnClickListener { viewModel.togglePower() }
        // Outside scene mode the swatch stays invisible, keeping its space, until colorFavorites
        // is a Success. After that it is redrawn whenever the input color, the favorites or their
        // availability change.
        if (!graphArgs.settings.sceneMode) {
            collectState(viewModel, LightControlViewState::inputColor, LightControlViewState::colorFavorites, LightControlViewState::isFavoriteAvailable) { color, colorFavorites, isFavoriteAvailable ->
                val hasData = colorFavorites is Success
                if (colorFavorites is Success) {
                    updateFavoriteSwatch(color, colorFavorites.value, isFavoriteAvailable)
                }
                binding.colorFavoritesSwatch.isInvisible = !hasData
            }
            collectState(viewModel, LightControlViewState::isApplyToAvailable) {
                binding.applyToButton.alpha = if (it) 1.0f else DISABLED_STATE_OPACITY
                binding.applyToButton.isEnabled = it
            }
        } else {
            // Scene mode never shows the swatch, and it never wires up the apply-to button.
            binding.colorFavoritesSwatch.isInvisible = true
        }

        // setupViewPager must run before showTabs, because showTabs assigns data on pagerAdapter,
        // which is lateinit.
        setupViewPager()
        setupBottomNavigation()
        setupToolbar()
        setupSlider()
        setupTrueImage()

        // HSV depends on hasFullColor and tunable whites on hasKelvin, while favorites always
        // shows. Every other menu item, RGB included, falls to the else branch and is hidden.
        showTabs(savedInstanceState) {
            when (it) {
                R.id.action_hsv -> graphArgs.settings.hasFullColor
                R.id.action_tunable_whites -> graphArgs.settings.hasKelvin

                R.id.action_favorites -> true
                else -> false
            }
        }

        view.applyDefaultTopInsets()
        binding.doneButton.applyBottomButtonInsets()
        binding.bottomNavigation.applyBottomButtonInsets()

        // A null name falls back to the unassigned devices text. Results that are not Success
        // leave the title unchanged.
        collectState(viewModel, LightControlViewState::name) {
            if (it is Success) {
                binding.title.text = it.value ?: getString(R.string.unassigned_devices)
            }
        }
        collectState(viewModel, LightControlViewState::state) { bindStatusIcon(it) }
    }

    /**
     * Stops any running toolbar animations and drops the references once the binding goes away.
     */
    override fun onDestroyBinding() {
        super.onDestroyBinding()
        cancelAnimations()
    }

    /**
     * Swaps the bottom navigation for the done button. A tap runs doneListener first and then
     * restores the navigation.
     */
    fun showDoneButton(doneListener: () -> Unit) {
        binding.bottomNavigation.isGone = true
        binding.doneButton.isVisible = true

        binding.doneButton.setOnClickListener {
            doneListener()
            hideDoneButton()
        }
    }

    fun hideTrueImage() {
        trueImageForceHidden = true
        binding.trueImage.isGone = true
        binding.trueImageScrim.isGone = true
    }

    /**
     * The preview comes back only if the current state already holds an image set; otherwise it
     * stays hidden until a set arrives.
     */
    fun showTrueImage() {
        trueImageForceHidden = false
        val state = viewModel.currentState
        if (state.hasTrueImageSet) {
            binding.trueImage.isVisible = true
            binding.trueImageScrim.isVisible = true
        }
    }

    fun hideDoneButton() {
        binding.doneButton.setOnClickListener(null)
        binding.doneButton.isGone = true
        binding.bottomNavigation.isVisible = true
    }

    /**
     * When available, the swatch fills with the color, gives the add icon a contrasting tint,
     * hides the border and shows at full opacity. When not available, it has a transparent fill, a
     * white icon, a visible border and 0.2 opacity. mutate() keeps these alpha changes from
     * reaching other drawables loaded from the same resource.
     */
    private fun updateFavoriteSwatch(color: Color, favorites: List<Color>, isAvailable: Boolean) {
        if (isAvailable) {
            val contrastingColor = color.toInt().contrastingColor
            addIcon.setDrawableTint(contrastingColor)

            swatchBackground.mutate().alpha = 255
            swatchBackground.setDrawableTint(color.toInt())

            swatchBorder.mutate().alpha = 0
            binding.colorFavoritesSwatch.alpha = 1f
        } else {
            addIcon.setDrawableTint(android.graphics.Color.WHITE)

            swatchBackground.mutate().alpha = 0

            swatchBorder.mutate().alpha = 255
            binding.colorFavoritesSwatch.alpha = 0.2f
        }
        binding.colorFavoritesSwatch.setImageDrawable(swatch)
        // Saving is allowed only when available and the color is not already a favorite, which
        // keeps duplicates out.
        binding.colorFavoritesSwatch.isEnabled = isAvailable && !favorites.contains(color)
    }

    private fun updateSliderColor(color: Int) = binding.slider.setSliderColor(color)

    private fun updateSliderValue(brightness: Int) {
        // Don't update the slider while the user is interacting with its thumb
        if (!binding.slider.isInteracting) {
            binding.slider.value = brightness.toFloat()
        }
    }

    /**
     * Swiping is disabled, so pages change only through the bottom navigation. Each page change
     * tells the view model which tab has focus and keeps the menu selection in step.
     */
    private fun setupViewPager() {
        pagerAdapter = LightControlPagerAdapter(this)
        binding.lightControlViewPager.adapter = pagerAdapter
        binding.lightControlViewPager.isUserInputEnabled = false
        binding.lightControlViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val item = pagerAdapter.data[position]
                viewModel.updateFocusedTab(item.tabType)
                binding.bottomNavigation.selectedItemId = item.id
            }
        })
        // ViewPager2 draws its pages in an inner RecyclerView, its first child; turning off
        // overscroll there removes the edge glow.
        val recyclerView = binding.lightControlViewPager.getChildAt(0) as RecyclerView
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    private fun setupBottomNavigation() {
        // Maps the menu id to its index in the pager data. An id that is not in the data, such as
        // a hidden tab, gives -1 and leaves the page unchanged. The listener returns true so the
        // item still shows as selected.
        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            val index = pagerAdapter.data.indexOfFirst { it.id == item.itemId }
            if (index != -1) {
                binding.lightControlViewPager.currentItem = index
            }
            true
        }
    }

    private fun setupToolbar() {
        binding.closeButton.setOnClickListener {
            // Focus is cleared before the result is built, so an edit in progress is dropped
            // rather than left on a form field that is closing.
            clearFormFocus()
            setResultAndClose()
        }
        if (graphArgs.settings.sceneMode) {
            binding.toolbarTitle.setText(R.string.choose_device_color)
            binding.applyToArrowDown.isGone = true
        } else {
            binding.toolbarTitle.setText(R.string.apply_to)
            binding.applyToArrowDown.isVisible = true
            binding.applyToButton.setOnClickListener {
                toggleApplyTo()
            }

            // The apply-to panel is added, then placed collapsed with no animation so the screen
            // opens on the color controls.
            setupApplyTo()
            animateToolbar(visible = false, animated = false)
        }
    }

    private fun setupSlider() {
        with(binding.slider) {
            applyIntegerLabelFormatter()
            // Slider floats are rounded to whole brightness values, e.g. 42.6 becomes 43.
            addListener {
                viewModel.updateBrightness(it.roundToInt())
            }
        }
    }

    private fun setupTrueImage() {
        binding.trueImage.setReadyListener(object : TrueImageViewReadyListener {
            // The preview fades to full opacity over 500 ms once its first frame is drawn.
            override fun onFirstFrameRendered() {
                binding.trueImage.animate()
                        .alpha(1f)
                        .setDuration(500)
                        .start()
            }

            override fun onSurfaceDestroyed() { }
        })
    }

    /**
     * replace puts one ApplyToFragment in the container and removes any fragment already there, so
     * running this again does not stack panels.
     */
    private fun setupApplyTo() {
        childFragmentManager.beginTransaction()
            .replace(R.id.applyToContainer, ApplyToFragment())
            .commit()
    }

    /**
     * The result takes the filter from the settings and brightness, lastOnBrightness and
     * lightGroupColor from the current state. It is sent under settings.requestKey, or REQUEST_KEY
     * when that is null, and is set before navigating up.
     */
    private fun setResultAndClose() {
        val state = viewModel.currentState
        val result = LightControlValues(graphArgs.settings.filter, state.brightness, state.lastOnBrightness, state.lightGroupColor)
        setFragmentResult(graphArgs.settings.requestKey ?: REQUEST_KEY, Bundle().apply {
            putParcelable(RESULT_KEY, result)
        })
        findNavController().navigateUp()
    }

    /**
     * Shows or hides each menu item with the visibility predicate (a null predicate shows all of
     * them). The visible ones are collected in menu order as the pager data. offscreenPageLimit
     * equals the tab count, so every page is kept alive.
     */
    private fun showTabs(savedInstanceState: Bundle?, visibility: ((Int) -> Boolean)? = null) {
        val data = mutableListOf<LightControlTabItem>()
        val menu = binding.bottomNavigation.menu
        val count = menu.size()
        if (count > 0) {
            for (index in 0 until count) {
                val item = menu.getItem(index)
                item.isVisible = visibility?.invoke(item.itemId) ?: true
                if (item.isVisible) {
                    data.add(LightControlTabItem(item.itemId, getTabForItem(item.itemId)))
                }
            }
        }

        pagerAdapter.data = data
        binding.lightControlViewPager.offscreenPageLimit = data.size

        // Only on a fresh start is the page chosen from settings.selectedTab, posted so the
        // adapter has the new data. If selectedTab is null or hidden, indexOfFirst gives -1, which
        // ViewPager2 clamps to the first page.
        if (savedInstanceState == null) {
            binding.lightControlViewPager.safePost {
                val selectedIndex = data.indexOfFirst { it.tabType == graphArgs.settings.selectedTab }
                binding.lightControlViewPager.setCurrentItem(selectedIndex, false)
            }
        }

        // Posted so it runs after any page restore. It moves the menu selection to the current
        // page only when the two differ, then shows the navigation.
        binding.bottomNavigation.safePost {
            val menuItemId = data[binding.lightControlViewPager.currentItem].id
            if (binding.bottomNavigation.selectedItemId != menuItemId) {
                binding.bottomNavigation.selectedItemId = menuItemId
            }
            binding.bottomNavigation.isVisible = true
        }
    }

    /**
     * Only these four menu ids are accepted; any other visible item throws while the tabs are
     * built.
     */
    private fun getTabForItem(itemId: Int) = when (itemId) {
        R.id.action_favorites -> LightControlTab.FAVORITES
        R.id.action_hsv -> LightControlTab.HSV
        R.id.action_rgb -> LightControlTab.RGB
        R.id.action_tunable_whites -> LightControlTab.TUNABLE_WHITES
        else -> throw IllegalArgumentException("Unknown item in menu")
    }

    private fun toggleApplyTo() {
        setApplyToVisible(!applyToVisible)
        animateToolbar(applyToVisible)
    }

    /**
     * Opening clears focus and shows a done button. Pressing it applies the current brightness and
     * inputColor to the selected devices, then toggles the panel closed. Closing hides the done
     * button and clears all selections, so selections are wiped after every apply.
     */
    private fun setApplyToVisible(value: Boolean) {
        applyToVisible = value
        if (value) {
            clearFormFocus()
            showDoneButton {
                val state = viewModel.currentState
                applyToViewModel.setToDevices(state.brightness, state.inputColor)
                toggleApplyTo()
            }
        } else {
            hideDoneButton()
            applyToViewModel.clearAllSelections()
        }
    }

    /**
     * Open means alpha 1, arrow rotated 180 and panel at translation 0. Closed means alpha 0,
     * arrow at 0 and the panel raised by a quarter of the screen height, e.g. -500 px on a 2000 px
     * display. The control container always fades the opposite way.
     */
    private fun animateToolbar(visible: Boolean, animated: Boolean = true) {
        val alpha = if (visible) 1f else 0f
        val arrowRotation = if (visible) 180.0F else 0.0F
        val translationY = if (visible) 0F else resources.displayMetrics.heightPixels * -0.25F

        // Clickability changes at once, even before the animation ends.
        binding.applyToContainer.isClickable = visible

        if (animated) {
            arrowAnimation = binding.applyToArrowDown.animate().apply {
                rotation(arrowRotation)
                duration = 300
                start()
            }

            // On opening, the panel becomes visible when the animation starts; on closing, it is
            // marked gone only when the animation ends, so it stays visible while fading out.
            // withLayer draws the view through a hardware layer during the animation.
            applyToAnimation = binding.applyToContainer.animate().apply {
                withLayer()
                translationY(translationY)
                alpha(alpha)
                duration = 300
                if (visible) {
                    setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            binding.applyToContainer.isVisible = true
                        }
                    })
                } else {
                    setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.applyToContainer.isGone = true
                        }
                    })
                }
                start()
            }

            controlAnimation = binding.controlContainer.animate().apply {
                alpha(1f - alpha)
                duration = 300
                start()
            }
        } else {
            // Without animation the end values are applied directly.
            binding.applyToArrowDown.rotation = arrowRotation
            binding.controlContainer.alpha = 1f - alpha
            binding.applyToContainer.alpha = alpha
            binding.applyToContainer.translationY = translationY
            binding.applyToContainer.isVisible = visible
        }
    }

    private fun cancelAnimations() {
        applyToAnimation?.cancel()
        controlAnimation?.cancel()
        arrowAnimation?.cancel()
        applyToAnimation = null
        controlAnimation = null
        arrowAnimation = null
    }

    private fun bindStatusIcon(state: DeviceControlItem.State) {
        // Connecting shows the connecting child, and both Disconnected and PartiallyDisconnected
        // show the error child. Any other state shows nothing.
        val child = when (state) {
            DeviceControlItem.State.Connecting -> STATUS_CONNECTING
            DeviceControlItem.State.Disconnected, DeviceControlItem.State.PartiallyDisconnected -> STATUS_ERROR
            else -> STATUS_NONE
        }
        binding.statusIndicator.root.isGone = child == STATUS_NONE
        binding.statusIndicator.root.updateDisplayedChild(child)
    }

    /**
     * Builds each page from the tab type at its position. The data setter ignores a list longer
     * than the number of LightControlTab values; any other list replaces the data and refreshes
     * every page.
     */
    private class LightControlPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        var data: List<LightControlTabItem> = emptyList()
            set(value) {
                if (value.size > LightControlTab.values().size) return
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = data.size

        override fun createFragment(position: Int): Fragment {
            return when (data[position].tabType) {
                LightControlTab.HSV -> HSVFragment()
                LightControlTab.RGB -> RGBFragment()
                LightControlTab.TUNABLE_WHITES -> TunableWhitesFragment()
                LightControlTab.FAVORITES -> ColorFavoriteFragment()
            }
        }
    }

    companion object {
        /**
         * REQUEST_KEY is the default result key when the settings give none, and RESULT_KEY holds
         * the LightControlValues parcelable in the result bundle.
         */
        const val REQUEST_KEY = "light_control_request"
        const val RESULT_KEY = "result"
    }
}
