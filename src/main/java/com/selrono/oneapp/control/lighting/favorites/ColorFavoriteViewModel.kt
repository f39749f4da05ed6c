/*
 * Holds the favorite colors for a lighting control screen, filtered to the color modes the caller
 * supports, and deletes favorites on request. Construction starts collecting the favorites flow in
 * viewModelScope, so state moves from its initial value to a success or error result with no call
 * from the UI. A successful delete only logs and leaves state untouched, while a failed one sends
 * a one-off message.
 */
package com.selrono.oneapp.control.lighting.favorites

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.colors.DeleteColorFavoriteUseCase
import com.selrono.oneapp.domain.colors.ObserveColorFavoritesUseCase
import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.ColorControlMode
import com.selrono.oneapp.domain.colors.model.RGBColor
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class ColorFavoriteViewModel @Inject constructor(
    private val supportedModes: Set<ColorControlMode>,
    private val observeColorFavoritesUseCase: ObserveColorFavoritesUseCase,
    private val deleteColorFavoriteUseCase: DeleteColorFavoriteUseCase
) : BaseViewModel<ColorFavoriteViewState, ColorFavoriteMessage>(
    ColorFavoriteViewState()
) {

    init {
        // Runs in init so collection starts once per instance and is cancelled together with
        // viewModelScope.
        observeColorFavorites()
    }

    fun delete(color: Color) {
        viewModelScope.launch {
            deleteColorFavoriteUseCase(DeleteColorFavoriteUseCase.Params(color))
                .onSuccess {
                    Timber.d("Deleted color favorite $color")
                }
                .onFailure {
                    Timber.e(it, "Failed to delete color favorite $color")
                    // The color is sent back so the receiver knows which favorite failed to
                    // delete.
                    sendMessage(ColorFavoriteMessage.FailedDelete(color))
                }
        }
    }

    private fun observeColorFavorites() {
        observeColorFavoritesUseCase.observe()
            .map { colors ->
                // Keep only favorites whose color mode is supported
                colors.filter {
                    // This when is used as a value, so it must cover every Color subtype, and any
                    // new subtype needs a branch here.
                    when (it) {
                        is RGBColor -> supportedModes.contains(ColorControlMode.RGB)
                        is CCTColor -> supportedModes.contains(ColorControlMode.CCT)
                    }
                }
            }
            .catch { e ->
                Timber.e(e, "Failed to load color favorites")
                // catch only sees errors from observe and map, and after it runs the flow
                // completes, so this instance gets no later updates.
                setState { copy(colors = Complete.withError(e)) }
            }
            .onEach { colors ->
                setState { copy(colors = Complete.withSuccess(colors)) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The use cases come from injection, while the caller supplies supportedModes when it creates
     * the instance.
     */
    class Factory @Inject constructor(
        private val observeColorFavoritesUseCase: ObserveColorFavoritesUseCase,
        private val deleteColorFavoriteUseCase: DeleteColorFavoriteUseCase
    ) {
        fun create(supportedModes: Set<ColorControlMode>): ColorFavoriteViewModel =
            ColorFavoriteViewModel(supportedModes, observeColorFavoritesUseCase, deleteColorFavoriteUseCase)
    }
}
