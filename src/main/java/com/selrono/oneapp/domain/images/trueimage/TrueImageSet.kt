/*
 * Pairs an on image with its matching off image.
 */
package com.selrono.oneapp.domain.images.trueimage

import com.selrono.oneapp.domain.images.Image

data class TrueImageSet(
    val onImage: Image,
    val offImage: Image
)
