/*
 * Shows saved favorite colors as a grid and lets the user apply or delete them.
 * ColorFavoriteViewModel supplies the list, and the shared viewModel reports which control modes
 * are available. The two are combined into items that are marked available or not. A tap sends the
 * color to the shared viewModel, and a long-press offers deletion outside scene mode.
 */
package com.selrono.oneapp.control.lighting.favorites

import android.os.Bundle
import android.util.ArraySet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.recyclerview.widget.GridLayoutManager
import com.selrono.oneapp.Incomplete
import com.selrono.oneapp.R
import com.selrono.oneapp.value
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentColorFavoritesBinding
import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.colors.model.ColorControlMode
import com.selrono.oneapp.domain.colors.model.RGBColor
import com.selrono.oneapp.elements.BottomMenuDialog
import com.selrono.oneapp.extensions.screenWidth
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Width of one swatch card in dp. It is converted to pixels below to size the grid.
 */
private const val COLOR_FAVORITE_SIZE = 64

@AndroidEntryPoint
class ColorFavoriteFragment : Hilt_ColorFavoriteFragment() {

    @Inject
    lateinit var colorFavoriteFactory: ColorFavoriteViewModel.Factory

    private val binding by viewBinding(FragmentColorFavoritesBinding::bind)

    /**
     * RGB is included when the settings have full color, and CCT when they have Kelvin. The set is
     * empty if neither holds.
     */
    private val colorFavoriteViewModel by viewModel<ColorFavoriteViewModel> {
        val modes = ArraySet<ColorControlMode>().apply {
            if (graphArgs.settings.hasFullColor) add(ColorControlMode.RGB)
            if (graphArgs.settings.hasKelvin) add(ColorControlMode.CCT)
        }
        colorFavoriteFactory.create(modes)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentColorFavoritesBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ColorFavoriteAdapter(::applyColorFavorite, ::showMenu)

        // RecyclerView expected 64dp card wide
        val cardWidth = COLOR_FAVORITE_SIZE * requireContext().resources.displayMetrics.density
        val availableWidth = requireActivity().screenWidth
        val horizontalPadding = binding.root.paddingLeft + binding.root.paddingRight
        // Columns are the whole cards that fit in the padded width, rounded down. For example, a
        // 1080 px screen at density 2.625 gives 168 px cards, and with 48 px of padding (1080 -
        // 48) / 168 = 6.14, so there are 6 columns.
        val cardsPerRow = ((availableWidth - horizontalPadding) / cardWidth).toInt()

        binding.recyclerView.run {
            this.adapter = adapter
            this.layoutManager = GridLayoutManager(requireContext(), cardsPerRow, GridLayoutManager.VERTICAL, false)
        }

        // Emits once all three flows have produced a value, then again when the list or either
        // flag changes. An RGB favorite is available only with RGB control, and a CCT one only
        // with CCT control.
        val colorItems = combine(
            colorFavoriteViewModel.state
                .map { it.colors.value }
                .filterNotNull()
                .distinctUntilChanged(),
            viewModel.state.map { it.isRgbControlAvailable }.distinctUntilChanged(),
            viewModel.state.map { it.isCctControlAvailable }.distinctUntilChanged()
        ) { colors, rgbSupported, cctSupported ->
            colors.map { color ->
                ColorFavoriteItem(color, when (color) {
                    is RGBColor -> rgbSupported
                    is CCTColor -> cctSupported
                })
            }
        }

        val owner = viewLifecycleOwner
        // Tied to the view lifecycle and suspended below STARTED, so the adapter is only fed while
        // the view is started.
        owner.lifecycleScope.launch {
            owner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                colorItems.collect {
                    adapter.updateData(it)
                }
            }
        }

        // The list, empty text and spinner are mutually exclusive, and a state that is neither
        // Success nor Incomplete hides all three.
        collectState(colorFavoriteViewModel, ColorFavoriteViewState::colors) {
            binding.recyclerView.isVisible = it is Success && it.value.isNotEmpty()
            binding.emptyTextView.isVisible = it is Success && it.value.isEmpty()
            binding.progressIndicator.isVisible = it is Incomplete
        }

        collectMessages(colorFavoriteViewModel) {
            when (it) {
                is ColorFavoriteMessage.FailedDelete -> showDefaultError()
            }
        }

        binding.emptyTextView.setText(when (graphArgs.settings.sceneMode) {
            true -> R.string.no_color_favorites_scenes
            else -> R.string.no_color_favorites_message
        })
    }

    private fun applyColorFavorite(item: ColorFavoriteItem) {
        viewModel.updateColor(item.color)
    }

    private fun showMenu(item: ColorFavoriteItem) {
        // In scene mode, favorites can be applied but not deleted.
        if (graphArgs.settings.sceneMode) return

        BottomMenuDialog(
            requireContext(),
            listOf(R.string.delete_favorite),
            { getString(it) }
        ).apply {
            // The menu has a single entry, so any selection deletes this item's color.
            setItemListener { _, _ -> colorFavoriteViewModel.delete(item.color) }
        }.show()
    }

}
