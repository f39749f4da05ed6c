/*
 * Holds the display data for one card in the device pager: image, status icons, text, button label
 * and an overlay over the image. Only id, imageRes and buttonLabel have no default.
 */
package com.selrono.oneapp.devices.pager

import androidx.annotation.StringRes
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.elements.ImageResource

data class DeviceCardItem(
    val id: DeviceId,
    val imageRes: ImageResource,
    val statusImages: List<Int> = emptyList(),
    val topLeftButtonRes: Int = 0,
    val title: String? = null,
    val subtitle: String? = null,
    val link: String? = null,
    val buttonLabel: String,
    val imageOverlay: ImageOverlay = ImageOverlay.None,
    val isButtonAreaDisabled: Boolean = false,
    val indicating: Boolean = false
) {
    /**
     * None leaves the image as it is, while Disabled carries string resource ids for a title and
     * body, each 0 unless given.
     */
    sealed class ImageOverlay {
        object None : ImageOverlay()

        data class Disabled(
            @StringRes val titleRes: Int = 0,
            @StringRes val bodyRes: Int = 0
        ) : ImageOverlay()
    }
}
